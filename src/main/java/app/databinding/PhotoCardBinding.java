/*
 * Binds a photo card layout to a FinalizeUploadUiModel: the model's isUploaded result decides the
 * visibility of the tagged image in slot 1. setModel marks bit 1 and requests a rebind.
 * executeBindings then takes the flags under the lock and passes the value to the view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.ui.binding.BindingAdapters;
import app.finalize.FinalizeUploadUiModel;

import com.alnolin.common.legolife.R;

public final class PhotoCardBinding extends ImageDetailBinding {

  /**
   * Maps the card id to slot 2 and the photo id to slot 3 of a four-slot array; slots 0 and 1 are
   * the tagged root and image.
   */
  public static final SparseIntArray idMap;
  
  public final ImageView cardImage0;
  
  /**
   * Bits: 1 model set, 2 full invalidation; mask 3 in executeBindings covers both.
   */
  public long dirtyFlags = -1L;
  
  static {
    idMap = new SparseIntArray();
    idMap.put(R.id.image_card, 2);
    idMap.put(R.id.photo, 3);
  }
  
  public PhotoCardBinding(final DataBindingComponent bindingComponent, final View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, PhotoCardBinding.idMap));
  }

  private PhotoCardBinding(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
    super(bindingComponent, root, (ImageView)bindings[3]);
    // The cast checks the card's view type; the card itself is not kept.
    final CardView imageCard = (CardView)bindings[2];
    ((ConstraintLayout)bindings[0]).setTag(null);
    // Slot 1 is the data-driven image; the photo in slot 3 goes to the base class.
    cardImage0 = (ImageView)bindings[1];
    cardImage0.setTag(null);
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
      dirtyFlags = 2;
    }
    
    requestRebind();
  }

  @Override
  public final boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
    boolean ret;
    
    switch (localFieldId) {
    // No observable fields are registered, so every change report is declined.
    default:
      ret = false;
    }
    
    return ret;
  }

  @Override
  public final boolean setVariable(final int variableId, final Object object) {
    boolean ret;
    
    switch (variableId) {
    case 24:
      ret = true;
      setModel((FinalizeUploadUiModel)object);
      break;
    default:
      ret = false;
    }
    
    return ret;
  }

  @Override
  public final void setModel(final FinalizeUploadUiModel model) {
    this.model = model;
    
    synchronized(this) {
      dirtyFlags = dirtyFlags | 1;
    }
    
    notifyPropertyChanged(24);
    requestRebind();
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags;
    
    FinalizeUploadUiModel model;
    boolean isUploaded;
    
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    
    model = super.model;
    
    // Example: setModel with a model whose isUploaded returns true gives flags 1, 3 & 1 = 1, so
    // true is passed; a null model passes false.
    isUploaded = (((3 & dirtyFlags) != 0) && (model != null)) ? model.isUploaded() : false;
    
    if ((((3 & dirtyFlags) != 0))) {
      BindingAdapters.setVisibleOrGone(cardImage0, isUploaded);
    }
  }

}
