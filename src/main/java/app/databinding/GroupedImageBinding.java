/*
 * Abstract binding base holding an image view and a constraint Group, with a static inflate helper
 * for the item_successful_image_upload layout.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import com.alnolin.common.legolife.R;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;

public abstract class GroupedImageBinding extends ViewDataBinding {

    public static final int LAYOUT_ID;

    static {
        LAYOUT_ID = 0;
    }

    /**
     * Group
     */
    public final Group imageGroup;

    /**
     * ImageView
     */
    public final ImageView imageView;

    public GroupedImageBinding(Object component, View root, ImageView imageView, Group imageGroup) {
        super(component, root, 0);

        this.imageView = imageView;
        this.imageGroup = imageGroup;
    }

    /**
     * Inflates the layout with the default DataBindingComponent and returns the binding made for
     * the new view tree; attachToRoot follows the usual LayoutInflater rules for the given parent.
     */
    public static GroupedImageBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.item_successful_image_upload, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
