/*
 * Binds a NotificationsAdapter.UiModel.AlbumUploaded item and an ImageLoader to a notification
 * card with a circular thumbnail and an HTML message. setItem sets bit 0x1, setState sets 0x2 and
 * invalidateAll sets 0x4. executeBindings reloads the thumbnail on any of these bits, but recolors
 * the card and resets the text only when the item bit or the full-rebind bit is set, since neither
 * of those depends on the loader. Read notifications get notification_read_color and unread ones
 * white.
 */
package app.databinding;

import android.net.Uri;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.alnolin.common.legolife.R;
import app.imageloading.ImageLoader;
import app.notification.Notification2;
import notification.ui.NotificationsAdapter;
import androidx.appcompat.content.res.AppCompatResources;
import app.ui.binding.BindingAdapters;
import app.ui.binding.ImageBindingAdapters;

public final class ProfileCardBinding extends ImageTextBinding3 {
  public static final SparseIntArray sViewsWithIds;
  static {
    // These three views fill indexes 3 to 5 of the mapped array but are not kept as fields.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.image_container, 3);
    sViewsWithIds.put(R.id.space_bottom, 4);
    sViewsWithIds.put(R.id.space_side, 5);
  }
  /**
   * Bits: 0x1 is item, 0x2 is state and 0x4 is a full rebind. 0x8 and 0x10 appear only in executeBindings()'s
   * local copy.
   */
  public long mDirtyFlags = -1L;
  public final androidx.cardview.widget.CardView cardView;

  public ProfileCardBinding(final DataBindingComponent bindingComponent, final View root) {
    // Six slots: 0 is the root card, 1 and 2 the image and text, 3 to 5 the ids above.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
  }

  // Maps the layout's views once and hands them to the base binding.
  private ProfileCardBinding(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
    super(bindingComponent, root
        , (ImageView) bindings[1]
        , (android.widget.TextView) bindings[2]
        );
    this.image.setTag(null);
    // The root card is kept as a field so executeBindings can set its background color.
    this.cardView = (androidx.cardview.widget.CardView) bindings[0];
    this.cardView.setTag(null);
    this.text.setTag(null);
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public final boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
    return false;
  }

  @Override
  public final boolean setVariable(final int variableId, final Object variable) {
    // Id 24 routes to setItem and 8 to setState; any other id returns false.
    switch(variableId) {
        case 24 :
          setItem((notification.ui.NotificationsAdapter.UiModel.AlbumUploaded) variable);
          return true;
        case 8 :
          setState((app.imageloading.ImageLoader) variable);
          return true;
        default:
    }
    return false;
  }

  @Override
  public final void setState(final app.imageloading.ImageLoader state) {
    this.mState = state;
    synchronized(this) {
        // 0x2 falls only in the 0x7 mask, so a new loader reloads the thumbnail without touching
        // color or text.
        mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(8);
    super.requestRebind();
  }

  @Override
  public final void setItem(final NotificationsAdapter.UiModel.AlbumUploaded item) {
    this.mItem = item;
    synchronized(this) {
        mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(24);
    super.requestRebind();
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
        // Copying and zeroing under the lock keeps bits set during this pass for the next one.
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    final notification.ui.NotificationsAdapter.UiModel.AlbumUploaded item = this.mItem;
    final app.imageloading.ImageLoader state = this.mState;
    // itemData is read under 0x7 because the thumbnail, which also depends on state, comes from
    // it; a null item gives null data.
    final Notification2.AlbumUploaded itemData = (dirtyFlags & 0x7L) != 0 ? (dirtyFlags & 0x7L) != 0 ? item != null ? item.getData() : null : null : null;
    // Unread is the default: a null item or null data yields false.
    final boolean itemDataRead = (dirtyFlags & 0x5L) != 0 ? (dirtyFlags & 0x5L) != 0 ? itemData != null ? itemData.isRead() : false : false : false;
    if ((dirtyFlags & 0x5L) != 0) {
        // Records which card color branch was taken.
        dirtyFlags |= itemDataRead ? 0x10L : 0x8L;
    }
    // Example: data with isRead() true sets 0x10 and picks notification_read_color; false sets 0x8
    // and picks white. With only 0x2 set the color stays 0 and is not applied.
    final int cardViewAndroidColorWhiteCardViewAndroidColorNotificationReadColor = (dirtyFlags & 0x5L) != 0 ? ViewDataBinding.getColorFromResource(this.cardView, itemDataRead ? R.color.notification_read_color : R.color.white) : 0;
    final java.lang.String itemDataMessage = (dirtyFlags & 0x5L) != 0 ? (dirtyFlags & 0x5L) != 0 ? itemData != null ? itemData.getText() : null : null : null;
    final android.net.Uri itemDataThumbnail = (dirtyFlags & 0x7L) != 0 ? (dirtyFlags & 0x7L) != 0 ? itemData != null ? itemData.getThumbnail() : null : null : null;

    if ((dirtyFlags & 0x7L) != 0) {
        // Also runs after setState alone, so a new loader reloads the current item's thumbnail;
        // the placeholder drawable is resolved from the image's context each time.
        ImageBindingAdapters.loadCircularImage(this.image, itemDataThumbnail, state, true, AppCompatResources.getDrawable(this.image.getContext(), R.drawable.bg_general_placeholder));
    }
    if ((dirtyFlags & 0x5L) != 0) {
        this.cardView.setCardBackgroundColor(cardViewAndroidColorWhiteCardViewAndroidColorNotificationReadColor);
        // setHtmlText receives null when the item or its data is null.
        BindingAdapters.setHtmlText(this.text, itemDataMessage);
    }
  }
}
