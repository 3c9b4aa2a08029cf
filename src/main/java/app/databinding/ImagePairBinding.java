/*
 * Abstract data binding holding two image views, left and right, with no layout variables and no
 * observable field slots; the binding component is taken as the last constructor argument.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

public abstract class ImagePairBinding extends ViewDataBinding {

    public final ImageView leftImage;

    public final ImageView rightImage;

    public ImagePairBinding(View _root, ImageView leftImage, ImageView rightImage,
                            Object _bindingComponent) {
        super(_bindingComponent, _root, 0);
        this.leftImage = leftImage;
        this.rightImage = rightImage;
    }

    public static final int LAYOUT_DUMMY_FLAG;
    static {
        LAYOUT_DUMMY_FLAG = 0;
    }
}
