/*
 * Binds a card layout of three tagged views to an inspirational detail model (variable 24) and an
 * ImageLoader (variable 8). Each setter ORs its own bit into dirtyFlags and requests a rebind.
 * executeBindings then loads the thumbnail through the loader with a placeholder and sets the
 * title text. No observable fields are registered, so only the setters and invalidateAll cause
 * work.
 */
package app.databinding;

import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.imageloading.ImageLoader;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.alnolin.common.legolife.R;
import com.alnolin.common.legolife.feature.detail.set.SetDetailUiModel;

public final class DetailCardBinding extends SetDetailBinding5 {

  /**
   * Bits: 1 detail model set, 2 image loader set, 4 full invalidation.
   */
  public long dirtyFlags = -1L;
  
  public DetailCardBinding(final DataBindingComponent bindingComponent, final View root) {
    // With no include or id map, all three views are found by tag: slot 0 card, slot 1 image, slot
    // 2 title.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, null));
  }

  private DetailCardBinding(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
    super(root, (ImageView)bindings[1], (TextView)bindings[2], (CardView)bindings[0], bindingComponent);
    mCardView.setTag(null);
    mImageView.setTag(null);
    mTitleView.setTag(null);
    root.setTag(R.id.dataBinding, this);
    
    invalidateAll();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      return dirtyFlags != 0;
    }
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
      dirtyFlags = 4;
    }
    
    requestRebind();
  }

  @Override
  public final boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
    boolean ret;
    
    switch (localFieldId) {
    default:
      ret = false;
    }
    
    return ret;
  }

  @Override
  public final boolean setVariable(final int variableId, final Object object) {
    boolean ret;
    
    switch (variableId) {
    // Variable 24 is stored straight into the field rather than through a setter, then marked with
    // bit 1.
    case 24:
      ret = true;
      mDetailViewModel = (SetDetailUiModel.InspirationalUiModel)object;
      
      synchronized(this) {
        dirtyFlags = dirtyFlags | 1;
      }
      
      notifyPropertyChanged(24);
      requestRebind();
      break;
    case 8:
      ret = true;
      setViewState((ImageLoader)object);
      break;
    default:
      ret = false;
    }
    
    return ret;
  }

  @Override
  public final void setViewState(final ImageLoader mViewState) {
    this.mViewState = mViewState;
    
    synchronized(this) {
      dirtyFlags = dirtyFlags | 2;
    }
    
    notifyPropertyChanged(8);
    requestRebind();
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags;
    
    Uri thumbnail = null;
    SetDetailUiModel.InspirationalUiModel mDetailViewModel;
    String title = null;
    ImageLoader mViewState;
    
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    
    mDetailViewModel = super.mDetailViewModel;
    mViewState = super.mViewState;
    
    if (((7 & dirtyFlags) != 0)) {
      
      // The thumbnail uses mask 7 because the image depends on both variables; the title uses mask
      // 5 and ignores the loader. Example: only setViewState runs, so flags are 2; 7 & 2 reloads
      // the image with the current thumbnail, while 5 & 2 is 0 and the title is left alone.
      thumbnail = (((7 & dirtyFlags) != 0) && (mDetailViewModel != null)) ? mDetailViewModel.getThumbnail() : null;
      title = (((5 & dirtyFlags) != 0) && (mDetailViewModel != null)) ? mDetailViewModel.getTitle() : null;
    }
    
    if (((7 & dirtyFlags) != 0)) {
      // The placeholder drawable is resolved from the image view's context again on each image
      // pass.
      app.ui.binding.ImageBindingAdapters.loadImageWithPlaceholder(mImageView, thumbnail, mViewState, androidx.appcompat.content.res.AppCompatResources.getDrawable(mImageView.getContext(), R.drawable.bg_general_placeholder));
    }
    
    if (((5 & dirtyFlags) != 0)) {
      TextViewBindingAdapter.setText(mTitleView, title);
    }
  }

}
