/*
 * Binds a detail screen's header, main loading view and related loading view to five LiveData
 * values from a VideoDetailViewModel. setViewModel sets bit 0x20, each LiveData change sets its
 * own bit from 0x1 to 0x10, and invalidateAll sets 0x40. executeBindings snapshots and clears the
 * bits. For each group whose mask matches, it fetches the LiveData from the model, re-registers
 * the observer under a fixed local id and reads the value, then pushes the values to the views.
 * Every mask includes 0x20 and 0x40, so a new model or a full invalidation refreshes everything.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.ui.binding.BindingAdapters;
import app.group.GroupColor;
import header.HeaderItem;
import app.imageloading.ImageLoader;
import util.AppUtils;
import video.detail.VideoDetailViewModel;

public final class EditorialDetailBinding3 extends EditorialDetailBinding {

    /**
     * Maps guideline, list and related_feed to slots 6, 4 and 5 of the 7-entry bindings array. The
     * other slots have no entry here.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    
    /**
     * Bits: 0x1 isDownloadingRelated, 0x2 videoStatus, 0x4 videoMetadata, 0x8 videoTitle, 0x10
     * isLoading, 0x20 view model, 0x40 full invalidation.
     */
    public long mDirtyFlags = -1L;
    
    static {
        sViewsWithIds.put(com.alnolin.common.legolife.R.id.guideline, 6);
        sViewsWithIds.put(com.alnolin.common.legolife.R.id.list, 4);
        sViewsWithIds.put(com.alnolin.common.legolife.R.id.related_feed, 5);
    }
    
    
    public EditorialDetailBinding3(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }
    private EditorialDetailBinding3(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 5 equals the number of local field ids, 0 to 4, that onFieldChange dispatches on and executeBindings passes to updateLiveDataRegistration.
        super(bindingComponent, root, 5, (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.alnolin.common.legolife.feature.detail.common.view.EditorialDetailHeaderView) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (com.alnolin.common.legolife.ui.animations.BrickLoadingAnimationView) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (com.alnolin.common.legolife.ui.animations.BrickLoadingAnimationView) bindings[3]
            );
        // Mapped view that the binding keeps no field for
        Guideline guideline = (Guideline) bindings[6];
        this.container.setTag(null);
        this.headerView.setTag(null);
        this.loadingView.setTag(null);
        this.relatedLoading.setTag(null);
        root.setTag(com.alnolin.common.legolife.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // 0x40 lies inside every group mask (0x61, 0x62, 0x64, 0x68 and 0x70), so the next
                // pass re-reads and re-registers all five LiveData values.
                mDirtyFlags = 0x40L;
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
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each case number must match the first argument passed to updateLiveDataRegistration for the same LiveData in executeBindings,
        // or a change would mark the wrong bit.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsRelatedAvailable((LiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelVideoStatus((LiveData<HeaderItem>) object, fieldId);
            case 2 :
                return onChangeViewModelVideoMetadata((LiveData<GroupColor>) object, fieldId);
            case 3 :
                return onChangeViewModelVideoTitle((LiveData<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelIsLoading((LiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelIsRelatedAvailable(LiveData<java.lang.Boolean> ViewModelIsRelatedAvailable, int fieldId) {
        // This handler and the four below share one rule: only field id 0 marks their bit. Any
        // other id returns false, so no rebind is requested.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelVideoStatus(LiveData<HeaderItem> ViewModelVideoStatus, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelVideoMetadata(LiveData<GroupColor> ViewModelVideoMetadata, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelVideoTitle(LiveData<java.lang.String> ViewModelVideoTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsLoading(LiveData<java.lang.Boolean> ViewModelIsLoading, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Only id 26 is accepted, and any other id returns false. A value of another type throws
        // ClassCastException at the cast.
        switch(variableId) {
            case 26 :
                setViewModel((VideoDetailViewModel) variable);
                return true;
        }
        return false;
    }

    @Override
    public final void setViewModel(VideoDetailViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // Bit 0x20 lies in every group mask, so swapping the model fetches all five LiveData
            // objects again and moves the observers onto the new ones.
            mDirtyFlags |= 0x20L;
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
        VideoDetailViewModel viewModel = this.viewModel;
        LiveData<HeaderItem> viewModelVideoStatus = null;
        LiveData<java.lang.Boolean> viewModelIsRelatedAvailable = null;
        LiveData<GroupColor> viewModelVideoMetadata = null;
        LiveData<java.lang.String> viewModelVideoTitle = null;
        LiveData<java.lang.Boolean> viewModelIsLoading = null;
        GroupColor viewModelVideoMetadataGetValue = null;
        java.lang.String GroupColorPrimary = null;
        HeaderItem viewModelVideoStatusGetValue = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelIsRelatedAvailableGetValue = false;
        java.lang.String viewModelVideoTitleGetValue = null;
        ImageLoader viewModelImageLoader = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelIsLoadingGetValue = false;

        // 0x7f is the union of all seven bits. If none is set, nothing is read, and the writes
        // below are skipped by their own masks.
        if ((dirtyFlags & 0x7fL) != 0) {


                // Mask 0x61 is this value's bit 0x1 plus 0x20 and 0x40. Example: a model swap
                // alone leaves 0x20, and 0x20 & 0x61 = 0x20, so this block runs.
                if ((dirtyFlags & 0x61L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.isDownloadingRelated
                            viewModelIsRelatedAvailable = viewModel.isDownloadingRelated();
                        }
                        // Observes the new LiveData under id 0 and drops the one held before in
                        // that slot, and a null LiveData only unregisters. safeUnbox then turns a
                        // missing LiveData or a null value into false.
                        this.updateLiveDataRegistration(0, viewModelIsRelatedAvailable);
                        // read viewModel.isDownloadingRelated.getValue()
                        androidxDatabindingViewDataBindingSafeUnboxViewModelIsRelatedAvailableGetValue = ViewDataBinding.safeUnbox(viewModelIsRelatedAvailable != null ? (java.lang.Boolean) viewModelIsRelatedAvailable.getValue() : null);
                }

                if ((dirtyFlags & 0x62L) != 0) {
                        // The image loader is read in this block, so it is refreshed only when
                        // 0x2, 0x20 or 0x40 is set.
                        if (viewModel != null) {
                            // read viewModel.videoStatus
                            viewModelVideoStatus = viewModel.getVideoStatus();
                            // read viewModel.imageLoader
                            viewModelImageLoader = viewModel.getImageLoader();
                        }
                        this.updateLiveDataRegistration(1, viewModelVideoStatus);
                        // read viewModel.videoStatus.getValue()
                        viewModelVideoStatusGetValue = viewModelVideoStatus != null ? (HeaderItem) viewModelVideoStatus.getValue() : null;
                }

                if ((dirtyFlags & 0x64L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.videoMetadata
                            viewModelVideoMetadata = viewModel.getVideoMetadata();
                        }
                        this.updateLiveDataRegistration(2, viewModelVideoMetadata);
                        // A null LiveData or a null value leaves GroupColorPrimary null, and that
                        // null then reaches setBackgroundColor.
                        if (viewModelVideoMetadata != null) {
                            // read viewModel.videoMetadata.getValue()
                            viewModelVideoMetadataGetValue = (GroupColor) viewModelVideoMetadata.getValue();
                        }
                        if (viewModelVideoMetadataGetValue != null) {
                            GroupColorPrimary = viewModelVideoMetadataGetValue.getPrimary();
                        }
                }

                // Mask 0x68 pairs videoTitle's 0x8 with 0x20 and 0x40. A null LiveData or value
                // sends a null title.
                if ((dirtyFlags & 0x68L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.videoTitle
                            viewModelVideoTitle = viewModel.getVideoTitle();
                        }
                        this.updateLiveDataRegistration(3, viewModelVideoTitle);
                        if (viewModelVideoTitle != null) {
                            // read viewModel.videoTitle.getValue()
                            viewModelVideoTitleGetValue = (java.lang.String) viewModelVideoTitle.getValue();
                        }
                }


                // Mask 0x70 pairs isLoading's 0x10 with 0x20 and 0x40.
                if ((dirtyFlags & 0x70L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.isLoading
                            viewModelIsLoading = viewModel.isLoading();
                        }
                        this.updateLiveDataRegistration(4, viewModelIsLoading);
                        // read viewModel.isLoading.getValue()
                        androidxDatabindingViewDataBindingSafeUnboxViewModelIsLoadingGetValue = ViewDataBinding.safeUnbox(viewModelIsLoading != null ? (java.lang.Boolean) viewModelIsLoading.getValue() : null);
                }
        }
        // Each write below reuses the mask of the block that computed its value, so a view is
        // touched only when its input may have changed, and a default from a skipped block is
        // never written.
        if ((dirtyFlags & 0x64L) != 0) {

                    this.headerView.setBackgroundColor(GroupColorPrimary);
        }
        if ((dirtyFlags & 0x68L) != 0) {

                this.headerView.setTitle(viewModelVideoTitleGetValue);
        }
        if ((dirtyFlags & 0x62L) != 0) {

                // The header binding takes both the status value and the image loader, and both
                // come from the 0x62 block.
                AppUtils.bindEditorialHeader(this.headerView, viewModelVideoStatusGetValue, viewModelImageLoader);
        }
        if ((dirtyFlags & 0x70L) != 0) {

                BindingAdapters.setVisibleOrGone(this.loadingView, androidxDatabindingViewDataBindingSafeUnboxViewModelIsLoadingGetValue);
        }
        if ((dirtyFlags & 0x61L) != 0) {

                // relatedLoading follows isDownloadingRelated, which is read in the block under
                // mask 0x61. A missing value is passed as false.
                BindingAdapters.setVisibleOrGone(this.relatedLoading, androidxDatabindingViewDataBindingSafeUnboxViewModelIsRelatedAvailableGetValue);
        }
    }
}
