package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

public abstract class LottieLoadingBinding extends ViewDataBinding {

    public static final int layoutId;
    public final FrameLayout container;
    public final LottieAnimationView lottieView;


    public LottieLoadingBinding(
            final Object nestedComponent, final View componentLayoutView,
            final FrameLayout container, final LottieAnimationView lottieView) {
        // Zero observed fields. This binding only exposes the container and the animation view and
        // binds no data.
        super(0, componentLayoutView, nestedComponent);
        this.container = container;
        this.lottieView = lottieView;
    }

    static {
        layoutId = 0;
    }
}
