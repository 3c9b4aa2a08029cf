/*
 * Binds an album detail view model's title and loading LiveData to a layout, writing the title
 * into emptyText and the loading flag into the visibility of leftLoading. setViewModel() sets bit
 * 4, and each LiveData emission sets its own bit through onFieldChange(). executeBindings() then
 * re-reads, re-registers and writes only the values whose mask matches the snapshot of bits.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import album.detail.NpcAlbumDetailViewModel;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;
import app.ui.binding.BindingAdapters;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.alnolin.common.legolife.ui.animations.BrickLoadingAnimationView;

public final class ListHeaderBinding extends LoadingListBinding2 {

    /**
     * The list, header container and up button have ids but no bindings; they fill slots 3, 4 and
     * 5.
     */
    public static final SparseIntArray sViewsWithIds;
    // Bit 1: title, bit 2: loading, bit 4: view model, bit 8: full rebind.
    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.alnolin.common.legolife.R.id.list, 3);
        sViewsWithIds.put(com.alnolin.common.legolife.R.id.header_container, 4);
        sViewsWithIds.put(com.alnolin.common.legolife.R.id.button_up, 5);
    }

    public ListHeaderBinding(androidx.databinding.DataBindingComponent component, View root) {
        // Six slots: slots 0 to 2 hold the bound views and slots 3 to 5 the ids above.
        this(component, root, ViewDataBinding.mapBindings(component, root, 6, null, sViewsWithIds));
    }

    private ListHeaderBinding(androidx.databinding.DataBindingComponent component, View root, Object[] objs) {
        // The 2 matches the two local field ids, 0 and 1, that onFieldChange() dispatches.
        super(component, root, 2, (ImageView) objs[5], (ConstraintLayout) objs[0], (ConstraintLayout) objs[4],
                (RecyclerView) objs[3], (BrickLoadingAnimationView) objs[1], null, null, (TextView) objs[2]);
        this.detailContainer.setTag(null);
        this.leftLoading.setTag(null);
        this.emptyText.setTag(null);
        root.setTag(com.alnolin.common.legolife.R.id.dataBinding, this);
        // Sets only the full-rebind bit, 8. It is in every mask executeBindings() tests, so the first pass
        // writes both views.
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int id, Object object, int flag) {
        switch (id) {
            case 0:
                return onChangeViewModelTitle((LiveData) object, flag);
            case 1:
                return onChangeViewModelLoading((LiveData) object, flag);
            default:
                return false;
        }
    }

    private boolean onChangeViewModelTitle(LiveData<String> liveData, int flag) {
        // Only fieldId 0 sets the bit and returns true, which makes the base class request a
        // rebind; other ids return false.
        boolean flag2 = false;
        if (flag == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
            }
            flag2 = true;
        }
        return flag2;
    }

    private boolean onChangeViewModelLoading(LiveData<Boolean> liveData, int flag) {
        boolean flag2 = false;
        if (flag == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 2L;
            }
            flag2 = true;
        }
        return flag2;
    }

    @Override
    public final boolean setVariable(int variableId, Object value) {
        boolean flag = true;
        // Only variable id 26 is handled; other ids return false.
        if (26 == variableId) {
            setViewModel((NpcAlbumDetailViewModel) value);
        } else {
            flag = false;
        }
        return flag;
    }

    @Override
    public final void setViewModel(NpcAlbumDetailViewModel Viewmodel) {
        // Bit 4 is in both masks 13 and 14, so a new view model makes the next pass re-read and
        // re-register both LiveData.
        this.viewModel = Viewmodel;
        synchronized (this) {
            this.mDirtyFlags |= 4L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Clearing under the lock keeps a change made during the pass for the next pass.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        NpcAlbumDetailViewModel npcAlbumDetailViewModel = this.viewModel;
        boolean loadingVal = false;
        String titleVal = null;
        // 15 covers all four bits. 13 is 1, 4 and 8 for the title; 14 is 2, 4 and 8 for loading.
        if ((dirtyFlags & 15) != 0) {
            if ((dirtyFlags & 13) != 0) {
                LiveData title = null;
                if (npcAlbumDetailViewModel != null) {
                    title = npcAlbumDetailViewModel.getTitle();
                }
                updateLiveDataRegistration(0, title);
                // A null view model or LiveData leaves titleVal null, so the text is cleared.
                if (title != null) {
                    titleVal = (String) title.getValue();
                }
            }
            if ((dirtyFlags & 14) != 0) {
                LiveData loading = null;
                if (npcAlbumDetailViewModel != null) {
                    loading = npcAlbumDetailViewModel.getLoading();
                }
                updateLiveDataRegistration(1, loading);
                // safeUnbox() maps a null value to false, which hides leftLoading.
                loadingVal = ViewDataBinding.safeUnbox(loading != null ? (Boolean) loading.getValue() : null);
            }
        }
        // Example: a title emission sets bit 1, so only mask 13 matches; emptyText is rewritten
        // and leftLoading is left as it is.
        if ((dirtyFlags & 14) != 0) {
            BindingAdapters.setVisibleOrGone(this.leftLoading, loadingVal);
        }
        if ((dirtyFlags & 13) != 0) {
            TextViewBindingAdapter.setText(this.emptyText, titleVal);
        }
    }
}
