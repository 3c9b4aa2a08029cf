/*
 * Binds a friendship-request notification card: a CardView whose ConstraintLayout holds an
 * included circular-avatar binding (header) and a title TextView. setItem and setListener store
 * their value, set a dirty bit, notify and request a rebind. executeBindings snapshots and clears
 * the bits, pushes avatar URI, text, colors and image loader into the header and views, and
 * finally runs the header's own bindings. invalidateAll and hasPendingBindings also forward to the
 * header, so card and header act as one unit.
 */
package app.databinding;

import android.net.Uri;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import app.imageloading.ImageLoader;
import app.notification.Notification2;
import app.ui.binding.BindingAdapters;
import com.alnolin.common.legolife.R;
import notification.ui.NotificationsAdapter;

public final class CircularAvatarCardBinding2 extends SelectableItemBinding2 {
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  public static final SparseIntArray sViewsWithIds;

  static {
    // Six binding slots; slot 1 (the ConstraintLayout) contains the include view_circular_avatar,
    // whose binding lands in slot 3.
    sIncludes = new ViewDataBinding.IncludedLayouts(6);
    sIncludes.setIncludes(1, new String[] {"view_circular_avatar"}, new int[] {3}, new int[] {R.layout.view_circular_avatar});
    sViewsWithIds = new SparseIntArray();
    // The two space views are reached only by id, in slots 4 and 5.
    sViewsWithIds.put(R.id.space_bottom, 4);
    sViewsWithIds.put(R.id.space_side, 5);
  }

  // views
  public final CardView mboundView0;

  public CircularAvatarCardBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  private CircularAvatarCardBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root
        , (ImageBindingBase) bindings[3]
        , (TextView) bindings[2]
        );
    // Registers the included binding as a child of this one.
    if (this.header != null) {
        setContainedBinding(this.header);
    }
    this.titleView.setTag(null);
    this.mboundView0 = (CardView) bindings[0];
    this.mboundView0.setTag(null);
    ((ConstraintLayout) bindings[1]).setTag(null);
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        // 0x8 is the full-invalidate bit, and every block in executeBindings checks for it.
        mDirtyFlags = 0x8L;
    }
    header.invalidateAll();
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // Pending work in the included header also counts as pending for this card.
    if (header.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    header.setLifecycleOwner(lifecycleOwner);
  }
  @Override
  public final boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    switch (variableId) {
        // 24 and 8 are the generated ids for item and listener; any other id returns false, so the
        // caller knows the value was not taken.
        case 24 :
            setItem((NotificationsAdapter.UiModel.FriendshipRequest) variable);
            break;
        case 8 :
            setListener((ImageLoader) variable);
            break;
        default :
            variableSet = false;
            break;
    }
    return variableSet;
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
        case 0 :
            return onChangeImage((ImageBindingBase) object, fieldId);
    }
    return false;
  }
  private boolean onChangeImage(ImageBindingBase Image, int fieldId) {
    // Only field id 0 marks the header dirty (bit 0x1); other field changes are reported as not
    // handled.
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }


  @Override
  public final void setListener(ImageLoader Image) {
    this.listener = Image;
    synchronized(this) {
      // Bit 0x4 marks the listener dirty; together with the full bit, as mask 0xc, it makes
      // executeBindings resend the image loader to the header.
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(8);
    super.requestRebind();
  }
  @Override
  public final void setItem(NotificationsAdapter.UiModel.FriendshipRequest Data) {
    this.item = Data;
    synchronized(this) {
        // Bit 0x2 marks the item dirty; mask 0xa (0x2 | 0x8) below reacts to it or to a full
        // invalidate.
        mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(24);
    super.requestRebind();
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Copying and clearing under the lock means changes made during binding set fresh bits for
      // the next pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    String dataUserDisplayName = null;
    Uri dataUserAvatarUri = null;
    int cardBackgroundColor = 0;
    boolean dataRead = false;
    NotificationsAdapter.UiModel.FriendshipRequest data = item;
    ImageLoader image = listener;
    String dataMessage = null;
    int dataBackgroundColor = 0;

    // Example: after only setItem, dirtyFlags is 0x2. 0x2 & 0xa is nonzero, so the item block
    // runs, while 0x2 & 0x8 and 0x2 & 0xc are zero, so aspect ratio and image loader are left
    // alone.
    if ((dirtyFlags & 0xaL) != 0) {
        Notification2.FriendshipRequest dataNotification = null;
        // With a null item or notification the locals keep null, false and 0, so the card takes
        // the white color and those empty values are passed to the views.
        if (data != null) {
            dataNotification = data.getData();
        }
        if (dataNotification != null) {
            dataUserDisplayName = dataNotification.getUserDisplayName();
            dataRead = dataNotification.isRead();
            dataUserAvatarUri = dataNotification.getUserAvatarUri();
            dataBackgroundColor = dataNotification.getBackgroundColor();
            dataMessage = dataNotification.getText();
        }
        if((dirtyFlags & 0xaL) != 0) {
            // Records the chosen color branch as bit 0x20 (read) or 0x10 (unread), in the local
            // copy only.
            if(dataRead) {
                    dirtyFlags |= 0x20L;
            }
            else {
                    dirtyFlags |= 0x10L;
            }
        }

        // read notifications use their own card color, unread ones white
        cardBackgroundColor = getColorFromResource(this.mboundView0,
            dataRead ? R.color.notification_read_color : R.color.white);
    }
    if ((dirtyFlags & 0xaL) != 0) {
        this.header.setImageUri(dataUserAvatarUri);
        this.header.setImageResId(dataBackgroundColor);
        // Sets the title from the message and the user's display name through the app's bold-text
        // adapter.
        BindingAdapters.setTextWithBold(this.titleView, dataMessage, dataUserDisplayName);
        this.mboundView0.setCardBackgroundColor(cardBackgroundColor);
    }
    if ((dirtyFlags & 0x8L) != 0) {
        // Runs only on a full invalidate, because the dimension resource does not depend on any
        // variable.
        this.header.setAspectRatio(getRoot().getResources().getDimension(R.dimen.content_elevation));
    }
    if ((dirtyFlags & 0xcL) != 0) {
        // Runs when the listener changed or on a full invalidate.
        this.header.setImageModel(image);
    }
    // Applies the header's pending bindings in the same pass, after the values above were set on
    // it.
    executeBindingsOn(this.header);
  }
  // dirty flag
  public long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): header
      flag 1 (0x2L): data
      flag 2 (0x4L): image
      flag 3 (0x8L): null
      flag 4 (0x10L): data.notification.read ? notification_read_color : white
      flag 5 (0x20L): data.notification.read ? notification_read_color : white
    flag mapping end*/
}
