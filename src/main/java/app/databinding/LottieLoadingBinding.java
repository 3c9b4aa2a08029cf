/*
 * Abstract binding for a loading layout that holds a FrameLayout container and a Lottie animation
 * view, with no observable fields and a static inflate helper.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import com.alnolin.common.legolife.R;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

public abstract class LottieLoadingBinding extends ViewDataBinding {

    public static final int layoutId;
    public final FrameLayout container;
    public final LottieAnimationView brickFallingAnimationView;


    public LottieLoadingBinding(
            final Object nestedComponent, final View componentLayoutView,
            final FrameLayout container, final LottieAnimationView lottieView) {
        // A field count of 0: nothing in this layout is observed.
        super(nestedComponent, componentLayoutView, 0);
        this.container = container;
        this.brickFallingAnimationView = lottieView;
    }

    static {
        layoutId = 0;
    }

    public static LottieLoadingBinding inflate(LayoutInflater inflater) {
        // Inflates R.layout.activity_main with no parent and without attaching, using the default
        // binding component. The generic return type of inflateInternal is inferred as
        // LottieLoadingBinding.
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_main, null, false, DataBindingUtil.getDefaultComponent());
    }
}
