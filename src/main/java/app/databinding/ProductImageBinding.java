/*
 * Binds a notification card from two variables: a header model and an author image loader. Each
 * setter stores its value, ORs in its dirty bit and requests a pass. executeBindings takes and
 * clears the flags, reads the header's data once, then runs only the view updates whose mask
 * overlaps the snapshot. It sets the root card's background color, the name text through
 * BindingAdapters.setTextWithBold, and the avatar.
 */
package app.databinding;

import android.net.Uri;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.imageloading.ImageLoader;
import app.notification.Notification2;
import app.ui.binding.BindingAdapters;
import com.alnolin.common.legolife.R;
import notification.ui.NotificationsAdapter;

public final class ProductImageBinding extends ItemActionBaseBinding {
  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.image_container, 3);
    sViewsWithIds.put(R.id.space_bottom, 4);
    sViewsWithIds.put(R.id.space_side, 5);
  }

  /**
   * Bits: 0x1 is header, 0x2 is author, 0x4 is the full rebind from invalidateAll(). 0x8 and 0x10 are only set
   * on the local copy inside executeBindings().
   */
  public long mDirtyFlags = -1L;

  public final CardView mboundView0;

  public ProductImageBinding(DataBindingComponent bindingComponent,
      View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
  }

  private ProductImageBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slot 1 is the avatar and slot 2 the name; the root card in slot 0 is kept as mboundView0 so
    // its background color can be set.
    super(bindingComponent, root, (ImageView) bindings[1] /* avatar */, (TextView) bindings[2] /* name */ );
    CardView imageContainer = (CardView) bindings[3];
    Space spaceBottom = (Space) bindings[4];
    Space spaceSide = (Space) bindings[5];
    this.avatar.setTag(null);
    this.mboundView0 = (CardView) bindings[0];
    this.mboundView0.setTag(null);
    this.name.setTag(null);
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
      return false;
    }
  }

  @Override
  public final boolean setVariable(int variableId, Object variable) {
    switch(variableId) {
      case 24 :
        // Id 24 selects the header and id 8 the author; other ids return false, and a non-null
        // value of the wrong type throws ClassCastException.
        setHeader((NotificationsAdapter.UiModel.FriendMentionedOnAlbum) variable);
        return true;
      case 8 :
        setAuthor((ImageLoader) variable);
        return true;
    }
    return false;
  }

  @Override
  public final void setHeader(NotificationsAdapter.UiModel.FriendMentionedOnAlbum Header) {
    this.mHeader = Header;
    synchronized(this) {
        mDirtyFlags |= 0x1L;
    }
    // Uses the same id 24 that setVariable maps to this setter.
    notifyPropertyChanged(24);
    super.requestRebind();
  }

  @Override
  public final void setAuthor(ImageLoader Author) {
    this.mAuthor = Author;
    synchronized(this) {
        // Bit 0x2 lies inside mask 0x7 but not 0x5, so only the avatar call reruns.
        mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(8);
    super.requestRebind();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        // 0x4 alone triggers every block in executeBindings(), because 0x7 and 0x5 both contain it.
        mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    NotificationsAdapter.UiModel.FriendMentionedOnAlbum header = mHeader;
    ImageLoader author = mAuthor;
    Notification2.FriendMentionedOnAlbum data = null;
    java.lang.String headerUserDisplayName = null;
    java.lang.String headerMessage = null;
    Uri dataMHTitle = null;
    int dataMHReadViewColorCompatReadNotificationReadColorWhite = 0;
    boolean dataMHReadBoolean = false;

    if ((dirtyFlags & 0x7L) != 0) {



      // With a null header or null data every value keeps its default: the strings and thumbnail
      // stay null and read stays false, so the card gets R.color.white.
      if (header != null) {
        // read header.data
        data = header.getData();
      }


      if (data != null) {
        // read data.userDisplayName
        headerUserDisplayName = data.getUserDisplayName();
        // read data.message
        headerMessage = data.getText();
        // read data.thumbnail
        dataMHTitle = data.getThumbnail();
        // read data.read
        dataMHReadBoolean = data.isRead();
      }
      // Example: after setHeader the snapshot is 0x1, and 0x1 & 0x5 is nonzero, so the color is
      // resolved; after setAuthor alone it is 0x2, and 0x2 & 0x5 is 0, so this is skipped.
      if((dirtyFlags & 0x5L) != 0) {
        if(dataMHReadBoolean) {
            dirtyFlags |= 0x10L;
        }
        else {
            dirtyFlags |= 0x8L;
        }
      }
      if((dirtyFlags & 0x5L) != 0) {

            // read data.read ? @color/notification_read_color : @color/white
        dataMHReadViewColorCompatReadNotificationReadColorWhite = ViewDataBinding.getColorFromResource(this.mboundView0, dataMHReadBoolean ? R.color.notification_read_color : R.color.white);
      }
    }
    if ((dirtyFlags & 0x7L) != 0) {

      // Runs when any of the three bits is set. It passes the placeholder drawable, the header's
      // thumbnail (null without data) and the author loader.
      androidx.activity.g_2.h(this.avatar, R.drawable.bg_general_placeholder, this.avatar, dataMHTitle, author);
    }
    // Background and name text share mask 0x5, so they change for a new header or a full rebind,
    // never for a new author alone.
    if ((dirtyFlags & 0x5L) != 0) {

      this.mboundView0.setCardBackgroundColor(dataMHReadViewColorCompatReadNotificationReadColorWhite);
      BindingAdapters.setTextWithBold(this.name, headerMessage, headerUserDisplayName);
    }
  }
}
