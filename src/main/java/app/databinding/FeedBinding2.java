/*
 * Binds a FeedViewModel to a feed screen with tabs, a content container, a list, a loading
 * animation, an error view and an included empty-state layout. Five LiveData values from the view
 * model are observed through local field slots 0, 1, 2, 3 and 5, while slot 4 carries the included
 * binding. executeBindings recomputes only the values whose bits are dirty, mostly turning them
 * into visibility through BindingAdapters.setVisibleOrGone, then runs the included binding.
 * invalidateAll, hasPendingBindings and setLifecycleOwner also act on the included binding,
 * keeping the two in step.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.BindingAdapters;

import app.lego.util.ButtonBindingAdapters;

import com.google.android.material.tabs.TabLayout;
import com.alnolin.common.legolife.feature.seasonal.winter.WinterConstraintLayout;
import com.alnolin.common.legolife.ui.animations.BrickLoadingAnimationView;
import com.alnolin.common.legolife.ui.interfaces.childsafety.ChildSafetyReminderView;
import com.alnolin.common.legolife.ui.views.LegoLifeErrorView;
import com.alnolin.swiperefresh.CustomSwipeRefreshLayout;

import feed2.FeedViewModel;

import livedata.Result;

public final class FeedBinding2 extends ListScreenBinding2 {
  /**
   * 10 slots, the same count given to mapBindings.
   */
  public static final IncludedLayouts includedLayouts = new IncludedLayouts(10);

  public static final SparseIntArray idToIndex;

  static {
    // item_empty_state is included as binding 6 inside view 2
    includedLayouts.setIncludes(2, new String[] {"item_empty_state"},
        new int[] {6},
        new int[] {com.alnolin.common.legolife.R.layout.item_empty_state});
    idToIndex = new SparseIntArray();
    // The tabs, swipe-refresh layout and child safety reminder are found by id; the other slots
    // are filled without an entry here.
    idToIndex.put(com.alnolin.common.legolife.R.id.feed_menu_tabs_layout, 7);
    idToIndex.put(com.alnolin.common.legolife.R.id.swipe_refresh_layout, 8);
    idToIndex.put(com.alnolin.common.legolife.R.id.child_safety_reminder, 9);
  }

  /**
   * Bits: 1 isLoading, 2 isEmpty, 4 isContentLoaded, 8 errorType, 0x10 included binding, 0x20
   * hasMultipleItems, 0x40 view model, 0x80 full rebind.
   */
  public long pendingFlags = -1;

  public final BrickLoadingAnimationView loadingView;

  public FeedBinding2(DataBindingComponent _bindingComponent,
      View view) {
    this(_bindingComponent, view, mapBindings(_bindingComponent, view, 10, includedLayouts, idToIndex));
  }

  private FeedBinding2(DataBindingComponent _bindingComponent,
      View view, Object[] bindings) {
    super(_bindingComponent, view, (ChildSafetyReminderView) bindings[9], (TextValueBinding) bindings[6], (LegoLifeErrorView) bindings[4], (TabLayout) bindings[7], (FrameLayout) bindings[1], (RecyclerView) bindings[3], (WinterConstraintLayout) bindings[0], (CustomSwipeRefreshLayout) bindings[8]);
    // Registers the included binding as contained, so its rebind requests go through this binding.
    ViewDataBinding included = this.headerLayout;
    if (included != null) {
      setContainedBinding(included);
    }
    this.errorView.setTag(null);
    this.contentContainer.setTag(null);
    final FrameLayout listScreenContent = (FrameLayout) bindings[2];
    listScreenContent.setTag(null);
    // The loading view is held in a field of this class rather than the superclass.
    this.loadingView = (BrickLoadingAnimationView) bindings[5];
    this.loadingView.setTag(null);
    this.recyclerView.setTag(null);
    this.rootLayout.setTag(null);
    setRootTag(view);
    invalidateAll();
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags;
    synchronized(this) {
        dirtyFlags = this.pendingFlags;
        this.pendingFlags = 0L;
    }
    FeedViewModel viewModel = this.viewModel;
    boolean isRefreshingState;
    boolean isLoadingState;
    boolean isErrorState;
    boolean hasMultipleItems;
    Result.Failure errorType;
    // 0xef leaves out 0x10, so a change in the included binding reloads no LiveData here and only
    // reaches executeBindingsOn at the end. Each inner mask is one LiveData bit plus 0xc0, so a
    // new view model or invalidateAll reloads all five values.
    if ((dirtyFlags & 0xefL) != 0L) {
        if ((dirtyFlags & 0xc1L) != 0L) {
            LiveData isRefreshingStateData = viewModel != null ? viewModel.isLoading : null;
            updateLiveDataRegistration(0, isRefreshingStateData);
            // safeUnbox maps a null value or a null view model to false, which hides the view it
            // drives.
            isRefreshingState = safeUnbox(isRefreshingStateData != null ? (Boolean) isRefreshingStateData.getValue() : null);
        } else {
            isRefreshingState = false;
        }
        if ((dirtyFlags & 0xc2L) != 0L) {
            LiveData isLoadingStateData = viewModel != null ? viewModel.isEmpty : null;
            updateLiveDataRegistration(1, isLoadingStateData);
            isLoadingState = safeUnbox(isLoadingStateData != null ? (Boolean) isLoadingStateData.getValue() : null);
        } else {
            isLoadingState = false;
        }
        if ((dirtyFlags & 0xc4L) != 0L) {
            LiveData isErrorStateData = viewModel != null ? viewModel.isContentLoaded : null;
            updateLiveDataRegistration(2, isErrorStateData);
            isErrorState = safeUnbox(isErrorStateData != null ? (Boolean) isErrorStateData.getValue() : null);
        } else {
            isErrorState = false;
        }
        if ((dirtyFlags & 0xc8L) != 0L) {
            LiveData errorTypeData = viewModel != null ? viewModel.errorType : null;
            updateLiveDataRegistration(3, errorTypeData);
            errorType = errorTypeData != null ? (Result.Failure) errorTypeData.getValue() : null;
        } else {
            errorType = null;
        }
        if ((dirtyFlags & 0xe0L) != 0L) {
            LiveData hasMultipleItemsData = viewModel != null ? viewModel.hasMultipleItems : null;
            updateLiveDataRegistration(5, hasMultipleItemsData);
            hasMultipleItems = safeUnbox(hasMultipleItemsData != null ? (Boolean) hasMultipleItemsData.getValue() : null);
        } else {
            hasMultipleItems = false;
        }
    } else {
        hasMultipleItems = false;
        isRefreshingState = false;
        isErrorState = false;
        isLoadingState = false;
        errorType = null;
    }
    if ((dirtyFlags & 0xc2L) != 0L) {
        // The empty-state root shows while isEmpty is true and is gone otherwise.
        BindingAdapters.setVisibleOrGone(this.headerLayout.getRoot(), isLoadingState);
    }
    if ((dirtyFlags & 0xc8L) != 0L) {
        this.errorView.setType(errorType);
    }
    // Only invalidateAll sets 0x80, so the error view's tint colors are applied on a full rebind
    // and not on later LiveData changes.
    if ((dirtyFlags & 0x80L) != 0L) {
        LegoLifeErrorView errorView = this.errorView;
        ButtonBindingAdapters.setTintColors(errorView, getColorFromResource(errorView, com.alnolin.common.legolife.R.color.button_default_text),
            getColorFromResource(this.errorView, com.alnolin.common.legolife.R.color.button_default_text_pressed));
    }
    if ((dirtyFlags & 0xe0L) != 0L) {
        BindingAdapters.setVisibleOrGone(this.contentContainer, hasMultipleItems);
    }
    if ((dirtyFlags & 0xc1L) != 0L) {
        BindingAdapters.setVisibleOrGone(this.loadingView, isRefreshingState);
    }
    if ((dirtyFlags & 0xc4L) != 0L) {
        // The list is visible only while isContentLoaded is true.
        BindingAdapters.setVisibleOrGone(this.recyclerView, isErrorState);
    }
    // Runs after this binding's own views, so the included layout's pending changes are applied in
    // the same pass.
    executeBindingsOn(this.headerLayout);
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      if (pendingFlags != 0) {
        return true;
      }
    }
    // Checked outside the lock; a pending change in the included binding counts as pending for
    // this one too.
    if (headerLayout.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
      // 128 is 0x80, the bit every mask in executeBindings includes; the included binding is
      // invalidated separately because these flags do not cover its views.
      pendingFlags = 128L;
    }
    headerLayout.invalidateAll();
    requestRebind();
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    boolean changed = false;
    switch (localFieldId) {
      case 0: {
        LiveData isRefreshingState = (LiveData) object;
        if (fieldId == 0) {
          synchronized(this) {
            pendingFlags |= 1L;
            changed = true;
          }
        }
        return changed;
      }
      case 1: {
        LiveData isLoadingState = (LiveData) object;
        if (fieldId == 0) {
          synchronized(this) {
            pendingFlags |= 2L;
            changed = true;
          }
        }
        return changed;
      }
      case 2: {
        LiveData isErrorState = (LiveData) object;
        if (fieldId == 0) {
          synchronized(this) {
            pendingFlags |= 4L;
            changed = true;
          }
        }
        return changed;
      }
      case 3: {
        LiveData errorType = (LiveData) object;
        if (fieldId == 0) {
          synchronized(this) {
            pendingFlags |= 8L;
            changed = true;
          }
        }
        return changed;
      }
      case 4: {
        // Sets 0x10, which makes this binding rebind but, given the masks in executeBindings,
        // reloads no LiveData here.
        TextValueBinding emptyState = (TextValueBinding) object;
        if (fieldId == 0) {
          synchronized(this) {
            pendingFlags |= 0x10L;
            changed = true;
          }
        }
        return changed;
      }
      case 5: {
        LiveData hasMultipleItems = (LiveData) object;
        if (fieldId == 0) {
          synchronized(this) {
            pendingFlags |= 0x20L;
            changed = true;
          }
        }
        return changed;
      }
      default:
        return false;
            }
  }

  @Override
  public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // The included binding gets the same owner so its LiveData observers follow the same
    // lifecycle.
    headerLayout.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public final boolean setVariable(int variableId, Object variable) {
    switch(variableId) {
        case 26 :
            setViewModel((FeedViewModel) variable);
            return true;
        default: {
            return false;
        }
    }
  }

  @Override
  public final void setViewModel(FeedViewModel viewModel) {
    // The field is written before bit 0x40 is set, so any rebind that sees the bit reads the new
    // view model.
    this.viewModel = viewModel;
    synchronized(this) {
      pendingFlags |= 0x40L;
    }
    notifyPropertyChanged(26);
    requestRebind();
  }

  }
