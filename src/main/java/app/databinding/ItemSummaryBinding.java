/*
 * Declares the abstract binding for the ModerationRejectedUgc notification item, inflated from
 * item_notification_moderation_rejected_ugc. It holds an image view, a title view, the item model
 * and an image loader. The setters are left to a concrete subclass, and the getters return the
 * protected fields as stored.
 */
package app.databinding;

import com.alnolin.common.legolife.R;
import androidx.databinding.DataBindingUtil;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.imageloading.ImageLoader;
import notification.ui.NotificationsAdapter;

public abstract class ItemSummaryBinding extends ViewDataBinding {
    public static final int DEFAULT_ID;

    // variables
    protected NotificationsAdapter.UiModel.ModerationRejectedUgc summaryViewModel;
    public NotificationsAdapter.UiModel.ModerationRejectedUgc getSummaryViewModel() { return summaryViewModel; }

    protected ImageLoader imageViewModel;

    public ImageLoader getImageViewModel() { return imageViewModel; }

    public final ImageView imageView;

    public final TextView titleView;

    static {
        DEFAULT_ID = 0;
    }

    public ItemSummaryBinding(Object _bindingComponent, View _root, ImageView imageView,
            TextView titleView) {
        // Passing 0 reserves no observable slots, so changes within the model are not tracked
        // here.
        super(_bindingComponent, _root, 0);
        this.imageView = imageView;
        this.titleView = titleView;
    }

    public abstract void setImageViewModel(ImageLoader imageViewModel);

    public abstract void setSummaryViewModel(NotificationsAdapter.UiModel.ModerationRejectedUgc summaryViewModel);

    public static ItemSummaryBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Inflates through the default DataBindingComponent, so no custom component can be
        // supplied through this method.
        return ViewDataBinding.inflateInternal(inflater, R.layout.item_notification_moderation_rejected_ugc, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
