/*
 * Abstract binding for a friendship-request notification row. It holds a header binding and a
 * title view, declares setters for the request item and an image loader, and can inflate its
 * layout with the default component.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import app.imageloading.ImageLoader;
import notification.ui.NotificationsAdapter.UiModel.FriendshipRequest;

public abstract class SelectableItemBinding2 extends ViewDataBinding {
    public static final int DEFAULT_VALUE;

    public FriendshipRequest item;

    public ImageLoader listener;

    @NonNull
    public final ImageBindingBase header;

    @NonNull
    public final TextView titleView;

    static {
        DEFAULT_VALUE = 0;
    }

    public SelectableItemBinding2(final Object bindingComponent, final View root,
            final ImageBindingBase header, final TextView titleView) {
        // The 1 is the count of observable fields the base class tracks for this binding.
        super(bindingComponent, root, 1);
        this.header = header;
        this.titleView = titleView;
    }

    public abstract void setItem(FriendshipRequest item);

    public abstract void setListener(ImageLoader listener);

    public static SelectableItemBinding2 inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        // attachToRoot is passed through unchanged.
        return ViewDataBinding.inflateInternal(inflater, com.alnolin.common.legolife.R.layout.item_notification_friendship_requested, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
}
