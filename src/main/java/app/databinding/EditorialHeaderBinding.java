/*
 * Binds a related quiz item to an editorial header card. The overlay image loads from the item's
 * image URI through an ImageLoader with a general placeholder, the type indicator is tinted with
 * the group's primary color, and the subtitle shows the description. The setters store their input
 * and OR dirty bits; executeBindings snapshots and clears those bits and updates only the views
 * whose inputs changed. Slots 1 to 4 are bound and have their layout tags cleared, while slots 5
 * to 12 are found by id and passed to the parent untouched.
 */
package app.databinding;

import android.net.Uri;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.alnolin.common.legolife.R;
import com.alnolin.common.legolife.feature.feed.view.EditorialTypeIndicatorView;

import app.detail.related.RelatedItem;
import app.group.GroupColor;
import app.imageloading.ImageLoader;
import app.ui.binding.BindingAdapters;
import androidx.databinding.adapters.TextViewBindingAdapter;

/**
 * Flag bits: 0x1 is the quiz item in viewModel, 0x2 is the ImageLoader in listener, and 0x4 is a
 * full rebind from invalidateAll.
 */
public final class EditorialHeaderBinding extends EditorialCardBinding4 {
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  public long mDirtyFlags = -1L;

  static {
    sViewsWithIds.put(R.id.color_decoration, 5);
    sViewsWithIds.put(R.id.header, 6);
    sViewsWithIds.put(R.id.group_banner, 7);
    sViewsWithIds.put(R.id.avatar, 8);
    sViewsWithIds.put(R.id.name, 9);
    sViewsWithIds.put(R.id.header_space, 10);
    sViewsWithIds.put(R.id.quiz_image_container, 11);
    sViewsWithIds.put(R.id.hub_campaign_indicator, 12);
  }

  public EditorialHeaderBinding(DataBindingComponent bindingComponent, View root) {
    // There are 13 slots: the root at 0, four tagged bound views at 1 to 4, and eight id-mapped
    // views at 5 to 12.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, null, sViewsWithIds));
  }

  private EditorialHeaderBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The parent takes the root first and the binding component last, and the views are not passed
    // in slot order.
    super(root
        , (ImageView) bindings[8]
        , (ImageView) bindings[7]
        , (ImageView) bindings[12]
        , (ImageView) bindings[2]
        , (Space) bindings[10]
        , (TextView) bindings[9]
        , (TextView) bindings[3]
        , (CardView) bindings[5]
        , (ConstraintLayout) bindings[6]
        , (ConstraintLayout) bindings[1]
        , (EditorialTypeIndicatorView) bindings[4]
        , bindingComponent
        );
    bottomContainer.setTag(null);
    ((FrameLayout) bindings[0]).setTag(null);
    overlayImage.setTag(null);
    typeIndicator.setTag(null);
    subtitleText.setTag(null);
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      return mDirtyFlags != 0;
    }
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public final boolean setVariable(int variableId, Object variable) {
    // Id 24 stores the quiz item under bit 0x1, and id 8 goes to setListener so direct calls and
    // setVariable set the same bit 0x2. Other ids return false.
    if (24 == variableId) {
      viewModel = (RelatedItem.RelatedQuizItem) variable;
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      notifyPropertyChanged(24);
      requestRebind();
    }
    else {
      if (8 != variableId) {
        return false;
      }
      setListener((ImageLoader) variable);
    }
    return true;
  }

  @Override
  public final void setListener(ImageLoader listener) {
    this.listener = listener;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(8);
    requestRebind();
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0L;
    }
    RelatedItem.RelatedQuizItem viewModel = this.viewModel;
    ImageLoader listener = this.listener;
    // Example: after setListener only, dirtyFlags is 0x2, and masking with 0x7 keeps it, so the
    // image reloads with the new loader. Since 0x2 & 0x5 is 0, the indicator and subtitle keep
    // their values.
    long imageDirtyFlags = 0x7L & dirtyFlags;
    String viewModelGroupColorPrimary = null;
    Uri viewModelImageUri;
    String viewModelQuizSubtitle;

    if (imageDirtyFlags != 0) {
      // The image URI is read for any dirty bit, so a new loader always reloads with the item's
      // current URI.
      viewModelImageUri = viewModel != null ? viewModel.getImage() : null;
      if ((dirtyFlags & 0x5L) != 0) {
        GroupColor viewModelGroupColor;
        if (viewModel != null) {
          viewModelGroupColor = viewModel.getGroupColor();
          viewModelQuizSubtitle = viewModel.getDescription();
        } else {
          viewModelQuizSubtitle = null;
          viewModelGroupColor = null;
        }
        // With no item or no group color, the hex stays null and is still handed to the indicator
        // adapter.
        if (viewModelGroupColor != null) {
          viewModelGroupColorPrimary = viewModelGroupColor.getPrimary();
        }
      } else {
        viewModelQuizSubtitle = null;
      }
    } else {
      viewModelImageUri = null;
      viewModelQuizSubtitle = null;
    }
    if (imageDirtyFlags != 0) {
      ImageView bannerImage = this.overlayImage;
      // The placeholder drawable is looked up from the view's context on each reload.
      app.ui.binding.ImageBindingAdapters.loadImageWithPlaceholder(bannerImage, viewModelImageUri, listener, androidx.appcompat.content.res.AppCompatResources.getDrawable(bannerImage.getContext(), R.drawable.bg_general_placeholder));
    }
    if ((dirtyFlags & 0x5L) != 0) {
      BindingAdapters.setIndicatorBackgroundColor(typeIndicator, viewModelGroupColorPrimary);
      TextViewBindingAdapter.setText(subtitleText, viewModelQuizSubtitle);
    }
  }
}
