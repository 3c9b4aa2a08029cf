/*
 * Binds a swipe-refresh list screen to a LeafSubmissionsViewModel set under variable id 26. The
 * view model's isRefreshing LiveData drives the loading view, and its group colors tint the back
 * icon, second image, title text and container background. Setting the model, a full invalidation
 * and an isRefreshing change each set one bit in mDirtyFlags. executeBindings copies and clears
 * the flags under the instance lock and updates only the views those bits cover.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import app.group.GroupColor;
import app.ui.binding.BindingAdapters;
import com.alnolin.common.legolife.ui.animations.BrickLoadingAnimationView;
import com.alnolin.swiperefresh.CustomSwipeRefreshLayout;
import cyvolor.LeafSubmissionsViewModel;

public final class SwipeRefreshListBinding extends RecyclerRefreshBinding {
    /**
     * Only the refresh layout (6) and recycler (7) are found by id; the views at 1 to 5 are placed
     * by mapBindings, and index 0 is the root.
     */
    public static final SparseIntArray VIEW_IDS;

    /**
     * Bits: 0x1 isRefreshing changed (slot 0), 0x2 new view model, 0x4 full invalidation.
     */
    public long mDirtyFlags = -1;
    public SwipeRefreshListBinding(DataBindingComponent bindingComponent, View root) {
        this (bindingComponent, root, mapBindings(bindingComponent, root, 8, null, VIEW_IDS));
    }
    private SwipeRefreshListBinding(DataBindingComponent bindingComponent, View root,
                                 Object[] bindings) {
        super(bindingComponent, root, (BrickLoadingAnimationView) bindings[5]
                , (ImageView) bindings[3]
                , (ImageView) bindings[4]
                , (RecyclerView) bindings[7]
                , (CustomSwipeRefreshLayout) bindings[6]
                , (TextView) bindings[2]
                , (FrameLayout) bindings[1]
                );
        this.loadingView.setTag(null);
        this.imageView.setTag(null);
        this.secondImageView.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.titleView.setTag(null);
        this.container.setTag(null);
        root.setTag(com.alnolin.common.legolife.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is in both masks 0x7 and 0x6, so the next pass rebinds colors and loading
                // state.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // 26 is the only accepted id; any other leaves the model unchanged and returns false.
        if (26 == variableId) {
            setViewModel((LeafSubmissionsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 matches the isRefreshing registration in executeBindings; other slots report no
        // change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsRefreshing((LiveData<Boolean>) object,
                        fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelIsRefreshing(LiveData<Boolean> ViewModelIsRefreshing, int fieldId) {
        // LiveData changes arrive with fieldId 0; other ids are ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LeafSubmissionsViewModel viewModel = this.mViewModel;
        // 0x7 covers every bit, so isRefreshing is re-read and re-registered on every pass that
        // has work.
        long refreshDirtyFlags = dirtyFlags & 0x7L;
        boolean viewModelIsRefreshing = false;
        String viewModelGroupColorPrimary = null;
        String viewModelGroupColorSecondary;

        if (refreshDirtyFlags != 0) {

            // Colors are re-read only for a new model or a full pass (0x6). An isRefreshing change
            // alone leaves them null, but the 0x6 check below then skips the color views.
            if ((dirtyFlags & 0x6L) != 0) {

                    // read viewModel.groupColor
                    GroupColor viewModelGroupColor = (viewModel != null) ? viewModel.getGroupColor() : null;

                    if (viewModelGroupColor != null) {
                        viewModelGroupColorPrimary = viewModelGroupColor.getPrimary();
                        viewModelGroupColorSecondary = viewModelGroupColor.getSecondary();
                    } else {
                        viewModelGroupColorSecondary = null;
                        viewModelGroupColorPrimary = null;
                    }
            } else {
                    viewModelGroupColorSecondary = null;
                    viewModelGroupColorPrimary = null;
            }

                // read viewModel.isRefreshing
                LiveData viewModelIsRefreshing1 = (viewModel != null) ? viewModel.isRefreshing() : null;
                // Registering on each pass keeps slot 0 pointed at the current model's LiveData; a
                // null model gives null, and safeUnbox then yields false.
                updateLiveDataRegistration(0, viewModelIsRefreshing1);
                viewModelIsRefreshing = safeUnbox((viewModelIsRefreshing1 != null) ? (Boolean) viewModelIsRefreshing1.getValue() : null);
        } else {
                // With no flags set, primary and isRefreshing keep their initial null and false,
                // and no view is touched below.
                viewModelGroupColorSecondary = null;
        }
        if (refreshDirtyFlags != 0) {

            BindingAdapters.setVisibleOrGone(this.loadingView, viewModelIsRefreshing);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // Three of the four views follow the primary color; only the second image uses the
            // secondary one. For example, a null GroupColor passes null to all four adapters.
            BindingAdapters.setBackIconForColor(this.imageView, viewModelGroupColorPrimary);
            BindingAdapters.setColorFilterHex(this.secondImageView, viewModelGroupColorSecondary);
            BindingAdapters.setTextColorForBackground(this.titleView, viewModelGroupColorPrimary);
            BindingAdapters.setBackgroundColorHex(this.container, viewModelGroupColorPrimary);
        }
    }

    @Override
    public void setViewModel(LeafSubmissionsViewModel ViewModel) {
        // The field is written before the flag and the rebind request, so the next pass reads the
        // new model.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }

    static {
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(com.alnolin.common.legolife.R.id.swipe_refresh_layout, 6);
        VIEW_IDS.put(com.alnolin.common.legolife.R.id.recycler, 7);
    }

}
