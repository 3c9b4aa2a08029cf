/*
 * Binds a notification card for received shared content. setDetailViewModel stores the
 * notification UI model and marks 0x1. setImageViewModel stores the ImageLoader and marks 0x2. The
 * next executeBindings pulls data from the model: it loads the thumbnail through the loader,
 * colours the card by read state, and writes the message with the user's name emphasised. Bit 0x4
 * marks a full invalidation, and no LiveData or observable fields are involved.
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

import app.ui.binding.BindingAdapters;
import app.imageloading.ImageLoader;
import app.notification.Notification2;
import notification.ui.NotificationsAdapter;

import com.alnolin.common.legolife.R;

public final class ImageCardBinding extends ItemDetailBinding {
  /**
   * Ids map to slots 3 to 5. These views are located but not exposed. Slots 1 and 2 are tagged
   * views and slot 0 is the root.
   */
  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.image_container, 3);
    sViewsWithIds.put(R.id.space_bottom, 4);
    sViewsWithIds.put(R.id.space_side, 5);
  }

  /**
   * The card is the root view, slot 0, kept here because the superclass does not expose it.
   */
  public final CardView cardView;

  public ImageCardBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
  }
  private ImageCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root
      , (ImageView) bindings[1]
      , (TextView) bindings[2]
      );
    this.imageView.setTag(null);
    this.cardView = (CardView) bindings[0];
    this.cardView.setTag(null);
    this.titleView.setTag(null);
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        // 0x4 is included in both masks used below, 0x7 and 0x5, so a full invalidation reloads
        // the image and reapplies colour and text.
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
  public final boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    // Id 24 takes the detail model and id 8 takes the image loader, matching the ids each setter
    // reports through notifyPropertyChanged. Other ids return false.
    if (24 == variableId) {
      setDetailViewModel((NotificationsAdapter.UiModel.ContentShareReceived) variable);
    }
    else if (8 == variableId) {
      setImageViewModel((ImageLoader) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public final void setDetailViewModel(NotificationsAdapter.UiModel.ContentShareReceived DetailViewModel) {
    // Marks only 0x1, which drives both the image and the colour and text updates.
    this.detailViewModel = DetailViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(24);
    requestRebind();
  }

  @Override
  public final void setImageViewModel(ImageLoader ImageViewModel) {
    // Marks only 0x2, so a new loader reloads the thumbnail without touching colour or text: 0x2 &
    // 0x5 is 0.
    this.imageViewModel = ImageViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(8);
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
        String dataMessage = null;
        Notification2.ContentShareReceived data = null;
        boolean dataRead = false;
        String detailViewModelDataUserDisplayName = null;
        Uri detailViewModelDataThumbnail = null;

        NotificationsAdapter.UiModel.ContentShareReceived detailViewModel = this.detailViewModel;
        ImageLoader imageViewModel = this.imageViewModel;

        int viewTypeLegacyDataReadViewTypeLegacyCardViewREAD = 0;

        // 0x7 is any of the three bits. When the model is null, data stays null and every derived
        // value keeps its default.
        if ((dirtyFlags & 0x7L) != 0) {

            if (detailViewModel != null) {
                // read detailViewModel.data
                data = detailViewModel.getData();
            }
            // 0x5 covers detail-model and full changes, the only cases where text or read state
            // can differ.
            if ((dirtyFlags & 0x5L) != 0) {

                if (data != null) {
                    // read detailViewModel.data.userDisplayName
                    detailViewModelDataUserDisplayName = data.getUserDisplayName();
                    // read detailViewModel.data.read
                    dataRead = data.isRead();
                    // read detailViewModel.data.message
                    dataMessage = data.getText();
                }
                if ((dirtyFlags & 0x5L) != 0) {
                    if (dataRead) {
                            dirtyFlags |= 0x10L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                    }
                }

                // Read notifications use notification_read_color and unread ones use white. A null
                // data object leaves dataRead false, so the card turns white.
                viewTypeLegacyDataReadViewTypeLegacyCardViewREAD = ViewDataBinding.getColorFromResource(this.cardView, ((dataRead) ? (R.color.notification_read_color) : (R.color.white)));
            }
            // The thumbnail is read on any dirty bit because the image load below also runs for a
            // loader-only change.
            if (data != null) {
                // read detailViewModel.data.thumbnail
                detailViewModelDataThumbnail = data.getThumbnail();
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // The placeholder drawable is passed along with the thumbnail URI and loader. With a
            // null model the URI is null.
            app.ui.binding.ImageBindingAdapters.loadImageWithPlaceholder(this.imageView, detailViewModelDataThumbnail, imageViewModel, androidx.appcompat.content.res.AppCompatResources.getDrawable(this.imageView.getContext(), R.drawable.bg_general_placeholder));
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // The message and the display name go to the title together. Both stay null when data
            // is null.
            this.cardView.setCardBackgroundColor(viewTypeLegacyDataReadViewTypeLegacyCardViewREAD);
            BindingAdapters.setTextWithBold(this.titleView, dataMessage, detailViewModelDataUserDisplayName);
        }
    }
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): detailViewModel
        flag 1 (0x2L): imageViewModel
        flag 2 (0x4L): null
        flag 3 (0x8L): detailViewModel.getData().read is false
        flag 4 (0x10L): detailViewModel.getData().read is true
    flag mapping end*/
}
