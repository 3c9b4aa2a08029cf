package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

/**
 * Abstract base holding a single image view fixed at construction. DEFAULT_VALUE is always 0.
 */
public abstract class SingleImageBinding3 extends ViewDataBinding {
    public static final int DEFAULT_VALUE;
    public final ImageView image;

    static {
        DEFAULT_VALUE = 0;
    }

    public SingleImageBinding3(View view, ImageView imageView, Object obj) {
        super(obj, view, 0);
        this.image = imageView;
    }
}
