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

/**
 * Binds a reposts view model. isLoading drives the loading animation, and isEmpty drives the
 * included empty-state layout.
 */
public final class RepostFeedBinding extends LoadingImageBinding {

    public static final ViewDataBinding.e_2 sIncludes;

    public static final SparseIntArray sViewsWithIds;
    // Bit 1: isEmpty, bit 2: isLoading, bit 4: view model, bit 8: full rebind.
    public long mDirtyFlags = -1L;

    public final PlainBinding2 repostEmptyStateBinding;

    static {
        // Uses the same 10 as the constructor's call. Slot 3 here is the one the constructor reads
        // back as repostEmptyStateBinding.
        sIncludes = new ViewDataBinding.e_2(10);
        String[] layouts = {"layout_repost_empty_state"};
        sIncludes.a(1, new int[]{3}, new int[]{com.alnolin.common.legolife.R.layout.layout_repost_empty_state}, layouts);
        sViewsWithIds = new SparseIntArray();
        // Slots 4 to 9 must match the casts in the constructor. Slots 0 to 3 are the root, a
        // FrameLayout, the loading view and the include.
        sViewsWithIds.put(com.alnolin.common.legolife.R.ViewIds.title_container, 4);
        sViewsWithIds.put(com.alnolin.common.legolife.R.ViewIds.title, 5);
        sViewsWithIds.put(com.alnolin.common.legolife.R.ViewIds.button_up, 6);
        sViewsWithIds.put(com.alnolin.common.legolife.R.ViewIds.swipe_refresh_layout, 7);
        sViewsWithIds.put(com.alnolin.common.legolife.R.ViewIds.recycler, 8);
        sViewsWithIds.put(com.alnolin.common.legolife.R.ViewIds.decor, 9);
    }

    public RepostFeedBinding(androidx.databinding.f_2 component, View root) {
        this(component, root, ViewDataBinding.P(component, root, 10, sIncludes, sViewsWithIds));
    }

    private RepostFeedBinding(androidx.databinding.f_2 component, View root, Object[] objArr) {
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
            this.repostEmptyStateBinding.k = this;
        }
        root.setTag(com.alnolin.common.legolife.R.ViewIds.dataBinding, this);
        N();
    }

    @Override
    public final boolean L() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // Also reports pending work when the included empty-state binding has any.
        if (this.repostEmptyStateBinding.L()) {
            return true;
        }
        return false;
    }

    @Override
    public final void N() {
        synchronized (this) {
            this.mDirtyFlags = 8L;
        }
        // The included binding is reset too, so the first pass covers it along with this one.
        this.repostEmptyStateBinding.N();
        T();
    }

    @Override
    public final boolean R(int localFieldId, int fieldId, Object obj2) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModelIsEmpty((LiveData) obj2, fieldId);
            case 1:
                return onChangeViewModelIsLoading((LiveData) obj2, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeViewModelIsEmpty(LiveData<Boolean> LiveData, int fieldId) {
        boolean z;
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
            }
            z = true;
        } else {
            z = false;
        }
        return z;
    }

    private boolean onChangeViewModelIsLoading(LiveData<Boolean> LiveData, int fieldId) {
        boolean z;
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 2L;
            }
            z = true;
        } else {
            z = false;
        }
        return z;
    }

    @Override
    public final void W(androidx.lifecycle.c0_2 obj) {
        super.W(obj);
        this.repostEmptyStateBinding.W(obj);
    }

    @Override
    public final boolean Y(int variableId, Object value) {
        boolean z = true;
        // Only variable id 26 is accepted, as a RepostsViewModel. Other ids return false.
        if (26 == variableId) {
            setViewModel((RepostsViewModel) value);
        } else {
            z = false;
        }
        return z;
    }

    @Override
    public final void setViewModel(RepostsViewModel Viewmodel) {
        this.viewModel = Viewmodel;
        synchronized (this) {
            this.mDirtyFlags |= 4L;
        }
        e(26);
        super.T();
    }

    @Override
    public final void r() {
        long dirtyFlags;
        // Read and clear under one lock, so a change during the pass sets a bit for the next one.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        RepostsViewModel Viewmodel = this.viewModel;
        boolean loadingVal = false;
        boolean emptyVal;
        if ((dirtyFlags & 15) != 0) {
            // 13 is isEmpty, view model and full rebind (1|4|8). 14 is isLoading with the same two
            // bits.
            if ((dirtyFlags & 13) != 0) {
                LiveData isEmpty = null;
                if (Viewmodel != null) {
                    isEmpty = Viewmodel.isEmpty;
                }
                Z(0, isEmpty);
                emptyVal = ViewDataBinding.V(isEmpty != null ? (Boolean) isEmpty.d() : null);
            } else {
                emptyVal = false;
            }
            if ((dirtyFlags & 14) != 0) {
                LiveData isLoading = null;
                if (Viewmodel != null) {
                    isLoading = Viewmodel.isLoading;
                }
                Z(1, isLoading);
                loadingVal = ViewDataBinding.V(isLoading != null ? (Boolean) isLoading.d() : null);
            }
        } else {
            emptyVal = false;
        }
        if ((dirtyFlags & 14) != 0) {
            BindingAdapters.setVisibleOrGone(this.loading, loadingVal);
        }
        if ((dirtyFlags & 13) != 0) {
            BindingAdapters.setVisibleOrGone(this.repostEmptyStateBinding.e, emptyVal);
        }
        // Called on every pass, whether or not any bit of this binding was set.
        this.repostEmptyStateBinding.A();
    }
}
