/*
 * Abstract data binding for the item_camera_image layout, pairing an image view with a label text
 * view and declaring no layout variables.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import com.alnolin.common.legolife.R;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ImageTextBinding extends ViewDataBinding {

    public final ImageView image;

    public final TextView labelText;

    public ImageTextBinding(View _root, ImageView image, TextView labelText, Object _bindingComponent) {
        super(_bindingComponent, _root, 0);
        this.image = image;
        this.labelText = labelText;
    }

    public static final int LAYOUT_DUMMY_FLAG;
    static {
        LAYOUT_DUMMY_FLAG = 0;
    }

    public static ImageTextBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component from DataBindingUtil, whereas
        // ActionSheetBinding.inflate() passes null; inflateInternal() infers the return type, so
        // no cast is written.
        return ViewDataBinding.inflateInternal(inflater, R.layout.item_camera_image, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
