/*
 * Abstract base that keeps an animation view, an image view and a drawing view passed in by a
 * subclass.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.alnolin.common.legolife.ui.interfaces.childsafety.codeofconduct.DrawingView;

public abstract class CodeOfConductBinding3 extends ViewDataBinding {
    public static final int DEFAULT_FLAGS;
    public final LottieAnimationView animationView;
    public final ImageView imageView;
    public final DrawingView drawingView;

    static {
        DEFAULT_FLAGS = 0;
    }

    public CodeOfConductBinding3(Object bindingComponent, View root, LottieAnimationView animationView, ImageView imageView, DrawingView drawingView) {
        // The 0 tells the library there are no observed local fields to track.
        super(bindingComponent, root, 0);
        this.animationView = animationView;
        this.imageView = imageView;
        this.drawingView = drawingView;
    }
}
