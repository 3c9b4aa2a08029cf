/*
 * Binds an AlbumDetailViewModel to an album header: a title text and two loading views, one for
 * the main content and one for related items. Each of the three LiveData values is observed under
 * its own local id. A change arrives through onFieldChange, which ORs the matching dirty bit.
 * executeBindings then re-reads only the LiveData whose own bit, the view-model bit or the
 * full-rebind bit is set. Setting a new view model re-registers all three observers against that
 * model's LiveData.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.alnolin.common.legolife.R;
import com.alnolin.common.legolife.ui.animations.BrickLoadingAnimationView;

import album.detail2.AlbumDetailViewModel;
import app.ui.binding.BindingAdapters;
import androidx.databinding.adapters.TextViewBindingAdapter;

public final class RelatedFeedBinding extends ContentListBinding {
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  public long mDirtyFlags = -1L;

  static {
    sViewsWithIds.put(R.id.list, 4);
    sViewsWithIds.put(R.id.header_container, 5);
    sViewsWithIds.put(R.id.button_up, 6);
    sViewsWithIds.put(R.id.related_feed, 7);
    sViewsWithIds.put(R.id.guideline, 8);
  }

  public RelatedFeedBinding(DataBindingComponent bindingComponent, View root) {
    // There are nine slots: the root at 0, the bound title and two loading views at 1 to 3, and
    // id-mapped views at 4 to 8.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
  }

  private RelatedFeedBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 3 is the number of observed fields: local ids 0, 1 and 2, as used in onFieldChange() and in the updateLiveDataRegistration()
    // calls in executeBindings().
    super(bindingComponent, root, 3
        , (ImageView) bindings[6]
        , (ConstraintLayout) bindings[0]
        , (ConstraintLayout) bindings[5]
        , (RecyclerView) bindings[4]
        , (BrickLoadingAnimationView) bindings[2]
        , (RecyclerView) bindings[7]
        , (BrickLoadingAnimationView) bindings[3]
        , (TextView) bindings[1]
        );
    headerLayout.setTag(null);
    loadingView.setTag(null);
    secondaryLoadingView.setTag(null);
    titleView.setTag(null);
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
      // 0x10 is inside every mask in executeBindings(), so a full rebind re-reads all three LiveData.
      mDirtyFlags = 0x10L;
    }
    requestRebind();
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // The ids must match the first argument of each updateLiveDataRegistration() call in executeBindings(). Unknown ids return false.
    switch (localFieldId) {
      case 0:
        return onChangeViewModelAlbumTitle(fieldId);
      case 1:
        return onChangeViewModelIsDownloadingRelated(fieldId);
      case 2:
        return onChangeViewModelIsLoading(fieldId);
    }
    return false;
  }

  @Override
  public final boolean setVariable(int variableId, Object variable) {
    boolean variableSet;
    // Only id 26 is accepted. It goes through setViewModel, so direct calls and setVariable set
    // the same bit.
    if (26 == variableId) {
      setViewModel((AlbumDetailViewModel) variable);
      variableSet = true;
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public final void setViewModel(AlbumDetailViewModel viewModel) {
    this.viewModel = viewModel;
    synchronized(this) {
      // 0x8 falls inside all three masks in executeBindings, so a new model re-reads every
      // LiveData.
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(26);
    requestRebind();
  }

  // a field id of 0 means every property of the observed LiveData changed
  private boolean onChangeViewModelAlbumTitle(int fieldId) {
    boolean changed = false;
    // Only fieldId 0, a whole-value change, marks the title dirty. Any other id returns false.
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
        changed = true;
      }
    }
    return changed;
  }

  private boolean onChangeViewModelIsDownloadingRelated(int fieldId) {
    boolean changed = false;
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x2L;
        changed = true;
      }
    }
    return changed;
  }

  private boolean onChangeViewModelIsLoading(int fieldId) {
    boolean changed = false;
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x4L;
        changed = true;
      }
    }
    return changed;
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags;
    synchronized(this) {
      // Snapshotting and clearing under the lock means a LiveData change during this pass sets a
      // new bit for a later pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0L;
    }
    AlbumDetailViewModel viewModel = this.viewModel;
    String viewModelAlbumTitleData = null;
    boolean viewModelIsDownloadingRelatedData = false;
    boolean viewModelIsLoadingData = false;

    if ((dirtyFlags & 0x1fL) != 0) {
      // 0x19 is the title bit 0x1 plus the model bit 0x8 and the full-rebind bit 0x10; 0x1a and
      // 0x1c do the same for 0x2 and 0x4. Example: when isLoading emits, dirtyFlags is 0x4, only
      // 0x1c matches, and the title and related loader are left alone.
      if ((dirtyFlags & 0x19L) != 0) {
        LiveData viewModelAlbumTitle = null;
        if (viewModel != null) {
          viewModelAlbumTitle = viewModel.getAlbumTitle();
        }
        // Registering even a null LiveData drops any observer left at id 0 from a previous model.
        updateLiveDataRegistration(0, viewModelAlbumTitle);
        if (viewModelAlbumTitle != null) {
          viewModelAlbumTitleData = (String) viewModelAlbumTitle.getValue();
        }
      }
      if ((dirtyFlags & 0x1aL) != 0) {
        LiveData viewModelIsDownloadingRelated = null;
        if (viewModel != null) {
          viewModelIsDownloadingRelated = viewModel.isDownloadingRelated();
        }
        updateLiveDataRegistration(1, viewModelIsDownloadingRelated);
        // safeUnbox turns a missing LiveData or a null value into false.
        viewModelIsDownloadingRelatedData = ViewDataBinding.safeUnbox(viewModelIsDownloadingRelated != null ? (Boolean) viewModelIsDownloadingRelated.getValue() : null);
      }
      if ((dirtyFlags & 0x1cL) != 0) {
        LiveData viewModelIsLoading = null;
        if (viewModel != null) {
          viewModelIsLoading = viewModel.isLoading();
        }
        updateLiveDataRegistration(2, viewModelIsLoading);
        Boolean isLoading = null;
        if (viewModelIsLoading != null) {
          isLoading = (Boolean) viewModelIsLoading.getValue();
        }
        viewModelIsLoadingData = ViewDataBinding.safeUnbox(isLoading);
      }
    }
    if ((dirtyFlags & 0x1cL) != 0) {
      // A false flag, including one from a null model, is still passed to the adapter.
      BindingAdapters.setVisibleOrGone(loadingView, viewModelIsLoadingData);
    }
    if ((dirtyFlags & 0x1aL) != 0) {
      BindingAdapters.setVisibleOrGone(secondaryLoadingView, viewModelIsDownloadingRelatedData);
    }
    if ((dirtyFlags & 0x19L) != 0) {
      TextViewBindingAdapter.setText(titleView, viewModelAlbumTitleData);
    }
  }
}
