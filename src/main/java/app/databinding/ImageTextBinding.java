package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ImageTextBinding extends ViewDataBinding {

    public final ImageView iconImage;

    public final TextView labelText;

    /**
     * Takes the root first and the binding component last. No local fields are observed.
     */
    public ImageTextBinding(View _root, ImageView iconImage, TextView labelText, Object _bindingComponent) {
        super(0, _root, _bindingComponent);
        this.iconImage = iconImage;
        this.labelText = labelText;
    }

    public static final int LAYOUT_DUMMY_FLAG;
    static {
        LAYOUT_DUMMY_FLAG = 0;
    }
}
