/*
 * Holds the icon and label of a like-received notification item. Its two data variables, an image
 * loader and the notification model, are bound by a subclass through the abstract setters.
 * inflate() builds it from the item_notification_like_received layout with the default binding
 * component, and the 0 passed to the base constructor declares no observed fields.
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

@SuppressWarnings({"unchecked","deprecation"})
public abstract class ImageTextItemBinding extends ViewDataBinding {

  public static final int NO_FLAGS;

  public final ImageView icon;

  public final TextView label;

  public ImageLoader mItem;
  public NotificationsAdapter.UiModel.LikeReceived mItemData;

  static {
    NO_FLAGS = 0;
  }

  public ImageTextItemBinding(Object _bindingComponent, View _root,
      ImageView icon, TextView label) {
    super(_bindingComponent, _root, 0);
    this.icon = icon;
    this.label = label;
  }

  public abstract void setItem(ImageLoader item);

  public abstract void setItemData(NotificationsAdapter.UiModel.LikeReceived itemData);

    public static ImageTextItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.item_notification_like_received, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
