/*
 * Binds NpcAlbumDetailViewModel to a list screen: its title LiveData fills emptyText, and its two
 * loading LiveData show or hide leftLoading and rightLoading. setViewModel and the three LiveData
 * callbacks each set one bit and schedule a rebind. executeBindings takes and clears the bits,
 * re-reads the LiveData, re-registers them in slots 0 to 2, and updates only the dirty views.
 * Bits: 0x1 title, 0x2 related loading, 0x4 loading, 0x8 view model, 0x10 full invalidation.
 */
package app.databinding;

import android.view.View;

import album.detail.NpcAlbumDetailViewModel;
import app.ui.binding.BindingAdapters;
import androidx.databinding.adapters.TextViewBindingAdapter;

public final class FeedListBinding extends LoadingListBinding2  {

    public static final android.util.SparseIntArray VIEW_ID_MAP = new android.util.SparseIntArray();
    static {
        VIEW_ID_MAP.put(com.alnolin.common.legolife.R.id.list, 4);
        VIEW_ID_MAP.put(com.alnolin.common.legolife.R.id.header_container, 5);
        VIEW_ID_MAP.put(com.alnolin.common.legolife.R.id.button_up, 6);
        VIEW_ID_MAP.put(com.alnolin.common.legolife.R.id.related_feed, 7);
        VIEW_ID_MAP.put(com.alnolin.common.legolife.R.id.guideline, 8);
    }

    public FeedListBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, null, VIEW_ID_MAP));
    }
    private FeedListBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of observable slots and must cover slots 0, 1 and 2, used by
        // updateLiveDataRegistration and onFieldChange.
        super(bindingComponent, root, 3
            , (android.widget.ImageView) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (com.alnolin.common.legolife.ui.animations.BrickLoadingAnimationView) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (com.alnolin.common.legolife.ui.animations.BrickLoadingAnimationView) bindings[3]
            , (android.widget.TextView) bindings[1]
            );
        this.detailContainer.setTag(null);
        this.leftLoading.setTag(null);
        this.rightLoading.setTag(null);
        this.emptyText.setTag(null);
        root.setTag(com.alnolin.common.legolife.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        // The flags are copied and zeroed inside the lock, so a change that arrives during the
        // update sets a fresh bit for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
                dirtyFlags = mDirtyFlags;
                mDirtyFlags = 0;
        }
        NpcAlbumDetailViewModel viewModel = this.viewModel;

        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelRelatedLoading = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelTitle = null;
        java.lang.Boolean viewModelLoadingGetValue = null;
        java.lang.Boolean viewModelRelatedLoadingGetValue = null;
        boolean viewModelRelatedLoadingViewBindingSafeUnboxViewModelLoadingGetValue = false;
        boolean viewModelLoadingGetValueViewBindingSafeUnboxViewModelRelatedLoadingGetValue = false;
        java.lang.String viewModelTitleGetValue = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelLoading = null;

        // 0x1f matches any of the five bits. Each inner mask pairs one LiveData bit with the
        // view-model bit 0x8 and the full-invalidation bit 0x10; for example, 0x19 is 0x1 | 0x8 |
        // 0x10.
        if ((dirtyFlags & 0x1fL) != 0) {


            if ((dirtyFlags & 0x19L) != 0) {
                        viewModelTitle = ((viewModel != null) ? viewModel.getTitle() : null);

                        // Slot 0 must match case 0 in onFieldChange, which sets bit 0x1 when this LiveData
                        // changes. Re-registering here follows a replaced view model to its new
                        // LiveData.
                        updateLiveDataRegistration(0, viewModelTitle);

                        viewModelTitleGetValue = ((viewModelTitle != null) ? (viewModelTitle.getValue()) : null);
            }
            if ((dirtyFlags & 0x1aL) != 0) {
                // With no view model this is null, and registering null in slot 1 drops the
                // observer on any earlier LiveData.
                viewModelRelatedLoading = ((viewModel != null) ? viewModel.getRelatedLoading() : null);

                    updateLiveDataRegistration(1, viewModelRelatedLoading);

                viewModelRelatedLoadingGetValue = ((viewModelRelatedLoading != null) ? (viewModelRelatedLoading.getValue()) : null);

                // safeUnbox turns a null or unset value into false, so the view stays gone until
                // the LiveData holds true.
                viewModelRelatedLoadingViewBindingSafeUnboxViewModelLoadingGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelRelatedLoadingGetValue);
            }
            if ((dirtyFlags & 0x1cL) != 0) {
                viewModelLoading = ((viewModel != null) ? viewModel.getLoading() : null);

                    updateLiveDataRegistration(2, viewModelLoading);

                viewModelLoadingGetValue = ((viewModelLoading != null) ? (viewModelLoading.getValue()) : null);

                viewModelLoadingGetValueViewBindingSafeUnboxViewModelRelatedLoadingGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelLoadingGetValue);
            }
        }
        // Example: only the loading LiveData changed, so the flags are 0x4. 0x4 & 0x1c is nonzero,
        // while 0x4 & 0x1a and 0x4 & 0x19 are zero, so only leftLoading is updated.
        if ((dirtyFlags & 0x1cL) != 0) {
                // leftLoading follows getLoading and rightLoading follows getRelatedLoading.
                BindingAdapters.setVisibleOrGone(this.leftLoading, viewModelLoadingGetValueViewBindingSafeUnboxViewModelRelatedLoadingGetValue);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
                BindingAdapters.setVisibleOrGone(this.rightLoading, viewModelRelatedLoadingViewBindingSafeUnboxViewModelLoadingGetValue);
        }
        if ((dirtyFlags & 0x19L) != 0) {
                // A null title, from a missing view model or an unset LiveData, is passed straight
                // to the text view.
                TextViewBindingAdapter.setText(this.emptyText, viewModelTitleGetValue);
        }
    }
    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // 0x10 alone matches every mask in executeBindings, so all three views are refreshed.
            mDirtyFlags = 0x10L;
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
    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only variable id 26 is accepted; any other id makes the method return false.
        if (26 == variableId) {
            setViewModel((NpcAlbumDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setViewModel(NpcAlbumDetailViewModel ViewModel) {
        // The view model is stored before its bit is set, so the rebind reads the new value.
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(26);
        requestRebind();
    }


    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The case numbers are the registration slots from executeBindings: 0 is title, 1 is
        // related loading and 2 is loading.
        switch (localFieldId) {
        case 0 :
            return onChangeViewModelTitle((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
        case 1 :
            return onChangeViewModelRelatedLoading((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        case 2 :
            return onChangeViewModelLoading((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelTitle(androidx.lifecycle.LiveData<java.lang.String> ViewModelTitle, int fieldId) {
        // Only fieldId 0 sets the bit. Returning true makes the caller schedule a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelRelatedLoading(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelRelatedLoading, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLoading(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelLoading, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Every bit is set at construction; the constructor's invalidateAll then narrows this to 0x10.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
}
