/*
 * Binds a related-video item and an image loader to a header card with a title text and a
 * thumbnail. Three bits track state: 0x1 for the video item, 0x2 for the loader, 0x4 for a full
 * rebind from invalidateAll. executeBindings clears them under the lock and applies two masks. 0x5
 * refreshes the title only when the item changed or everything is rebuilt, while 0x7 reloads the
 * thumbnail on any change, including a new loader alone.
 */
package app.databinding;

import android.net.Uri;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import app.imageloading.ImageLoader;
import app.detail.related.RelatedItem.RelatedVideoItem;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.alnolin.common.legolife.R;

public final class GroupHeaderBinding2 extends EditorialItemBinding {

  /**
   * Eight views are located by id in slots 4 to 11. Slots 0 to 3 are found by layout tags.
   */
  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.color_decoration, 4);
    sViewsWithIds.put(R.id.header, 5);
    sViewsWithIds.put(R.id.group_banner, 6);
    sViewsWithIds.put(R.id.avatar, 7);
    sViewsWithIds.put(R.id.name, 8);
    sViewsWithIds.put(R.id.header_space, 9);
    sViewsWithIds.put(R.id.video_thumbnail_container, 10);
    sViewsWithIds.put(R.id.hub_campaign_indicator, 11);
  }

  public GroupHeaderBinding2(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root) {
    // Twelve slots: the FrameLayout root, three bound views and the eight id-mapped views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 12, null, sViewsWithIds));
  }
  private GroupHeaderBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root
        , (android.widget.ImageView) bindings[7]
        , (androidx.cardview.widget.CardView) bindings[4]
        , (android.widget.ImageView) bindings[6]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
        , (android.widget.Space) bindings[9]
        , (android.widget.ImageView) bindings[11]
        , (android.widget.TextView) bindings[8]
        , (android.widget.TextView) bindings[3]
        , (android.widget.ImageView) bindings[2]
        );
    this.bottomContainer.setTag(null);
    ((FrameLayout) bindings[0]).setTag(null);
    this.titleText.setTag(null);
    this.thumbnailImage.setTag(null);
    // Stores this binding on the root for later lookup from the view.
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        // Only the full-rebind bit is set. It falls inside both 0x5 and 0x7, so the title and the
        // thumbnail are both refreshed.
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
  public final boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
      // Id 24 sets the video item and bit 0x1, id 8 goes through setItem, and any other id returns
      // false.
      if (24 == variableId) {
        this.viewModel = (RelatedVideoItem) variable;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(24);
        requestRebind();
      }
      else if (8 == variableId) {
        setItem((ImageLoader) variable);
      }
      else {
        variableSet = false;
      }
    return variableSet;
  }

  @Override
  public final void setItem(ImageLoader Item) {
    this.item = Item;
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
        // Clearing before binding lets a setter called mid-pass queue another pass.
        mDirtyFlags = 0;
    }
    RelatedVideoItem viewModel = this.viewModel;
    Uri viewModelVideoImageUrl = null;
    ImageLoader item = this.item;
    java.lang.String viewModelDescription = null;

    // The image address is read under the wider 0x7 mask. A loader-only change (bits 0x2) still
    // needs the current address to reload with the new loader.
    if ((dirtyFlags & 0x7L) != 0) {
                if (viewModel != null) {
                    // read viewModel.videoImageUrl
                    viewModelVideoImageUrl = viewModel.getImage();
                }
    }
    // For example, setItem alone leaves bits 0x2, and 0x2 & 0x5 is 0, so the description is
    // neither read nor rebound.
    if ((dirtyFlags & 0x5L) != 0) {
                if (viewModel != null) {
                    // read viewModel.description
                    viewModelDescription = viewModel.getDescription();
                }
    }
    if ((dirtyFlags & 0x5L) != 0) {

        TextViewBindingAdapter.setText(this.titleText, viewModelDescription);
    }
    if ((dirtyFlags & 0x7L) != 0) {

            // A placeholder drawable is fetched on every thumbnail pass. A null item passes a null
            // address along with the current loader.
            app.ui.binding.ImageBindingAdapters.loadImageWithPlaceholder(this.thumbnailImage, viewModelVideoImageUrl, item, androidx.appcompat.content.res.AppCompatResources.getDrawable(this.thumbnailImage.getContext(), R.drawable.bg_general_placeholder));
    }
  }
  // dirty flag
  public long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
  flag 0 (0x1L): viewModel
  flag 1 (0x2L): item
  flag 2 (0x4L): null
  flag mapping end*/
}
