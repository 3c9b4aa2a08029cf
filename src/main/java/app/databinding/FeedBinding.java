/*
 * Concrete binding for a feed list screen. Feed view model LiveData fields drive the visibility of
 * a loading view, the list, a content container and an included empty-state layout, plus the error
 * view's type. Setting the view model raises bit 0x40, and each LiveData change arrives through
 * onFieldChange and raises its own bit. executeBindings then re-reads and re-registers only the
 * fields whose bits are set, and updates only the views that depend on them. The included layout
 * has its own binding, which this class invalidates, checks for pending work, gives the lifecycle
 * owner and executes after itself.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.alnolin.common.legolife.feature.seasonal.winter.WinterConstraintLayout;
import com.alnolin.common.legolife.ui.animations.BrickLoadingAnimationView;
import com.alnolin.common.legolife.ui.interfaces.childsafety.ChildSafetyReminderView;
import com.alnolin.common.legolife.ui.views.LegoLifeErrorView;
import com.alnolin.swiperefresh.CustomSwipeRefreshLayout;

import app.lego.util.ButtonBindingAdapters;
import feed2.FeedViewModel;
import livedata.Result;
import app.ui.binding.BindingAdapters;

public final class FeedBinding extends ListScreenBinding2 {
  /**
   * Ten binding slots in all. The included empty-state layout sits inside the view at slot 2, and
   * its binding occupies slot 6.
   */
  public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(10);

  /**
   * Views found by id rather than by tag: the tab layout at 7, the swipe refresh container at 8
   * and the child safety reminder at 9.
   */
  public static final SparseIntArray sViewsWithIds;

  static {
    String[] includedLayouts = {"item_empty_state"};
    sIncludes.setIncludes(2, includedLayouts, new int[] {6},
        new int[] {com.alnolin.common.legolife.R.layout.item_empty_state});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(com.alnolin.common.legolife.R.id.feed_menu_tabs_layout, 7);
    sViewsWithIds.put(com.alnolin.common.legolife.R.id.swipe_refresh_layout, 8);
    sViewsWithIds.put(com.alnolin.common.legolife.R.id.child_safety_reminder, 9);
  }

  // bits 0x1-0x20: observed fields, 0x40: view model, 0x80: full rebind
  public long mDirtyFlags = -1L;

  /**
   * Declared here instead of being passed to the parent constructor, so it is assigned from slot 5
   * after that constructor returns.
   */
  public final BrickLoadingAnimationView loadingView;

  public FeedBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }

  private FeedBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, (ChildSafetyReminderView) bindings[9],
        (TextValueBinding) bindings[6], (LegoLifeErrorView) bindings[4],
        (TabLayout) bindings[7], (FrameLayout) bindings[1], (RecyclerView) bindings[3],
        (WinterConstraintLayout) bindings[0], (CustomSwipeRefreshLayout) bindings[8]);
    // the included layout forwards its changes to this binding
    ViewDataBinding includedBinding = this.headerLayout;
    if (includedBinding != null) {
      setContainedBinding(includedBinding);
    }
    errorView.setTag(null);
    contentContainer.setTag(null);
    ((FrameLayout) bindings[2]).setTag(null);
    this.loadingView = (BrickLoadingAnimationView) bindings[5];
    this.loadingView.setTag(null);
    recyclerView.setTag(null);
    rootLayout.setTag(null);
    root.setTag(com.alnolin.common.legolife.R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        // 0x80 is the full-rebind bit. Every update mask in executeBindings includes it, so the
        // first pass refreshes every observed field and every bound view.
        mDirtyFlags = 0x80L;
    }
    // The included binding is invalidated as well, so its next pass is also a full one.
    headerLayout.invalidateAll();
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    // Pending work in the included binding counts as pending here, because this binding executes
    // it.
    if (headerLayout.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public final boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    // variable id of the view model
    if (26 == variableId) {
      setViewModel((FeedViewModel) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  @Override
  public final void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // The included binding gets the same owner so its own LiveData observations follow this
    // screen's lifecycle.
    headerLayout.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public final void setViewModel(@Nullable FeedViewModel viewModel) {
    this.viewModel = viewModel;
    synchronized(this) {
      // Bit 0x40 appears in all five LiveData masks (0xc1, 0xc2, 0xc4, 0xc8, 0xe0), so a new view
      // model makes executeBindings re-read and re-register every field.
      mDirtyFlags |= 0x40L;
    }
    notifyPropertyChanged(26);
    requestRebind();
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Slot numbers match the updateLiveDataRegistration calls in executeBindings, and slot 4 is
    // the included layout's binding. An unknown slot returns false, so no rebind is scheduled.
    switch (localFieldId) {
      case 0 :
        return onChangeViewModelIsError((LiveData<Boolean>) object, fieldId);
      case 1 :
        return onChangeViewModelIsLoading((LiveData<Boolean>) object, fieldId);
      case 2 :
        return onChangeViewModelIsContent((LiveData<Boolean>) object, fieldId);
      case 3 :
        return onChangeViewModelEvent((LiveData<Result.Failure>) object, fieldId);
      case 4 :
        return onChangeContentLayout((TextValueBinding) object, fieldId);
      case 5 :
        return onChangeViewModelHasMultipleItemsAvailable((LiveData<Boolean>) object, fieldId);
    }
    return false;
  }

  // field id 0 reports a change of the whole observed object
  private boolean onChangeViewModelIsError(LiveData<Boolean> viewModelIsError, int fieldId) {
    // Handles slot 0, which executeBindings fills with the view model's isLoading field; bit 0x1
    // then drives the loading view. Returning true makes the library schedule a rebind. Any other
    // field id returns false and schedules none.
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  /**
   * Handles slot 1, filled with the view model's isEmpty field; bit 0x2 drives the included
   * layout's visibility.
   */
  private boolean onChangeViewModelIsLoading(LiveData<Boolean> viewModelIsLoading, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  /**
   * Handles slot 2, filled with isContentLoaded; bit 0x4 drives the list's visibility.
   */
  private boolean onChangeViewModelIsContent(LiveData<Boolean> viewModelIsContent, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }
  /**
   * Handles slot 3, filled with errorType; bit 0x8 makes the error view's type be set again.
   */
  private boolean onChangeViewModelEvent(LiveData<Result.Failure> viewModelEvent, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }
  /**
   * Handles slot 4, the included layout's binding. Bit 0x10 is in no update mask of
   * executeBindings, so it changes no view of this class directly.
   */
  private boolean onChangeContentLayout(TextValueBinding contentLayout, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x10L;
      }
      return true;
    }
    return false;
  }
  /**
   * Handles slot 5, filled with hasMultipleItems; bit 0x20 drives the content container's
   * visibility.
   */
  private boolean onChangeViewModelHasMultipleItemsAvailable(LiveData<Boolean> viewModelHasMultipleItemsAvailable, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x20L;
      }
      return true;
    }
    return false;
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags;
    synchronized(this) {
        // The flags are copied and cleared under the lock. Changes that arrive during this pass
        // set fresh bits and lead to another pass rather than being lost.
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    FeedViewModel viewModel = this.viewModel;
    boolean viewModelIsErrorValue;
    boolean viewModelIsLoadingValue;
    boolean viewModelIsContentValue;
    boolean viewModelHasMultipleItemsAvailableValue;
    Result.Failure viewModelEventValue;

    // 0xef is every bit except 0x10. Flags of 0x10 alone skip the view model and leave all values
    // at their defaults. Every mask below is then zero, so only the included binding's execution
    // runs.
    if ((dirtyFlags & 0xefL) != 0) {
        // Each mask joins a field's own bit with 0x40 and 0x80. For example, flags 0x2 from an
        // isEmpty change match only 0xc2, so only that field is re-read and only the included
        // layout's visibility is updated.
        if ((dirtyFlags & 0xc1L) != 0) {
            LiveData<Boolean> viewModelIsError = viewModel != null ? viewModel.isLoading : null;
            // Registering slot 0 replaces whatever LiveData was observed there before, so the old
            // view model stops feeding updates. Passing null when there is no view model drops the
            // observation.
            updateLiveDataRegistration(0, viewModelIsError);
            // safeUnbox turns null into false, so a missing view model or a LiveData with no value
            // yet counts as false.
            viewModelIsErrorValue = ViewDataBinding.safeUnbox(
                viewModelIsError != null ? viewModelIsError.getValue() : null);
        } else {
            viewModelIsErrorValue = false;
        }
        if ((dirtyFlags & 0xc2L) != 0) {
            LiveData<Boolean> viewModelIsLoading = viewModel != null ? viewModel.isEmpty : null;
            updateLiveDataRegistration(1, viewModelIsLoading);
            viewModelIsLoadingValue = ViewDataBinding.safeUnbox(
                viewModelIsLoading != null ? viewModelIsLoading.getValue() : null);
        } else {
            viewModelIsLoadingValue = false;
        }
        if ((dirtyFlags & 0xc4L) != 0) {
            LiveData<Boolean> viewModelIsContent = viewModel != null ? viewModel.isContentLoaded : null;
            updateLiveDataRegistration(2, viewModelIsContent);
            viewModelIsContentValue = ViewDataBinding.safeUnbox(
                viewModelIsContent != null ? viewModelIsContent.getValue() : null);
        } else {
            viewModelIsContentValue = false;
        }
        if ((dirtyFlags & 0xc8L) != 0) {
            LiveData<Result.Failure> viewModelEvent = viewModel != null ? viewModel.errorType : null;
            updateLiveDataRegistration(3, viewModelEvent);
            // No unboxing here: a missing view model or value gives a null failure, and the error
            // view receives that null.
            viewModelEventValue = viewModelEvent != null ? viewModelEvent.getValue() : null;
        } else {
            viewModelEventValue = null;
        }
        if ((dirtyFlags & 0xe0L) != 0) {
            LiveData<Boolean> viewModelHasMultipleItemsAvailable =
                viewModel != null ? viewModel.hasMultipleItems : null;
            updateLiveDataRegistration(5, viewModelHasMultipleItemsAvailable);
            viewModelHasMultipleItemsAvailableValue = ViewDataBinding.safeUnbox(
                viewModelHasMultipleItemsAvailable != null
                    ? viewModelHasMultipleItemsAvailable.getValue() : null);
        } else {
            viewModelHasMultipleItemsAvailableValue = false;
        }
    } else {
        // Defaults for when no field bit is set. None of them is applied, because every view
        // update below is guarded by a mask that lies within 0xef and is therefore zero too.
        viewModelHasMultipleItemsAvailableValue = false;
        viewModelIsErrorValue = false;
        viewModelIsContentValue = false;
        viewModelIsLoadingValue = false;
        viewModelEventValue = null;
    }
    if ((dirtyFlags & 0xc2L) != 0) {
        BindingAdapters.setVisibleOrGone(headerLayout.getRoot(), viewModelIsLoadingValue);
    }
    if ((dirtyFlags & 0xc8L) != 0) {
        this.errorView.setType(viewModelEventValue);
    }
    // The tint colors depend on no variable, so they are applied only on a full rebind. Both
    // colors are resolved from resources through the error view.
    if ((dirtyFlags & 0x80L) != 0) {
        LegoLifeErrorView errorView = this.errorView;
        ButtonBindingAdapters.setTintColors(errorView,
            ViewDataBinding.getColorFromResource(errorView, com.alnolin.common.legolife.R.color.button_default_text),
            ViewDataBinding.getColorFromResource(this.errorView, com.alnolin.common.legolife.R.color.button_default_text_pressed));
    }
    if ((dirtyFlags & 0xe0L) != 0) {
        BindingAdapters.setVisibleOrGone(contentContainer, viewModelHasMultipleItemsAvailableValue);
    }
    if ((dirtyFlags & 0xc1L) != 0) {
        BindingAdapters.setVisibleOrGone(loadingView, viewModelIsErrorValue);
    }
    if ((dirtyFlags & 0xc4L) != 0) {
        BindingAdapters.setVisibleOrGone(this.recyclerView, viewModelIsContentValue);
    }
    executeBindingsOn(headerLayout);
  }
}
