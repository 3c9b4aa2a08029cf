/*
 * Abstract binding that holds one image view in a final field and registers no observed local
 * fields.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import com.alnolin.common.legolife.R;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

public abstract class ImageViewBinding extends ViewDataBinding {

    public static final int VARIANT = 0;

    public ImageViewBinding(
        Object bindingComponent,
        View root,
        ImageView imageView
    ) {
        super(bindingComponent, root, 0);
        this.imageView = imageView;
    }

    public final ImageView imageView;

    /**
     * Inflates the camera shutter item layout with the default binding component; attachToRoot
     * decides whether the inflated view is added to root or only uses it for layout parameters.
     */
    public static ImageViewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.item_camera_shutter, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
