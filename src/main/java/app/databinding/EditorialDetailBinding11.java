/*
 * Pushes an article detail view model's LiveData into an editorial header view and two loading
 * animations. setState stores the model and marks a bit, and LiveData changes arrive through
 * onFieldChange. executeBindings takes the flags, then re-registers and reads each slot whose mask
 * matches. It then updates the header title, background color and header item and the two loading
 * views under the same masks. The constructor ends with invalidateAll so that the first pass reads
 * every slot.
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
import app.injection.ArticleDetailViewModel;
import app.ui.binding.BindingAdapters;
import util.AppUtils;
import com.alnolin.common.legolife.feature.detail.common.view.EditorialDetailHeaderView;
import com.alnolin.common.legolife.ui.animations.BrickLoadingAnimationView;
import header.HeaderItem;

/**
 * Binds an article detail state to the editorial header, the loading views and the lists. Bits 0x1
 * to 0x10 match observed slots 0 to 4, both in onFieldChange and in updateLiveDataRegistration.
 */
public final class EditorialDetailBinding11 extends EditorialDetailBinding8 {
    // Bits 0x1..0x10 track the LiveData fields, 0x20 the state variable, 0x40 a full rebind.
    public long dirtyFlags = -1L;
    /**
     * Maps the list, related feed and guideline ids to slots 4, 5 and 6, found by id rather than
     * by binding tag.
     */
    public static final SparseIntArray sViewsWithIds;

    public EditorialDetailBinding11(DataBindingComponent bindingComponent, View root) {
        // The array has 7 slots, 0 to 6. Slots 0 to 3 are found by binding tag.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }

    private EditorialDetailBinding11(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 5 is the number of observed LiveData slots. Slots 4 and 5 are the two RecyclerViews
        // taken from the id map.
        super(bindingComponent, root, 5, (ConstraintLayout) bindings[0], (EditorialDetailHeaderView) bindings[1],
                (RecyclerView) bindings[4], (BrickLoadingAnimationView) bindings[2], (RecyclerView) bindings[5],
                (BrickLoadingAnimationView) bindings[3]);

        // Clears the tags mapBindings used to locate these views.
        container.setTag(null);
        header.setTag(null);
        loadingView.setTag(null);
        loadingOverlay.setTag(null);

        root.setTag(com.alnolin.common.legolife.R.id.dataBinding, this);

        // Called after the superclass has assigned every view field, because the requested rebind
        // reads them.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 0x40 is in every mask below; for example, 0x40 & 0x61 is nonzero. A full rebind
            // therefore re-registers and reads all five slots.
            dirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot n sets bit 1 << n; for example, slot 3 (title) sets 0x8. Unknown slots return
        // false.
        switch (localFieldId) {
            default:
                return false;
            case 0:
                return onChangeStateRelatedLoading((LiveData) object, fieldId);
            case 1:
                return onChangeStateArticleStatus((LiveData) object, fieldId);
            case 2:
                return onChangeStateAuthor((LiveData) object, fieldId);
            case 3:
                return onChangeStateTitle((LiveData) object, fieldId);
            case 4:
                return onChangeStateLoading((LiveData) object, fieldId);
        }
    }


    private boolean onChangeStateRelatedLoading(LiveData stateRelatedLoading, int fieldId) {
        // Only fieldId 0, the LiveData value itself, marks a slot dirty. The other handlers follow
        // the same rule.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 0x1L;
            return true;
        }
    }

