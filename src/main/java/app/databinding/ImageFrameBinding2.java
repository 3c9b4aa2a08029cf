/*
 * Abstract data binding base that holds an image, a frame layout and an overlay image passed in by
 * a subclass.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

public abstract class ImageFrameBinding2 extends ViewDataBinding {
    public static final int DEFAULT_VALUE;
    public final ImageView image;
    public final FrameLayout frame;
    public final ImageView overlay;

    static {
        DEFAULT_VALUE = 0;
    }

    public ImageFrameBinding2(Object bindingComponent, View view, ImageView imageView, FrameLayout frameLayout, ImageView imageView2) {
        // The 0 is the number of local observable fields, so this base watches nothing itself.
        super(bindingComponent, view, 0);
        this.image = imageView;
        this.frame = frameLayout;
        this.overlay = imageView2;
    }
}
