/*
 * Binds a quiz detail screen's header and two loading indicators, one for the main content and one
 * for a related feed, to LiveData from a QuizDetailViewModel. Five LiveData use observer slots 0
 * to 4 with dirty bits 1, 2, 4, 8 and 16; bit 32 marks a new view model and bit 64 a full
 * invalidation. Change callbacks and setViewModel only set bits and request a rebind.
 * executeBindings takes and clears the bits under the lock, re-reads the parts whose bits are set
 * and pushes them to the views.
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

import app.group.GroupColor;
import app.imageloading.ImageLoader;
import app.ui.binding.BindingAdapters;
import util.AppUtils;
import com.alnolin.common.legolife.R;
import com.alnolin.common.legolife.feature.detail.common.view.EditorialDetailHeaderView;
import com.alnolin.common.legolife.ui.animations.BrickLoadingAnimationView;
import header.HeaderItem;
import quiz.QuizDetailViewModel;

public final class RelatedFeedBinding2 extends EditorialDetailBinding4 {
    /**
     * Gives the list, the related feed list and the guideline indices 4, 5 and 6. Per the casts
     * below, indices 0 to 3 are the root layout, header, loading view and related loading view.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Pending work, guarded by synchronized(this): 1 related loading, 2 status header, 4 access
     * colour, 8 title, 16 main loading, 32 new view model, 64 invalidateAll.
     */
    public long dirtyFlags;

    static {
        sViewsWithIds.put(R.id.list, 4);
        sViewsWithIds.put(R.id.related_feed, 5);
        sViewsWithIds.put(R.id.guideline, 6);
    }

    public RelatedFeedBinding2(DataBindingComponent bindingComponent, View view) {
        // 7 is the mapped array length, covering indices 0 to 6.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 7, null, sViewsWithIds));
    }

    private RelatedFeedBinding2(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // bindings[4] and bindings[5] are both RecyclerViews, and bindings[2] and bindings[3] are
        // both loading views, so their order in this call alone decides which field each becomes.
        super(bindingComponent, view, 5, (ConstraintLayout) bindings[0], (EditorialDetailHeaderView) bindings[1],
                (RecyclerView) bindings[4], (BrickLoadingAnimationView) bindings[2], (RecyclerView) bindings[5],
                (BrickLoadingAnimationView) bindings[3]);
        // The guideline is only type-checked; it is not kept as a field.
        Guideline guideline = (Guideline) bindings[6];
        // Overwritten with 64 by invalidateAll at the end of the constructor.
        this.dirtyFlags = -1;
        this.rootLayout.setTag(null);
        this.headerView.setTag(null);
        this.loadingView.setTag(null);
        this.relatedLoadingView.setTag(null);
        view.setTag(R.id.dataBinding, this);
        // Ensures a first pass runs even with no view model, leaving the header values null and
        // both loading flags false.
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 64 is part of every mask in executeBindings, so this alone rebinds all five parts.
            this.dirtyFlags = 64;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each case must match the slot of its updateLiveDataRegistration call. Slot 4, for
        // example, is the view model's isLoading LiveData, which drives loadingView, while slot 0
        // drives relatedLoadingView.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelIsRelatedLoading((LiveData) object, fieldId);
            case 1:
                return onChangeViewModelStatus((LiveData) object, fieldId);
            case 2:
                return onChangeViewModelQuizAccess((LiveData) object, fieldId);
            case 3:
                return onChangeViewModelQuizTitle((LiveData) object, fieldId);
            case 4:
                return onChangeViewModelQuizRelatedLoading((LiveData) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeViewModelIsRelatedLoading(LiveData<Boolean> liveData, int fieldId) {
        // Only fieldId 0, the LiveData's own value change, sets a dirty bit; a true result lets
        // the base class schedule the rebind. The other four handlers follow the same rule.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        return true;
    }

    private boolean onChangeViewModelStatus(LiveData<HeaderItem> liveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        return true;
    }

    private boolean onChangeViewModelQuizAccess(LiveData<GroupColor> liveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 4;
        }
        return true;
    }

    private boolean onChangeViewModelQuizTitle(LiveData<String> liveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 8;
        }
        return true;
    }

    private boolean onChangeViewModelQuizRelatedLoading(LiveData<Boolean> liveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 16;
        }
        return true;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Any id other than 26 returns false; 26 is also the id reported in setViewModel.
        if (26 != variableId) {
            return false;
        }
        setViewModel((QuizDetailViewModel) variable);
        return true;
    }

    @Override
    public final void setViewModel(QuizDetailViewModel quizDetailViewModel) {
        this.viewModel = quizDetailViewModel;
        synchronized (this) {
            // Bit 32 is in every mask, so the next pass re-fetches all five LiveData from the new
            // model and moves the observers off the old model's.
            this.dirtyFlags |= 32;
        }
        notifyPropertyChanged(26);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long flags;
        HeaderItem headerItem;
        ImageLoader imageLoader;
        String groupPrimary;
        String title;
        String backgroundColor;
        boolean isRelatedLoading;
        boolean isLoading;
        synchronized (this) {
            flags = this.dirtyFlags;
            // Copying and clearing under one lock lets a change that arrives during binding set a
            // new bit for another pass.
            this.dirtyFlags = 0;
        }
        QuizDetailViewModel quizDetailViewModel = this.viewModel;
        // 127 covers all seven bits. Each inner mask is one LiveData bit plus 32 and 64, e.g. 104
        // = 64 + 32 + 8, so a title change alone (flags 8) re-reads only the title.
        if ((127 & flags) != 0) {
            if ((97 & flags) != 0) {
                LiveData<Boolean> relatedLoadingData = quizDetailViewModel != null ? quizDetailViewModel.isRelatedLoading() : null;
                updateLiveDataRegistration(0, relatedLoadingData);
                isRelatedLoading = ViewDataBinding.safeUnbox(relatedLoadingData != null ? relatedLoadingData.getValue() : null);
            } else {
                isRelatedLoading = false;
            }
            if ((98 & flags) != 0) {
                LiveData<HeaderItem> statusData = quizDetailViewModel != null ? quizDetailViewModel.getStatus() : null;
                // The image loader is not LiveData; it is refreshed only together with the status
                // header.
                imageLoader = quizDetailViewModel != null ? quizDetailViewModel.getImageLoader() : null;
                updateLiveDataRegistration(1, statusData);
                headerItem = statusData != null ? statusData.getValue() : null;
            } else {
                headerItem = null;
                imageLoader = null;
            }
            if ((100 & flags) != 0) {
                LiveData<GroupColor> accessData = quizDetailViewModel != null ? quizDetailViewModel.getQuizAccess() : null;
                updateLiveDataRegistration(2, accessData);
                GroupColor groupColor = accessData != null ? accessData.getValue() : null;
                // A null access value gives a null colour string, which is still passed to
                // setBackgroundColor.
                groupPrimary = groupColor != null ? groupColor.getPrimary() : null;
            } else {
                groupPrimary = null;
            }
            if ((104 & flags) != 0) {
                LiveData<String> titleData = quizDetailViewModel != null ? quizDetailViewModel.getQuizTitle() : null;
                updateLiveDataRegistration(3, titleData);
                title = titleData != null ? titleData.getValue() : null;
            } else {
                title = null;
            }
            if ((flags & 112) != 0) {
                LiveData<Boolean> loadingData = quizDetailViewModel != null ? quizDetailViewModel.isLoading() : null;
                updateLiveDataRegistration(4, loadingData);
                isLoading = ViewDataBinding.safeUnbox(loadingData != null ? loadingData.getValue() : null);
                // backgroundColor gets groupPrimary in both branches, so the header colour depends
                // only on the access part, and it is applied under mask 100 rather than 112.
                backgroundColor = groupPrimary;
            } else {
                backgroundColor = groupPrimary;
                isLoading = false;
            }
        } else {
            headerItem = null;
            imageLoader = null;
            groupPrimary = null;
            title = null;
            backgroundColor = null;
            isRelatedLoading = false;
            isLoading = false;
        }
        // The write masks equal the read masks, so a local set to null or false by an else branch
        // never reaches a view; with flags 16 only loadingView changes.
        if ((100 & flags) != 0) {
            this.headerView.setBackgroundColor(backgroundColor);
        }
        if ((104 & flags) != 0) {
            this.headerView.setTitle(title);
        }
        if ((98 & flags) != 0) {
            AppUtils.bindEditorialHeader(this.headerView, headerItem, imageLoader);
        }
        if ((flags & 112) != 0) {
            BindingAdapters.setVisibleOrGone(this.loadingView, isLoading);
        }
        if ((97 & flags) != 0) {
            BindingAdapters.setVisibleOrGone(this.relatedLoadingView, isRelatedLoading);
        }
    }
}
