/*
 * Binds a ChallengeDetailViewModel's five LiveData values into an editorial detail screen. Header
 * color, title and header item go to the EditorialDetailHeaderView, and two booleans show or hide
 * a loading view and a loading overlay. setState stores the model and sets bit 32, and each
 * LiveData change comes in through onFieldChange with its registration index and sets that value's
 * bit. The executeBindings pass reads only the sources whose masks hit the snapshot and
 * re-registers each with updateLiveDataRegistration, so later changes keep reaching onFieldChange;
 * only then does it update the matching views.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.BindingAdapters;
import app.challenge.detail.ChallengeDetailViewModel;
import com.alnolin.common.legolife.feature.detail.common.view.EditorialDetailHeaderView;
import com.alnolin.common.legolife.ui.animations.BrickLoadingAnimationView;
import app.group.GroupColor;
import header.HeaderItem;
import app.imageloading.ImageLoader;
import util.AppUtils;

public final class RelatedFeedBinding3 extends EditorialDetailListBinding {

    /**
     * The list, the related feed and the guideline are found by id into slots 4 to 6 of a 7-slot
     * array.
     */
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();
    /**
     * Dirty bits: 1 is showLoadingOverlay, 2 headerItem, 4 headerColor, 8 headerTitle, 16
     * showLoading, 32 the view model and 64 a full rebind. Starting at -1 sets every bit until the
     * first executeBindings().
     */
    public long dirtyFlags = -1L;

    static {
        VIEW_IDS.put(com.alnolin.common.legolife.R.id.list, 4);
        VIEW_IDS.put(com.alnolin.common.legolife.R.id.related_feed, 5);
        VIEW_IDS.put(com.alnolin.common.legolife.R.id.guideline, 6);
    }

    public RelatedFeedBinding3(final DataBindingComponent bindingComponent, final View root) {
        // Null here means the layout has no included layouts.
        this(bindingComponent, root,
                ViewDataBinding.mapBindings(bindingComponent, root, 7, null, RelatedFeedBinding3.VIEW_IDS));
    }

    private RelatedFeedBinding3(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        // The 5 passed here matches the five observed indices, 0 to 4, that onFieldChange handles and
        // executeBindings passes to updateLiveDataRegistration.
        super(bindingComponent, root, 5, (ConstraintLayout) bindings[0], (EditorialDetailHeaderView) bindings[1], (RecyclerView) bindings[4], (BrickLoadingAnimationView) bindings[2], (RecyclerView) bindings[5], (BrickLoadingAnimationView) bindings[3]);
        final Guideline guideline = (Guideline) bindings[6];

        // Tags are cleared on the four views that take values; the two RecyclerViews go to the
        // base but nothing in this class binds them.
        this.container.setTag(null);
        this.header.setTag(null);
        this.loadingView.setTag(null);
        this.loadingOverlay.setTag(null);

        root.setTag(com.alnolin.common.legolife.R.id.dataBinding, this);
        this.invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        boolean hasPendingBindings = false;
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        return hasPendingBindings;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // This sets only bit 64. Every mask in executeBindings() includes that bit, so the first pass
            // rebinds everything.
            this.dirtyFlags = 64L;
        }
        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(final int index, final Object object, final int state) {
        boolean hasChanged = false;

        // Going by executeBindings(), index 0 is state.showLoadingOverlay and index 4 is state.showLoading. The
        // handler loadingOverlayBusy sets bit 1, while the executeBindings() local loadingOverlayBusy holds
        // showLoading (bit 16), so go by the index, not the name. Each handler sets its bit and
        // returns true only when the second argument is 0. An index outside 0 to 4 returns false.
        switch (index) {
            case 0:
                hasChanged = loadingOverlayBusy((LiveData) object, state);
                break;
            case 1:
                hasChanged = headerItemHeaderItem((LiveData) object, state);
                break;
            case 2:
                hasChanged = headerItemHeaderColor((LiveData) object, state);
                break;
            case 3:
                hasChanged = headerItemHeaderTitle((LiveData) object, state);
                break;
            case 4:
                hasChanged = loadingOverlayVisible((LiveData) object, state);
                break;
        }

        return hasChanged;
    }

    private boolean loadingOverlayBusy(final LiveData predicate, final int state) {
        boolean hasChanged = false;
        if (state == 0) {
            synchronized (this) {
                this.dirtyFlags = this.dirtyFlags | 1L;
            }
            hasChanged = true;
        }
        return hasChanged;
    }

    /**
     * Bit 2 reruns only the header-item step, which also rereads the image loader.
     */
    private boolean headerItemHeaderItem(final LiveData data, final int commonField) {
        boolean hasChanged = false;
        if (commonField == 0) {
            synchronized (this) {
                this.dirtyFlags = this.dirtyFlags | 2L;
            }
            hasChanged = true;
        }
        return hasChanged;
    }

    /**
     * Bit 4 reruns only the header color step, mask 100.
     */
    private boolean headerItemHeaderColor(final LiveData data, final int commonField) {
        boolean hasChanged = false;
        if (commonField == 0) {
            synchronized (this) {
                this.dirtyFlags = this.dirtyFlags | 4L;
            }
            hasChanged = true;
        }
        return hasChanged;
    }

    /**
     * Bit 8 reruns only the title step, mask 104.
     */
    private boolean headerItemHeaderTitle(final LiveData data, final int commonField) {
        boolean hasChanged = false;
        if (commonField == 0) {
            synchronized (this) {
                this.dirtyFlags = this.dirtyFlags | 8L;
            }
            hasChanged = true;
        }
        return hasChanged;
    }

    /**
     * Bit 16 reruns only the loading view step, mask 112.
     */
    private boolean loadingOverlayVisible(final LiveData predicate, final int state) {
        boolean hasChanged = false;
        if (state == 0) {
            synchronized (this) {
                this.dirtyFlags = this.dirtyFlags | 16L;
            }
            hasChanged = true;
        }
        return hasChanged;
    }

    @Override
    public final boolean setVariable(final int variableId, final Object viewModel) {
        boolean variableSet = true;

        // 26 is the only variable id this binding takes; any other id returns false.
        if (26 == variableId) {
            this.setState((ChallengeDetailViewModel) viewModel);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    @Override
    public final void setState(final ChallengeDetailViewModel state) {
        // The field is written before bit 32 is set, so the next executeBindings() reads the new model.
        this.mState = state;
        synchronized (this) {
            this.dirtyFlags = this.dirtyFlags | 32L;
        }
        // Notifies property-change callbacks registered on this binding for id 26, separately from
        // the rebind that follows.
        this.notifyPropertyChanged(26);
        this.requestRebind();
    }

    @SuppressWarnings("VariableNotUsedInsideIf")
    @Override
    public final void executeBindings() {
        long lastDirtyFlags;
        synchronized (this) {
            lastDirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        // A null model gives null LiveData at every index, which drops each registration and binds
        // null strings and false flags.
        ChallengeDetailViewModel state = this.mState;

        String headerItemHeaderColor = null;
        String headerItemHeaderTitle = null;
        boolean loadingOverlayBusy = false;
        HeaderItem headerItemHeaderItem = null;
        ImageLoader stateImageLoader = null;
        boolean stateLoadingOverlayValueLoadingOverlayVisible1 = false;

        // 127 is the OR of all seven bits. Each inner mask is one LiveData bit plus 32 for a new
        // model and 64 for a full rebind; for example, 97 is 1 + 32 + 64 and 112 is 16 + 32 + 64.
        if ((lastDirtyFlags & 127L) != 0) {
            if ((lastDirtyFlags & 97L) != 0) {
                final LiveData showLoadingOverlay = state != null ? state.getRelatedLoading() : null;
                this.updateLiveDataRegistration(0, showLoadingOverlay);
                // safeUnbox turns a null or unset Boolean into false, so an empty LiveData hides
                // the overlay.
                stateLoadingOverlayValueLoadingOverlayVisible1 = ViewDataBinding.safeUnbox(showLoadingOverlay != null ? (Boolean) showLoadingOverlay.getValue() : null);
            }
            if ((lastDirtyFlags & 98L) != 0) {
                final LiveData headerItem = state != null ? state.getEngagement() : null;
                // The image loader comes from a plain getter and is not registered, so it is
                // refreshed only when bit 2, 32 or 64 reruns this step.
                stateImageLoader = state != null ? state.getImageLoader() : null;
                this.updateLiveDataRegistration(1, headerItem);
                headerItemHeaderItem = headerItem != null ? (HeaderItem) headerItem.getValue() : null;
            }
            if ((lastDirtyFlags & 100L) != 0) {
                final LiveData headerColor = state != null ? state.getCreator() : null;
                this.updateLiveDataRegistration(2, headerColor);
                final GroupColor groupColor = headerColor != null ? (GroupColor) headerColor.getValue() : null;
                // The color LiveData holds a GroupColor, and only its primary value is kept; a
                // null color or an unset value gives null.
                headerItemHeaderColor = groupColor != null ? groupColor.getPrimary() : null;
            }
            if ((lastDirtyFlags & 104L) != 0) {
                final LiveData headerTitle = state != null ? state.getTitle() : null;
                this.updateLiveDataRegistration(3, headerTitle);
                headerItemHeaderTitle = headerTitle != null ? (String) headerTitle.getValue() : null;
            }
            if ((lastDirtyFlags & 112L) != 0) {
                final LiveData showLoading = state != null ? state.getLoading() : null;
                this.updateLiveDataRegistration(4, showLoading);
                loadingOverlayBusy = ViewDataBinding.safeUnbox(showLoading != null ? (Boolean) showLoading.getValue() : null);
            }
        }

        // Views are updated after all values are read, each under the same mask used to read it.
        // For example, a snapshot of 8 (title only) calls only setTitle.
        if ((lastDirtyFlags & 100L) != 0) {
            this.header.setBackgroundColor(headerItemHeaderColor);
        }
        if ((lastDirtyFlags & 104L) != 0) {
            this.header.setTitle(headerItemHeaderTitle);
        }
        if ((lastDirtyFlags & 98L) != 0) {
            AppUtils.bindEditorialHeader(this.header,
                    headerItemHeaderItem,
                    stateImageLoader);
        }
        if ((lastDirtyFlags & 112L) != 0) {
            // loadingView follows getLoading() (bit 16) and loadingOverlay follows
            // getRelatedLoading() (bit 1).
            BindingAdapters.setVisibleOrGone(this.loadingView, loadingOverlayBusy);
        }
        if ((lastDirtyFlags & 97L) != 0) {
            BindingAdapters.setVisibleOrGone(this.loadingOverlay, stateLoadingOverlayValueLoadingOverlayVisible1);
        }
    }
}
