/*
 * Binds the editorial detail screen to a VideoDetailViewModel: a loading view, a header view and a
 * list. setViewModel and onFieldChange mark dirty bits, and requestRebind schedules a pass.
 * executeBindings() then reads four LiveData values from the view model, re-registers each in its
 * observer slot and pushes the values into the header and loading views. Each view update is
 * guarded by a mask that combines its LiveData bit with the view model bit 16 and the full-rebind
 * bit 32, so one changed value touches only its own view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import app.group.GroupColor;
import app.imageloading.ImageLoader;
import util.AppUtils;
import app.ui.binding.BindingAdapters;
import com.alnolin.common.legolife.feature.detail.common.view.EditorialDetailHeaderView;
import com.alnolin.common.legolife.ui.animations.BrickLoadingAnimationView;
import header.HeaderItem;
import video.detail.VideoDetailViewModel;

public final class EditorialDetailBinding2 extends EditorialDetailBinding {

    /**
     * Only the list has an id entry, in slot 3. The root, the loading view and the header view in
     * slots 0 to 2 are located without one.
     */
    public static final SparseIntArray viewIds;

    // Bits 0-3 track the view model's LiveData fields, bit 4 the view model, bit 5 a full rebind.
    public long mDirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIds = sparseIntArray;
        sparseIntArray.put(com.alnolin.common.legolife.R.id.list, 3);
    }

    public EditorialDetailBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, viewIds));
    }

    private EditorialDetailBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of observed slots, matching the four LiveData registrations in
        // executeBindings(). The two trailing nulls fill superclass parameters with nothing.
        super(bindingComponent, root, 4, (ConstraintLayout) bindings[0], (EditorialDetailHeaderView) bindings[2],
                (RecyclerView) bindings[3], (BrickLoadingAnimationView) bindings[1], null, null);
        // This all-bits value does not survive construction, because invalidateAll() below replaces it with
        // the single full-rebind bit 32.
        this.mDirtyFlags = -1L;
        this.container.setTag(null);
        this.headerView.setTag(null);
        this.loadingView.setTag(null);
        root.setTag(com.alnolin.common.legolife.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 32L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slots 0 to 3 map to bits 1, 2, 4 and 8 in turn. Only fieldId 0 counts, so any other
        // field id from the same object is declined with false.
        if (localFieldId == 0) {
            LiveData<Boolean> liveData = (LiveData) object;
            if (fieldId != 0) {
                return false;
            }
            synchronized (this) {
                this.mDirtyFlags |= 1L;
            }
            return true;
        } else if (localFieldId == 1) {
            LiveData<String> liveData2 = (LiveData) object;
            if (fieldId != 0) {
                return false;
            }
            synchronized (this) {
                this.mDirtyFlags |= 2L;
            }
            return true;
        } else if (localFieldId == 2) {
            LiveData<HeaderItem> liveData3 = (LiveData) object;
            if (fieldId != 0) {
                return false;
            }
            synchronized (this) {
                this.mDirtyFlags |= 4L;
            }
            return true;
        } else if (localFieldId != 3) {
            // Slot ids above 3 are not observed by this binding, so the change is declined.
            return false;
        } else {
            LiveData<GroupColor> liveData4 = (LiveData) object;
            if (fieldId != 0) {
                return false;
            }
            synchronized (this) {
                this.mDirtyFlags |= 8L;
            }
            return true;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean setVariable(int variableId, Object variable) {
        // Only variable id 26 is handled, the same id setViewModel passes to notifyPropertyChanged().
        if (26 != variableId) {
            return false;
        }
        setViewModel((VideoDetailViewModel) variable);
        return true;
    }

    @Override
    public final void setViewModel(VideoDetailViewModel viewModel) {
        // The field is written before bit 16 is set, so executeBindings() reads the new view model once it sees
        // the bit.
        this.viewModel = viewModel;
        synchronized (this) {
            this.mDirtyFlags |= 16L;
        }
        notifyPropertyChanged(26);
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void executeBindings() {
        long dirty;
        synchronized (this) {
            // Flags are copied and cleared in one locked step. A change signalled while executeBindings() runs
            // sets fresh bits for a later pass instead of being lost.
            dirty = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        VideoDetailViewModel viewModel = this.viewModel;
        boolean isLoading = false;
        String title;
        ImageLoader imageLoader;
        HeaderItem headerItem;
        String primary;
        // 63 covers every bit, so when none is set nothing is read and no view is touched.
        if ((63 & dirty) != 0) {
            // Mask 49 is bits 32, 16 and 1: a full rebind, a new view model or a loading change.
            if ((dirty & 49) != 0) {
                LiveData<Boolean> loadingData;
                if (viewModel != null) {
                    loadingData = viewModel.isLoading();
                } else {
                    loadingData = null;
                }
                // Slot 0 here pairs with localFieldId 0 in onFieldChange, which sets bit 1 for this same
                // Boolean LiveData.
                updateLiveDataRegistration(0, loadingData);
                // safeUnbox turns a null Boolean into false, so a missing view model or a LiveData
                // without a value passes false to the loading view.
                isLoading = ViewDataBinding.safeUnbox(loadingData != null ? (Boolean) loadingData.getValue() : null);
            }
            if ((50 & dirty) != 0) {
                LiveData<String> titleData;
                if (viewModel != null) {
                    titleData = viewModel.getVideoTitle();
                } else {
                    titleData = null;
                }
                // Registering again for slot 1 moves observation to the current view model's title
                // LiveData, so its later changes set bit 2.
                updateLiveDataRegistration(1, titleData);
                if (titleData != null) {
                    title = (String) titleData.getValue();
                } else {
                    title = null;
                }
            } else {
                title = null;
            }
            if ((52 & dirty) != 0) {
                LiveData<HeaderItem> headerData;
                if (viewModel != null) {
                    headerData = viewModel.getVideoStatus();
                    // The image loader is not observed. It is read again only when mask 52
                    // matches.
                    imageLoader = viewModel.getImageLoader();
                } else {
                    headerData = null;
                    imageLoader = null;
                }
                updateLiveDataRegistration(2, headerData);
                headerItem = headerData != null ? (HeaderItem) headerData.getValue() : null;
            } else {
                headerItem = null;
                imageLoader = null;
            }
            // Mask 56 pairs bit 8 from the metadata LiveData with the view model bit and the
            // full-rebind bit.
            if ((dirty & 56) != 0) {
                LiveData<GroupColor> colorData;
                if (viewModel != null) {
                    colorData = viewModel.getVideoMetadata();
                } else {
                    colorData = null;
                }
                updateLiveDataRegistration(3, colorData);
                GroupColor metadata;
                if (colorData != null) {
                    metadata = (GroupColor) colorData.getValue();
                } else {
                    metadata = null;
                }
                if (metadata != null) {
                    // A missing view model, LiveData value or metadata object each leave primary
                    // null, and the header receives it as it is.
                    primary = metadata.getPrimary();
                } else {
                    primary = null;
                }
            } else {
                primary = null;
            }
        } else {
            primary = null;
            title = null;
            headerItem = null;
            imageLoader = null;
        }
        // Example: if only the title LiveData fires, dirty is 2. Of the masks 56, 50, 52 and 49
        // only 50 contains it, so only setTitle runs.
        if ((dirty & 56) != 0) {
            this.headerView.setBackgroundColor(primary);
        }
        if ((dirty & 50) != 0) {
            this.headerView.setTitle(title);
        }
        if ((52 & dirty) != 0) {
            // The header item and the image loader are applied together, and both come from the
            // mask 52 branch.
            AppUtils.bindEditorialHeader(this.headerView, headerItem, imageLoader);
        }
        if ((dirty & 49) != 0) {
            BindingAdapters.setVisibleOrGone(this.loadingView, isLoading);
        }
    }
}
