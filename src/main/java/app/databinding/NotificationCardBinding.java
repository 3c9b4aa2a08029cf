/*
 * Binds a moderation-rejected notification item and an image loader onto a card with a thumbnail
 * and a title. Setters record changes as dirty bits (0x1 item, 0x2 loader, 0x4 full invalidation)
 * and request a rebind. executeBindings then reads the item's text, read state and thumbnail once
 * and updates only the views whose inputs changed. No observables are registered, so onFieldChange
 * never triggers work.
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

import app.imageloading.ImageLoader;
import app.notification.Notification2;
import app.ui.binding.BindingAdapters;
import app.ui.binding.ImageBindingAdapters;
import com.alnolin.common.legolife.R;
import notification.ui.NotificationsAdapter.UiModel.ModerationRejectedUgc;
import androidx.appcompat.content.res.AppCompatResources;

public final class NotificationCardBinding extends ItemSummaryBinding {

  public long dirtyFlags = -1;

  public final CardView cardView;

  /**
   * Views that have ids but no bindings fill slots 3 to 5 of the six-slot array; slots 0 to 2 are
   * the card, the image and the title, found by their binding tags.
   */
  public static final SparseIntArray viewIdIndexes;

  static {
    viewIdIndexes = new SparseIntArray();
    viewIdIndexes.put(R.id.image_container, 3);
    viewIdIndexes.put(R.id.space_bottom, 4);
    viewIdIndexes.put(R.id.space_side, 5);
  }

  public NotificationCardBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, viewIdIndexes));
  }

  private NotificationCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root
        , (ImageView) bindings[1]
        , (TextView) bindings[2]
        );
    this.imageView.setTag(null);
    this.cardView = (CardView) bindings[0];
    this.cardView.setTag(null);
    this.titleView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        dirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public final boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    if (24 == variableId) {
      setSummaryViewModel((ModerationRejectedUgc) variable);
    }
    else if (8 == variableId) {
      setImageViewModel((ImageLoader) variable);
    }
    else {
      variableSet = false;
    }
    // Ids other than 24 and 8 return false, so the caller sees that the value was not taken.
    return variableSet;
  }

  @Override
  public final void setImageViewModel(ImageLoader ImageViewModel) {
    this.imageViewModel = ImageViewModel;
    synchronized(this) {
      dirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(8);
    super.requestRebind();
  }

  @Override
  public final void setSummaryViewModel(ModerationRejectedUgc summaryViewModel) {
    this.summaryViewModel = summaryViewModel;
    synchronized(this) {
      dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(24);
    super.requestRebind();
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Copy and clear under the lock, so setters called during binding schedule a new pass.
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    int imageViewModelGetReadCardBackgroundJavaLangObjectNullIntegerWHITEAvatarImageViewR = 0;
    String summaryViewModelDataMessage = null;
    Uri summaryViewModelDataThumbnail = null;
    boolean summaryViewModelDataRead = false;
    Notification2.ModerationRejectedUgc summaryViewModelData = null;
    ModerationRejectedUgc summaryViewModel = this.summaryViewModel;
    ImageLoader imageViewModel = this.imageViewModel;

    // 0x7 covers every bit, so the item data is read whenever anything changed.
    if ((dirtyFlags & 0x7L) != 0) {

        if (summaryViewModel != null) {
            // read summaryViewModel.data
            summaryViewModelData = summaryViewModel.getData();
        }

        if ((dirtyFlags & 0x5L) != 0) {

            if (summaryViewModelData != null) {
                summaryViewModelDataMessage = summaryViewModelData.getText();
                summaryViewModelDataRead = summaryViewModelData.isRead();
            }
            if((dirtyFlags & 0x5L) != 0) {
                if(summaryViewModelDataRead) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }

            // Read items tint the card with notification_read_color, and unread or missing ones
            // with white. Example: a null item leaves read false, so the card turns white and the
            // title gets null.
            imageViewModelGetReadCardBackgroundJavaLangObjectNullIntegerWHITEAvatarImageViewR = getColorFromResource(cardView, summaryViewModelDataRead ? R.color.notification_read_color : R.color.white);
        }

        if (summaryViewModelData != null) {
            summaryViewModelDataThumbnail = summaryViewModelData.getThumbnail();
        }
    }
    // The thumbnail load depends on both the item and the loader, so it reruns when either
    // changes; a fresh placeholder drawable is fetched each time.
    if ((dirtyFlags & 0x7L) != 0) {

        ImageBindingAdapters.loadCircularImage(this.imageView, summaryViewModelDataThumbnail, imageViewModel, true, AppCompatResources.getDrawable(this.imageView.getContext(), R.drawable.bg_general_placeholder));
    }
    // Mask 0x5 is a new item or full invalidation; a loader change alone leaves the color and text
    // as they are.
    if ((dirtyFlags & 0x5L) != 0) {

        this.cardView.setCardBackgroundColor(imageViewModelGetReadCardBackgroundJavaLangObjectNullIntegerWHITEAvatarImageViewR);
        BindingAdapters.setHtmlText(this.titleView, summaryViewModelDataMessage);
    }
  }
}
