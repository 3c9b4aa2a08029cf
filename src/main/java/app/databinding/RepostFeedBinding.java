/*
 * Binds a reposts view model to a feed screen. Its isLoading LiveData drives the visibility of the
 * loading view, and its isEmpty LiveData drives the visibility of an included empty-state layout.
 * The included binding, kept in repostEmptyStateBinding, is invalidated, checked for pending work,
 * given the lifecycle owner and executed together with this one. Each emission and setViewModel()
 * set a bit, and executeBindings() acts only on the values whose mask matches.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.BindingAdapters;
import com.alnolin.common.legolife.ui.animations.BrickLoadingAnimationView;
import com.alnolin.swiperefresh.CustomSwipeRefreshLayout;
import repost.RepostsViewModel;

public final class RepostFeedBinding extends LoadingImageBinding {

    /**
     * The empty-state layout is included inside the view at slot 1, and its binding is placed at
     * slot 3 of the ten-slot array.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes;

    /**
     * Six views with ids but no bindings fill slots 4 to 9.
     */
    public static final SparseIntArray sViewsWithIds;
    // Bit 1: isEmpty, bit 2: isLoading, bit 4: view model, bit 8: full rebind.
    public long mDirtyFlags = -1L;

    public final PlainBinding2 repostEmptyStateBinding;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        String[] layouts = {"layout_repost_empty_state"};
        sIncludes.setIncludes(1, layouts, new int[]{3}, new int[]{com.alnolin.common.legolife.R.layout.layout_repost_empty_state});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.alnolin.common.legolife.R.id.title_container, 4);
        sViewsWithIds.put(com.alnolin.common.legolife.R.id.title, 5);
        sViewsWithIds.put(com.alnolin.common.legolife.R.id.button_up, 6);
        sViewsWithIds.put(com.alnolin.common.legolife.R.id.swipe_refresh_layout, 7);
        sViewsWithIds.put(com.alnolin.common.legolife.R.id.recycler, 8);
        sViewsWithIds.put(com.alnolin.common.legolife.R.id.decor, 9);
    }

    public RepostFeedBinding(androidx.databinding.DataBindingComponent component, View root) {
        // Ten slots: 0 a ConstraintLayout, 1 the include's FrameLayout, 2 the loading view, 3 the
        // included binding, 4 to 9 the ids above.
        this(component, root, ViewDataBinding.mapBindings(component, root, 10, sIncludes, sViewsWithIds));
    }

    private RepostFeedBinding(androidx.databinding.DataBindingComponent component, View root, Object[] objArr) {
        super(component, root, (BrickLoadingAnimationView) objArr[2], (ImageView) objArr[6],
                (RecyclerView) objArr[8], (CustomSwipeRefreshLayout) objArr[7]);
        ImageView decor = (ImageView) objArr[9];
        TextView title = (TextView) objArr[5];
        FrameLayout titleContainer = (FrameLayout) objArr[4];
        this.loading.setTag(null);
        ((ConstraintLayout) objArr[0]).setTag(null);
        ((FrameLayout) objArr[1]).setTag(null);
        this.repostEmptyStateBinding = (PlainBinding2) objArr[3];
        if (this.repostEmptyStateBinding != null) {
            // Registers the included binding under this one, so its rebind requests are routed
            // through this binding.
            setContainedBinding(this.repostEmptyStateBinding);
        }
        root.setTag(com.alnolin.common.legolife.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.repostEmptyStateBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 8L;
        }
        // Also invalidates the included binding, so its views are rebound in the same pass.
        this.repostEmptyStateBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModelIsEmpty((LiveData) object, fieldId);
            case 1:
                return onChangeViewModelIsLoading((LiveData) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeViewModelIsEmpty(LiveData<Boolean> liveData, int fieldId) {
        boolean changed;
        // Only fieldId 0 marks the bit and returns true, so a rebind is requested; any other id
        // returns false.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
            }
            changed = true;
        } else {
            changed = false;
        }
        return changed;
    }

    private boolean onChangeViewModelIsLoading(LiveData<Boolean> liveData, int fieldId) {
        boolean changed;
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 2L;
            }
            changed = true;
        } else {
            changed = false;
        }
        return changed;
    }

    @Override
    public final void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.repostEmptyStateBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean setVariable(int variableId, Object value) {
        boolean variableSet = true;
        if (26 == variableId) {
            setViewModel((RepostsViewModel) value);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void setViewModel(RepostsViewModel Viewmodel) {
        this.viewModel = Viewmodel;
        synchronized (this) {
            // Bit 4 is in masks 13 and 14, so both LiveData are re-read from the new view model
            // and re-registered.
            this.mDirtyFlags |= 4L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The snapshot is taken and cleared under the lock, so a change during the pass is
            // kept for the next pass.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        RepostsViewModel Viewmodel = this.viewModel;
        boolean loadingVal = false;
        boolean emptyVal;
        // 15 covers all bits; 13 is 1, 4 and 8 for isEmpty; 14 is 2, 4 and 8 for isLoading.
        if ((dirtyFlags & 15) != 0) {
            if ((dirtyFlags & 13) != 0) {
                LiveData isEmpty = null;
                if (Viewmodel != null) {
                    isEmpty = Viewmodel.isEmpty();
                }
                updateLiveDataRegistration(0, isEmpty);
                // A null view model, LiveData or value unboxes to false, which hides the empty
                // state.
                emptyVal = ViewDataBinding.safeUnbox(isEmpty != null ? (Boolean) isEmpty.getValue() : null);
            } else {
                emptyVal = false;
            }
            if ((dirtyFlags & 14) != 0) {
                LiveData isLoading = null;
                if (Viewmodel != null) {
                    isLoading = Viewmodel.isLoading();
                }
                updateLiveDataRegistration(1, isLoading);
                loadingVal = ViewDataBinding.safeUnbox(isLoading != null ? (Boolean) isLoading.getValue() : null);
            }
        } else {
            emptyVal = false;
        }
        if ((dirtyFlags & 14) != 0) {
            BindingAdapters.setVisibleOrGone(this.loading, loadingVal);
        }
        if ((dirtyFlags & 13) != 0) {
            // Visibility is set on the included layout's root. Example: an isEmpty emission sets
            // bit 1, so only mask 13 matches and only this call runs.
            BindingAdapters.setVisibleOrGone(this.repostEmptyStateBinding.getRoot(), emptyVal);
        }
        // Runs after the writes above, so the included binding's own updates come last in the
        // pass.
        executeBindingsOn(this.repostEmptyStateBinding);
    }
}
