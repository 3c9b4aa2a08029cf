/*
 * Abstract binding base for a profile group row: an icon, a title, an ImageLoader and a group
 * model. It declares abstract setters for subclasses and a static inflate helper for
 * item_profile_group.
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

import app.imageloading.ImageLoader;
import profile.groups.ProfileGroupsAdapter;

public abstract class ListItemBinding extends ViewDataBinding {

    public static final int LAYOUT_ID;

    static {
        LAYOUT_ID = 0;
    }

    public final ImageView iconView;

    /**
     * ImageLoader
     */
    protected ImageLoader viewModel;
    /**
     * Read-only accessor for the protected field; it returns null until a subclass assigns
     * viewModel.
     */
    public ImageLoader getViewModel() { return viewModel; }

    /**
     * ProfileGroupsAdapter.UiModel
     */
    public ProfileGroupsAdapter.UiModel.Group itemModel;

    public final TextView titleText;


    /**
     * Root comes first and the binding component last; super receives them in ViewDataBinding's
     * own order.
     */
    public ListItemBinding(View root, ImageView iconView, TextView titleText, Object component) {
        super(component, root, 0);

        this.iconView = iconView;
        this.titleText = titleText;
    }

    public abstract void setViewModel(ImageLoader viewModel);

    public abstract void setItem(ProfileGroupsAdapter.UiModel.Group item);

    /**
     * Returns itemModel directly; it is null until something assigns the field.
     */
    public ProfileGroupsAdapter.UiModel.Group getItem() {
        return itemModel;
    }

    public static ListItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.item_profile_group, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
