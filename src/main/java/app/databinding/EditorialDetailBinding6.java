/*
 * Binds a poll detail screen's header and loading indicator to LiveData exposed by a
 * PollDetailViewModel. Each LiveData gets an observer slot (0 to 3) and a dirty bit (1, 2, 4, 8);
 * bit 16 marks a new view model and bit 32 a full invalidation. The change callbacks and
 * setViewModel only set bits and ask for a rebind. executeBindings later takes and clears the bits
 * under the same lock, re-reads just the parts whose bits are set and pushes them into the header
 * and loading views.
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
import app.ui.binding.BindingAdapters;
import util.AppUtils;
import com.alnolin.common.legolife.R;
import com.alnolin.common.legolife.feature.detail.common.view.EditorialDetailHeaderView;
import com.alnolin.common.legolife.ui.animations.BrickLoadingAnimationView;
import header.HeaderItem;
import poll.detail.PollDetailViewModel;

public final class EditorialDetailBinding6 extends EditorialDetailBinding5 {
    /**
     * Gives the list view index 3 in the array that mapBindings fills. The constructor's casts
     * show the container, loading view and header at indices 0, 1 and 2.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Bit set of pending work, guarded by synchronized(this): 1 loading, 2 description, 4 owner, 8
     * state, 16 view model replaced, 32 invalidateAll.
     */
    public long dirtyFlags;

    static {
        sViewsWithIds.put(R.id.list, 3);
    }

    public EditorialDetailBinding6(DataBindingComponent bindingComponent, View view) {
        // 4 is the length of the mapped views array, indices 0 to 3.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 4, null, sViewsWithIds));
    }

    private EditorialDetailBinding6(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 4, (ConstraintLayout) bindings[0], (EditorialDetailHeaderView) bindings[2],
                (RecyclerView) bindings[3], (BrickLoadingAnimationView) bindings[1], null, null);
        // invalidateAll, called at the end of the constructor, replaces this with 32 before the
        // first bind.
        this.dirtyFlags = -1;
        this.container.setTag(null);
        this.header.setTag(null);
        this.loadingView.setTag(null);
        // Lets the binding be looked up again from its root view.
        view.setTag(R.id.dataBinding, this);
        // Schedules a first pass so the views are bound even before a view model is set; with no
        // view model they receive null values and a false loading flag.
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // True while any bit is set, including the 32 left by invalidateAll until
            // executeBindings clears it.
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigning rather than OR-ing is enough, because 32 is in every mask tested in
            // executeBindings and so rebinds all four parts.
            this.dirtyFlags = 32;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateLiveDataRegistration in executeBindings, so
        // these cases must stay in step with those calls; an unknown slot is ignored.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelIsLoading((LiveData) object, fieldId);
            case 1:
                return onChangeViewModelPollDescription((LiveData) object, fieldId);
            case 2:
                return onChangeViewModelPollOwner((LiveData) object, fieldId);
            case 3:
                return onChangeViewModelPollState((LiveData) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeViewModelIsLoading(LiveData<Boolean> liveData, int fieldId) {
        // Only fieldId 0, a change of the LiveData's value itself, marks this part dirty;
        // returning true is what makes the base class request a rebind. The other three handlers
        // follow the same rule.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        return true;
    }

    private boolean onChangeViewModelPollOwner(LiveData<HeaderItem> liveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 4;
        }
        return true;
    }

    private boolean onChangeViewModelPollState(LiveData<GroupColor> liveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 8;
        }
        return true;
    }

    private boolean onChangeViewModelPollDescription(LiveData<String> liveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        return true;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Only variable id 26 is handled, the same id setViewModel reports through
        // notifyPropertyChanged; any other id returns false so the caller knows nothing was set.
        if (26 != variableId) {
            return false;
        }
        setViewModel((PollDetailViewModel) variable);
        return true;
    }

    @Override
    public final void setViewModel(PollDetailViewModel pollDetailViewModel) {
        this.viewModel = pollDetailViewModel;
        synchronized (this) {
            // Bit 16 is in all four masks, so a new view model re-fetches and re-registers every
            // LiveData, which also moves the observers off the previous model's LiveData.
            this.dirtyFlags |= 16;
        }
        notifyPropertyChanged(26);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long flags;
        HeaderItem headerItem;
        String primary;
        ImageLoader imageLoader;
        String title;
        boolean isLoading;
        synchronized (this) {
            // Copying and clearing in one locked step means a change arriving while binding sets a
            // fresh bit and gets its own later pass instead of being lost.
            flags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        PollDetailViewModel pollDetailViewModel = this.viewModel;
        // 63 covers all six bits. Each inner mask is one LiveData bit plus 16 and 32, e.g. 50 = 32
        // + 16 + 2, so a description change alone (flags 2) re-reads only the title.
        if ((63 & flags) != 0) {
            if ((49 & flags) != 0) {
                LiveData<Boolean> loadingData = pollDetailViewModel != null ? pollDetailViewModel.isLoading() : null;
                // With a null view model a null LiveData is registered, leaving slot 0 without a
                // source, and safeUnbox turns the null Boolean into false.
                updateLiveDataRegistration(0, loadingData);
                isLoading = ViewDataBinding.safeUnbox(loadingData != null ? loadingData.getValue() : null);
            } else {
                isLoading = false;
            }
            if ((50 & flags) != 0) {
                LiveData<String> descriptionData = pollDetailViewModel != null ? pollDetailViewModel.getPollDescription() : null;
                updateLiveDataRegistration(1, descriptionData);
                title = descriptionData != null ? descriptionData.getValue() : null;
            } else {
                title = null;
            }
            if ((52 & flags) != 0) {
                LiveData<HeaderItem> ownerData = pollDetailViewModel != null ? pollDetailViewModel.getPollOwner() : null;
                // The image loader is a plain value, not LiveData, so it is only re-read with the
                // owner, a new view model or a full invalidation.
                imageLoader = pollDetailViewModel != null ? pollDetailViewModel.getImageLoader() : null;
                updateLiveDataRegistration(2, ownerData);
                headerItem = ownerData != null ? ownerData.getValue() : null;
            } else {
                headerItem = null;
                imageLoader = null;
            }
            if ((56 & flags) != 0) {
                LiveData<GroupColor> stateData = pollDetailViewModel != null ? pollDetailViewModel.getPollState() : null;
                updateLiveDataRegistration(3, stateData);
                GroupColor groupColor = stateData != null ? stateData.getValue() : null;
                // A null GroupColor gives a null primary colour string, which is still passed to
                // setBackgroundColor.
                primary = groupColor != null ? groupColor.getPrimary() : null;
            } else {
                primary = null;
            }
        } else {
            headerItem = null;
            imageLoader = null;
            title = null;
            primary = null;
            isLoading = false;
        }
        // The write masks equal the read masks, so a local left null or false by an else branch
        // never reaches a view; with flags 2 only setTitle runs.
        if ((56 & flags) != 0) {
            this.header.setBackgroundColor(primary);
        }
        if ((50 & flags) != 0) {
            this.header.setTitle(title);
        }
        if ((52 & flags) != 0) {
            AppUtils.bindEditorialHeader(this.header, headerItem, imageLoader);
        }
        if ((49 & flags) != 0) {
            BindingAdapters.setVisibleOrGone(this.loadingView, isLoading);
        }
    }
}
