/*
 * Binds a FinalizeUploadViewModel to an upload screen holding a ViewPager2, a page indicator and a
 * title. setUploadItem sets bit 0x4, and the view model's pageCount LiveData, watched in slot 0,
 * sets bit 0x1 when its value changes. executeBindings re-reads that LiveData whenever any bit in
 * 0xd is set, re-registers it, and shows or hides both the indicator and the title from its
 * Boolean value, with null read as false.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.viewpager2.widget.ViewPager2;

import android.view.View;

import app.imageloading.ImageLoader;
import app.ui.binding.BindingAdapters;

import com.alnolin.common.legolife.R;
import com.alnolin.common.legolife.feature.upload.finalize.FinalizeUploadViewModel;
import com.rd.PageIndicatorView;

public final class FinalizeUploadBinding extends UploadPagerBinding {
  public static final SparseIntArray sViewsWithIds;
  static {
    // Maps layout ids to their indexes in the array mapBindings fills; of these, only image_pager,
    // at 6, is passed to the base.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.start_guideline, 3);
    sViewsWithIds.put(R.id.end_guideline, 4);
    sViewsWithIds.put(R.id.title, 5);
    sViewsWithIds.put(R.id.image_pager, 6);
  }
  /**
   * Starts with every bit set. The constructor's call to invalidateAll() replaces it with 0x8.
   */
  public long mDirtyFlags = -1L;

  public FinalizeUploadBinding(final DataBindingComponent bindingComponent, final View root) {
    // Seven slots: index 0 is the root ConstraintLayout, 1 and 2 the indicator and title, and 3 to
    // 6 the ids in sViewsWithIds.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
  }

  // Maps the layout's views once and hands them to the base binding.
  private FinalizeUploadBinding(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
    super(bindingComponent, root
        , (androidx.viewpager2.widget.ViewPager2) bindings[6]
        , (com.rd.PageIndicatorView) bindings[1]
        , (android.widget.TextView) bindings[2]
        );
    // Clears the tags that were used to locate these views during mapping.
    this.pageIndicator.setTag(null);
    ((ConstraintLayout) bindings[0]).setTag(null);
    this.titleText.setTag(null);
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        // 0x8 falls inside the 0xd mask in executeBindings, so the first pass sets both visibilities.
        mDirtyFlags = 0x8L;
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
  public final boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
    switch (localFieldId) {
      case 0 :
        // Slot 0 here must stay equal to the slot passed to updateLiveDataRegistration in executeBindings.
        return onChangePageCountIsEmpty((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
    }
    return false;
  }

  private boolean onChangePageCountIsEmpty(final androidx.lifecycle.LiveData<java.lang.Boolean> PageCountIsEmpty, final int fieldId) {
    // A fieldId of 0 is the whole-value change a LiveData listener reports; other ids are ignored
    // and return false.
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  public final boolean setVariable(final int variableId, final Object variable) {
    switch(variableId) {
        // Id 8 routes to setState and 26 to setUploadItem; any other id returns false.
        case 8 :
          setState((app.imageloading.ImageLoader) variable);
          return true;
        case 26 :
          setUploadItem((com.alnolin.common.legolife.feature.upload.finalize.FinalizeUploadViewModel) variable);
          return true;
        default:
    }
    return false;
  }

  @Override
  public final void setState(final app.imageloading.ImageLoader state) {
    // Only stores the loader; no dirty bit is set and no rebind is requested here.
    this.mState = state;
  }

  @Override
  public final void setUploadItem(final FinalizeUploadViewModel uploadItem) {
    this.mUploadItem = uploadItem;
    synchronized(this) {
        // 0x4 is inside the 0xd mask, so a new upload item makes the next pass re-read and
        // re-watch pageCount.
        mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(26);
    requestRebind();
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    final FinalizeUploadViewModel uploadItem = this.mUploadItem;
    // Starts false, so both views are hidden when uploadItem or its pageCount is null.
    boolean pageCountCount = false;
    // Example: flags 0x4 after setUploadItem; 0x4 & 0xd is 0x4, so the LiveData is fetched and its
    // value read.
    if ((dirtyFlags & 0xdL) != 0) {
        final androidx.lifecycle.LiveData<java.lang.Boolean> uploadItemPageCount = uploadItem != null ? uploadItem.pageCount : null;
        // Re-registering slot 0 moves the observer to the current view model's LiveData, and a
        // null LiveData drops the earlier observer.
        updateLiveDataRegistration(0, uploadItemPageCount);
        // safeUnbox turns a null value into false.
        pageCountCount = ViewDataBinding.safeUnbox(uploadItemPageCount != null ? (Boolean) uploadItemPageCount.getValue() : null);
    }

    if ((dirtyFlags & 0xdL) != 0) {
        BindingAdapters.setVisibleOrGone(this.pageIndicator, pageCountCount);
        BindingAdapters.setVisibleOrGone(this.titleText, pageCountCount);
    }
  }
}
