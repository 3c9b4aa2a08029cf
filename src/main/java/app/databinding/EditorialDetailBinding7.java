/*
 * Binds a poll view model to a detail screen made of a header view, a main loading view and a
 * related-content loading view. The view model has dirty bit 32, and each of five LiveData values
 * has its own bit from 1 to 16, set by onFieldChange() when that LiveData emits. executeBindings()
 * takes a snapshot of the bits, then re-reads and re-registers only the LiveData whose mask
 * matches. Each view is written under the same mask as its value, so a value that was not
 * recomputed is never written over with a default.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import app.group.GroupColor;
import app.imageloading.ImageLoader;
import app.ui.binding.BindingAdapters;
import util.AppUtils;
import header.HeaderItem;
import poll.detail.PollDetailViewModel;

import com.alnolin.common.legolife.feature.detail.common.view.EditorialDetailHeaderView;
import com.alnolin.common.legolife.ui.animations.BrickLoadingAnimationView;

public final class EditorialDetailBinding7 extends EditorialDetailBinding5 {

    /**
     * Three views without bindings (list, related feed and guideline) are captured by their ids
     * into slots 4, 5 and 6.
     */
    public static final SparseIntArray sViewsWithIds;
    // Bits 1-16: the observed LiveData fields, bit 32: view model, bit 64: full rebind.
    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds = new SparseIntArray();
        int listIndex = 4;
        int listId = com.alnolin.common.legolife.R.id.list;
        sViewsWithIds.put(listId, listIndex);
        int relatedFeedIndex = 5;
        int relatedFeedId = com.alnolin.common.legolife.R.id.related_feed;
        sViewsWithIds.put(relatedFeedId, relatedFeedIndex);
        int guidelineIndex = 6;
        int guidelineId = com.alnolin.common.legolife.R.id.guideline;
        sViewsWithIds.put(guidelineId, guidelineIndex);
    }

    public EditorialDetailBinding7(androidx.databinding.DataBindingComponent component, View root) {
        // The 7 is the size of the array that mapBindings() fills: slots 0 to 3 hold the bound
        // views and slots 4 to 6 the ids above.
        this(component, root, ViewDataBinding.mapBindings(component, root, 7, null, sViewsWithIds));
    }

    private EditorialDetailBinding7(androidx.databinding.DataBindingComponent component, View root, Object[] objArr) {
        // The 5 matches the five local field ids, 0 to 4, that onFieldChange() dispatches. Each id owns one of
        // bits 1 to 16.
        super(component, root, 5, (ConstraintLayout) objArr[0], (EditorialDetailHeaderView) objArr[1],
                (RecyclerView) objArr[4], (BrickLoadingAnimationView) objArr[2], (RecyclerView) objArr[5],
                (BrickLoadingAnimationView) objArr[3]);
        int guidelineIndex = 6;
        Guideline guideline = (Guideline) objArr[guidelineIndex];
        // Clears the tags that mapBindings() read on the bound views.
        this.container.setTag(null);
        this.header.setTag(null);
        this.loadingView.setTag(null);
        this.relatedLoadingView.setTag(null);
        root.setTag(com.alnolin.common.legolife.R.id.dataBinding, this);
        // Only bit 64 is set, and it is in every mask executeBindings() tests, so the first pass performs every
        // view update.
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // The field starts at -1, so this is true even before invalidateAll() runs.
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 64L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int flag) {
        // Local ids 0 to 4 match the updateLiveDataRegistration() calls in executeBindings(): 0
        // related loading, 1 owner, 2 state, 3 description, 4 loading.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelIsRelatedLoading((LiveData) object, flag);
            case 1:
                return onChangeViewModelPollOwner((LiveData) object, flag);
            case 2:
                return onChangeViewModelPollState((LiveData) object, flag);
            case 3:
                return onChangeViewModelPollDescription((LiveData) object, flag);
            case 4:
                return onChangeViewModelIsLoading((LiveData) object, flag);
            default:
                return false;
        }
    }

    /**
     * Each of these handlers acts only on fieldId 0: it sets its one bit under the lock and
     * returns true, so the base class requests a rebind. Any other fieldId returns false.
     */
    private boolean onChangeViewModelIsRelatedLoading(LiveData<Boolean> LiveData, int flag) {
        boolean flag2 = false;
        if (flag == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
            }
            flag2 = true;
        }
        return flag2;
    }

    private boolean onChangeViewModelPollOwner(LiveData<HeaderItem> LiveData, int flag) {
        boolean flag2 = false;
        if (flag == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 2L;
            }
            flag2 = true;
        }
        return flag2;
    }

    private boolean onChangeViewModelPollState(LiveData<GroupColor> LiveData, int flag) {
        boolean flag2 = false;
        if (flag == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 4L;
            }
            flag2 = true;
        }
        return flag2;
    }

    private boolean onChangeViewModelPollDescription(LiveData<String> LiveData, int flag) {
        boolean flag2 = false;
        if (flag == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 8L;
            }
            flag2 = true;
        }
        return flag2;
    }

    private boolean onChangeViewModelIsLoading(LiveData<Boolean> LiveData, int flag) {
        boolean flag2 = false;
        if (flag == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 16L;
            }
            flag2 = true;
        }
        return flag2;
    }

    @Override
    public final boolean setVariable(int variableId, Object value) {
        boolean flag = true;
        // Only variable id 26 is accepted; any other id returns false.
        int i = 26;
        if (i == variableId) {
            setViewModel((PollDetailViewModel) value);
        } else {
            flag = false;
        }
        return flag;
    }

    @Override
    public final void setViewModel(PollDetailViewModel Viewmodel) {
        // Bit 32 is in all five value masks, so a new view model makes the next pass re-read and
        // re-register every LiveData, which replaces the observers on the old ones.
        this.viewModel = Viewmodel;
        synchronized (this) {
            this.mDirtyFlags |= 32L;
        }
        notifyPropertyChanged(26);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // The snapshot is taken and cleared under the lock, so a change that arrives mid-pass sets
        // bits for the following pass.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        PollDetailViewModel Viewmodel = this.viewModel;
        boolean relatedLoadingVal;
        HeaderItem pollOwnerVal;
        String primaryColor;
        String pollDescriptionVal;
        boolean loadingVal;
        ImageLoader imageLoader;
        // 127 is bits 1 to 64 together; when none of them is set, every value keeps its default
        // and no view is written below.
        if ((dirtyFlags & 127) != 0) {
            // 97 is 1, 32 and 64, so the related-loading flag is re-read on its own emission, on a
            // new view model or on a full rebind. Masks 98, 100, 104 and 112 have the same shape
            // for bits 2, 4, 8 and 16.
            if ((dirtyFlags & 97) != 0) {
                LiveData isRelatedLoading = null;
                if (Viewmodel != null) {
                    isRelatedLoading = Viewmodel.isRelatedLoading();
                }
                // Registers the observer under local id 0; a null LiveData, as when the view model
                // is null, unregisters it.
                updateLiveDataRegistration(0, isRelatedLoading);
                // safeUnbox() turns a missing value into false, so a null LiveData or an unset
                // value hides the view.
                relatedLoadingVal = ViewDataBinding.safeUnbox(
                        isRelatedLoading != null ? (Boolean) isRelatedLoading.getValue() : null);
            } else {
                relatedLoadingVal = false;
            }
            if ((dirtyFlags & 98) != 0) {
                LiveData pollOwner;
                if (Viewmodel != null) {
                    pollOwner = Viewmodel.getPollOwner();
                    // The image loader is read only under mask 98, so it is refreshed together
                    // with the owner and never on its own.
                    imageLoader = Viewmodel.getImageLoader();
                } else {
                    pollOwner = null;
                    imageLoader = null;
                }
                updateLiveDataRegistration(1, pollOwner);
                pollOwnerVal = pollOwner != null ? (HeaderItem) pollOwner.getValue() : null;
            } else {
                pollOwnerVal = null;
                imageLoader = null;
            }
            if ((dirtyFlags & 100) != 0) {
                LiveData pollState = null;
                if (Viewmodel != null) {
                    pollState = Viewmodel.getPollState();
                }
                updateLiveDataRegistration(2, pollState);
                GroupColor groupColor = null;
                if (pollState != null) {
                    groupColor = (GroupColor) pollState.getValue();
                }
                // A missing state or a missing color leaves primaryColor null, and that null is
                // still passed to the header.
                if (groupColor != null) {
                    primaryColor = groupColor.getPrimary();
                } else {
                    primaryColor = null;
                }
            } else {
                primaryColor = null;
            }
            if ((dirtyFlags & 104) != 0) {
                LiveData pollDescription = null;
                if (Viewmodel != null) {
                    pollDescription = Viewmodel.getPollDescription();
                }
                updateLiveDataRegistration(3, pollDescription);
                if (pollDescription != null) {
                    pollDescriptionVal = (String) pollDescription.getValue();
                } else {
                    pollDescriptionVal = null;
                }
            } else {
                pollDescriptionVal = null;
            }
            if ((dirtyFlags & 112) != 0) {
                LiveData isLoading = null;
                if (Viewmodel != null) {
                    isLoading = Viewmodel.isLoading();
                }
                updateLiveDataRegistration(4, isLoading);
                loadingVal = ViewDataBinding.safeUnbox(isLoading != null ? (Boolean) isLoading.getValue() : null);
            } else {
                loadingVal = false;
            }
        } else {
            imageLoader = null;
            relatedLoadingVal = false;
            pollOwnerVal = null;
            pollDescriptionVal = null;
            loadingVal = false;
            primaryColor = null;
        }
        // Example: an isLoading emission sets bit 16. Only mask 112 matches, so of these writes
        // only the loadingView visibility changes.
        if ((dirtyFlags & 100) != 0) {
            this.header.setBackgroundColor(primaryColor);
        }
        if ((dirtyFlags & 104) != 0) {
            this.header.setTitle(pollDescriptionVal);
        }
        if ((dirtyFlags & 98) != 0) {
            // The owner and image loader go to the header together in one call, after its color
            // and title have been set.
            AppUtils.bindEditorialHeader(this.header, pollOwnerVal, imageLoader);
        }
        if ((dirtyFlags & 112) != 0) {
            BindingAdapters.setVisibleOrGone(this.loadingView, loadingVal);
        }
        if ((dirtyFlags & 97) != 0) {
            BindingAdapters.setVisibleOrGone(this.relatedLoadingView, relatedLoadingVal);
        }
    }
}
