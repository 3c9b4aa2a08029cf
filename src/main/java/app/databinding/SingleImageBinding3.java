/*
 * Abstract data binding base for a layout with one image view, which also offers an inflate()
 * helper.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

public abstract class SingleImageBinding3 extends ViewDataBinding {
    public static final int DEFAULT_VALUE;
    public final ImageView image;

    static {
        DEFAULT_VALUE = 0;
    }

    public SingleImageBinding3(View view, ImageView imageView, Object bindingComponent) {
        super(bindingComponent, view, 0);
        this.image = imageView;
    }

    /**
     * Inflates item_upload_carousel_image through the default binding component, attaching the
     * view to root only when attachToRoot is true.
     */
    public static SingleImageBinding3 inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, com.alnolin.common.legolife.R.layout.item_upload_carousel_image, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
}
