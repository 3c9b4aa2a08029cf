/*
 * Base binding for the notification item that shows several pending friendship requests. It holds
 * a nested image binding for the action button and the title text, declares setters for the header
 * and the item, and inflates the item layout.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.imageloading.ImageLoader;
import notification.ui.NotificationsAdapter;

public abstract class TaggedTextBinding extends ViewDataBinding {
  public final ImageBindingBase actionButton;
  public final TextView titleText;
  public ImageLoader mHeader;
  public NotificationsAdapter.UiModel.FriendshipMultipleRequestsPending mItem;

  public TaggedTextBinding(Object _bindingComponent, View _root,
      ImageBindingBase actionButton, TextView titleText) {
    // The 1 reserves one local field slot for observation.
    super(_bindingComponent, _root, 1);
    this.actionButton = actionButton;
    this.titleText = titleText;
  }

  public abstract void setHeader(ImageLoader header);

  public abstract void setItem(NotificationsAdapter.UiModel.FriendshipMultipleRequestsPending item);

    public static TaggedTextBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component, so bindings inflated here get no custom component.
        return ViewDataBinding.inflateInternal(inflater, com.alnolin.common.legolife.R.layout.item_notification_friendship_multiple_requests_pending, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
}