    private boolean onChangeStateArticleStatus(LiveData stateArticleStatus, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 0x2L;
            return true;
        }
    }

    private boolean onChangeStateAuthor(LiveData stateAuthor, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 0x4L;
            return true;
        }
    }

    private boolean onChangeStateTitle(LiveData stateTitle, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 0x8L;
            return true;
        }
    }

    private boolean onChangeStateLoading(LiveData stateLoading, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 0x10L;
            return true;
        }
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            // The flags are cleared under the lock, so changes that arrive during this pass set
            // bits for the next one.
            this.dirtyFlags = 0;
        }
        boolean androidxDatabindingViewDataBindingSafeUnboxStateRelatedLoading = false;
        ImageLoader stateImageLoader = null;
        String stateTitleGetData = null;
        String stateAuthorGetDataPrimary = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxStateLoading = false;
        HeaderItem stateArticleStatusGetData = null;
        // When the state is null, every LiveData is null: registrations are dropped, booleans
        // become false and strings null.
        ArticleDetailViewModel state = this.mState;
        if ((dirtyFlags & 0x7f) != 0) {
            // Each mask is the slot's bit plus 0x20 (new state) and 0x40 (full rebind). For
            // example, 0x61 covers related loading.
            if ((dirtyFlags & 0x61) != 0) {
                LiveData stateRelatedLoading = null;
                if (state != null) {
                    stateRelatedLoading = state.getRelatedLoading();
                }
                updateLiveDataRegistration(0, stateRelatedLoading);
                androidxDatabindingViewDataBindingSafeUnboxStateRelatedLoading = ViewDataBinding.safeUnbox(
                        stateRelatedLoading != null ? (Boolean) stateRelatedLoading.getValue() : null);
            }

            if ((dirtyFlags & 0x62) != 0) {
                LiveData stateArticleStatus = null;
                if (state != null) {
                    stateArticleStatus = state.getArticleStatus();
                    // The image loader is read only in this block, so the header always receives
                    // the loader and the header item from the same state.
                    stateImageLoader = state.getImageLoader();
                }
                updateLiveDataRegistration(1, stateArticleStatus);
                if (stateArticleStatus != null) {
                    stateArticleStatusGetData = (HeaderItem) stateArticleStatus.getValue();
                }
            }

            if ((dirtyFlags & 0x64) != 0) {
                LiveData stateAuthor = null;
                if (state != null) {
                    stateAuthor = state.getAuthor();
                }
                updateLiveDataRegistration(2, stateAuthor);
                GroupColor stateAuthorGetData = null;
                if (stateAuthor != null) {
                    // The author LiveData holds a GroupColor. The primary color stays null when
                    // the value is null.
                    stateAuthorGetData = (GroupColor) stateAuthor.getValue();
                }
                if (stateAuthorGetData != null) {
                    stateAuthorGetDataPrimary = stateAuthorGetData.getPrimary();
                }
            }

            if ((dirtyFlags & 0x68) != 0) {
                LiveData stateTitle = null;
                if (state != null) {
                    stateTitle = state.getTitle();
                }
                updateLiveDataRegistration(3, stateTitle);
                if (stateTitle != null) {
                    stateTitleGetData = (String) stateTitle.getValue();
                }
            }

            if ((dirtyFlags & 0x70) != 0) {
                LiveData stateLoading = null;
                if (state != null) {
                    stateLoading = state.getLoading();
                }
                updateLiveDataRegistration(4, stateLoading);
                // A null value unboxes to false, which hides loadingView.
                androidxDatabindingViewDataBindingSafeUnboxStateLoading = ViewDataBinding.safeUnbox(
                        stateLoading != null ? (Boolean) stateLoading.getValue() : null);
            }
        }

        if ((dirtyFlags & 0x64) != 0) {
            header.setBackgroundColor(stateAuthorGetDataPrimary);
        }

        if ((dirtyFlags & 0x68) != 0) {
            header.setTitle(stateTitleGetData);
        }

        if ((dirtyFlags & 0x62) != 0) {
            // The header item and the image loader are bound together under 0x62 and are never
            // updated separately.
            AppUtils.bindEditorialHeader(header, stateArticleStatusGetData, stateImageLoader);
        }

        if ((dirtyFlags & 0x70) != 0) {
            BindingAdapters.setVisibleOrGone(loadingView, androidxDatabindingViewDataBindingSafeUnboxStateLoading);
        }

        if ((dirtyFlags & 0x61) != 0) {
            // loadingOverlay follows related loading only, independent of the main loading flag.
            BindingAdapters.setVisibleOrGone(loadingOverlay, androidxDatabindingViewDataBindingSafeUnboxStateRelatedLoading);
        }
    }

    @Override
    public final void setState(ArticleDetailViewModel state) {
        this.mState = state;
        synchronized (this) {
            // 0x20 is in all five masks, so a new state re-registers every slot against its
            // LiveData.
            dirtyFlags |= 0x20L;
        }
        // Id 26 is the same id that setVariable routes here.
        notifyPropertyChanged(26);
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object value) {
        boolean variableSet = true;
        // Any other id returns false and leaves the state unchanged.
        if (26 == variableId) {
            setState((ArticleDetailViewModel) value);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    static {
        // Filled when the class is initialized, before mapBindings reads it in the public
        // constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.alnolin.common.legolife.R.id.list, 4);
        sViewsWithIds.put(com.alnolin.common.legolife.R.id.related_feed, 5);
        sViewsWithIds.put(com.alnolin.common.legolife.R.id.guideline, 6);
    }

}
