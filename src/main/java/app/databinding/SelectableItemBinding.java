/*
 * Abstract binding base for a sent-like notification row with a check icon and a title. It also
 * has a LikeSent model and an ImageLoader that subclasses set through the abstract setters.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.imageloading.ImageLoader;
import notification.ui.NotificationsAdapter;

public abstract class SelectableItemBinding extends ViewDataBinding {

    public static final int LAYOUT_ID;

    static {
        LAYOUT_ID = 0;
    }

    public final ImageView checkIcon;

    public final TextView titleText;

    public NotificationsAdapter.UiModel.LikeSent selectedItem;

    public ImageLoader itemViewModel;

    public SelectableItemBinding(Object component, View root, ImageView checkIcon, TextView titleText) {
        // No observed local field slots are reserved.
        super(component, root, 0);

        this.checkIcon = checkIcon;
        this.titleText = titleText;
    }

    public abstract void setViewModel(ImageLoader itemViewModel);

    public abstract void setItem(NotificationsAdapter.UiModel.LikeSent selectedItem);

    /**
     * Inflates item_notification_like_sent with the default DataBindingComponent and returns its
     * binding; attachToRoot follows LayoutInflater rules.
     */
    public static SelectableItemBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, com.alnolin.common.legolife.R.layout.item_notification_like_sent, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
}
