/*
 * Binds an action bar layout in which only image3 is data-driven: its visibility follows the
 * Boolean held by the state LiveData of the bound ContentViewModel. Two things set bits in
 * dirtyFlags and request a rebind: setModel, and a change in that LiveData. executeBindings then
 * takes the bits, re-registers the LiveData observer and passes the value to the view. The
 * constructor maps nine views and calls invalidateAll, so the first pass binds everything.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.ui.binding.BindingAdapters;
import app.ui.viewmodel.ContentViewModel;

import com.alnolin.common.legolife.R;
import com.alnolin.common.legolife.ui.views.ExpandableActionButton;

public final class ActionBarBinding extends ActionButtonBinding3 {

  /**
   * Maps view ids to slots 2 to 8 of the nine-slot bindings array; slots 0 and 1 are the tagged
   * root layout and the tagged image.
   */
  public static final SparseIntArray idMap;
  
  /**
   * Bits: 1 state LiveData changed, 2 model set, 4 full invalidation; invalidateAll at the end of
   * the constructor replaces the -1 start value.
   */
  public long dirtyFlags = -1L;
  
  static {
    idMap = new SparseIntArray();
    idMap.put(R.id.background, 2);
    idMap.put(R.id.feed_button, 3);
    idMap.put(R.id.search_button, 4);
    idMap.put(R.id.reels_button, 5);
    idMap.put(R.id.profile_button, 6);
    idMap.put(R.id.notifications_button, 7);
    idMap.put(R.id.actions_button, 8);
  }
  
  public ActionBarBinding(final DataBindingComponent bindingComponent, final View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, null, ActionBarBinding.idMap));
  }

  private ActionBarBinding(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
    super(bindingComponent, root, (ExpandableActionButton)bindings[8], (ImageView)bindings[2], (ImageView)bindings[3], (ImageView)bindings[1], (ImageView)bindings[7], (ImageView)bindings[6], (ImageView)bindings[5], (ImageView)bindings[4]);
    ((ConstraintLayout)bindings[0]).setTag(null);
    image3.setTag(null);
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
      // Assigns rather than ORs; bit 4 lies inside mask 7, so the next pass still runs every
      // binding.
      dirtyFlags = 4;
    }
    
    requestRebind();
  }

  @Override
  public final boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
    boolean ret;
    
    switch (localFieldId) {
    case 0:
      ret = onChangeViewModelState(object, fieldId);
      break;
    default:
      ret = false;
    }
    
    return ret;
  }

  private boolean onChangeViewModelState(final Object object, final int fieldId) {
    boolean ret;
    
    final LiveData liveData = ((LiveData)object);
    
    // Field id 0 reports a new whole value of the LiveData; any other id returns false and marks
    // nothing.
    if (fieldId == 0) {
      synchronized(this) {
        dirtyFlags = dirtyFlags | 1;
      }
      
      ret = true;
    } else {
      ret = false;
    }
    
    return ret;
  }

  @Override
  public final boolean setVariable(final int variableId, final Object object) {
    boolean ret;
    
    switch (variableId) {
    case 26:
      ret = true;
      setModel((ContentViewModel)object);
      break;
    default:
      ret = false;
    }
    
    return ret;
  }

  @Override
  public final void setModel(final ContentViewModel viewModel) {
    this.model = viewModel;
    
    synchronized(this) {
      dirtyFlags = dirtyFlags | 2;
    }
    
    notifyPropertyChanged(26);
    requestRebind();
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags;
    
    ContentViewModel viewModel;
    LiveData liveData;
    boolean nullness;
    
    // Flags are taken and cleared under the lock, so a change that arrives during this pass sets
    // fresh bits for the next one.
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    
    viewModel = this.model;
    
    nullness= false;
    liveData = null;
    
    if ((((7 & dirtyFlags) != 0) && (viewModel != null))) {
      liveData = viewModel.state;
    }
    
    if (((7 & dirtyFlags) != 0)) {
      // Moves observer slot 0 onto the current LiveData; a null LiveData, as from a null model,
      // drops the observer.
      updateLiveDataRegistration(0, liveData);
      
      // safeUnbox turns null into false, so a null model, LiveData or value passes false. Example:
      // after setModel with state TRUE, flags are 2, 7 & 2 = 2, so true is passed.
      nullness = safeUnbox((((7 & dirtyFlags) != 0) && (liveData != null)) ? (java.lang.Boolean)liveData.getValue() : null);
    }
    
    if ((((7 & dirtyFlags) != 0))) {
      BindingAdapters.setVisibleOrGone(image3, nullness);
    }
  }

}
