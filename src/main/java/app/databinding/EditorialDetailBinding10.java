/*
 * Binds an editorial detail screen to a ChallengeDetailViewModel: the header view gets a title, a
 * background color and engagement data, and a loading animation is shown or hidden. setState
 * stores the model and requests a rebind. executeBindings then reads four LiveData objects from
 * the model and registers each as local field 0 to 3, so later value changes come back through
 * onFieldChange. dirtyFlags, guarded by synchronized(this), has one bit per LiveData (0x1 loading,
 * 0x2 title, 0x4 engagement, 0x8 creator), plus 0x10 for a new model and 0x20 for a full
 * invalidation. Each view update runs only when its own bit, 0x10 or 0x20 is set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import app.challenge.detail.ChallengeDetailViewModel;
import app.group.GroupColor;
import app.imageloading.ImageLoader;
import app.ui.binding.BindingAdapters;
import util.AppUtils;
import com.alnolin.common.legolife.feature.detail.common.view.EditorialDetailHeaderView;
import com.alnolin.common.legolife.ui.animations.BrickLoadingAnimationView;
import header.HeaderItem;

public final class EditorialDetailBinding10 extends EditorialDetailListBinding {
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long dirtyFlags;

    static {
        // Only the list needs an id mapping (slot 3); slots 0 to 2 come from the layout's binding
        // tags.
        sViewsWithIds.put(com.alnolin.common.legolife.R.id.list, 3);
    }

    public EditorialDetailBinding10(final DataBindingComponent bindingComponent, final View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private EditorialDetailBinding10(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        // The 4 reserves local field ids 0 to 3 for the LiveData registrations made in
        // executeBindings.
        super(bindingComponent, root, 4, (ConstraintLayout) bindings[0], (EditorialDetailHeaderView) bindings[2],
                (RecyclerView) bindings[3], (BrickLoadingAnimationView) bindings[1], null, null);
        this.dirtyFlags = -1L;
        this.container.setTag(null);
        this.header.setTag(null);
        this.loadingView.setTag(null);
        root.setTag(com.alnolin.common.legolife.R.id.dataBinding, (Object)this);
        this.invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 0x20 on its own selects every block in executeBindings, because each mask includes
            // it.
            this.dirtyFlags = 32L;
        }
        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // localFieldId is the slot passed to updateLiveDataRegistration: 0 is loading, 1 title, 2
        // engagement and 3 creator.
        switch (localFieldId) {
            default: {
                return false;
            }
            case 0: {
                return this.onChangeStateLoading((LiveData<Boolean>) object, fieldId);
            }
            case 1: {
                return this.onChangeStateTitle((LiveData<String>) object, fieldId);
            }
            case 2: {
                return this.onChangeStateEngagement((LiveData<HeaderItem>)object, fieldId);
            }
            case 3: {
                return this.onChangeStateCreator((LiveData<GroupColor>)object, fieldId);
            }
        }
    }

    private boolean onChangeStateLoading(final LiveData<Boolean> liveData, final int fieldId) {
        // fieldId 0 means the LiveData's value changed. Setting only this bit limits the next pass
        // to the views fed by that LiveData.
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x1L;
                return true;
            }
        }
        return false;
    }

    private boolean onChangeStateTitle(final LiveData<String> liveData, final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x2L;
                return true;
            }
        }
        return false;
    }

    private boolean onChangeStateEngagement(final LiveData<HeaderItem> liveData, final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x4L;
                return true;
            }
        }
        return false;
    }

    private boolean onChangeStateCreator(final LiveData<GroupColor> liveData, final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x8L;
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(final int variableId, final Object variable) {
        // 26 is the generated id of the state variable; other ids return false.
        if (26 == variableId) {
            this.setState((ChallengeDetailViewModel)variable);
            return true;
        }
        return false;
    }

    @Override
    public final void setState(final ChallengeDetailViewModel state) {
        this.mState = state;
        synchronized (this) {
            // Bit 0x10 makes the next pass repeat all four LiveData lookups, since a new model can
            // return different LiveData objects.
            this.dirtyFlags |= 0x10L;
        }
        this.notifyPropertyChanged(26);
        this.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            // The flags are read and cleared under the lock, so changes that arrive during the
            // pass are kept for the next one.
            this.dirtyFlags = 0L;
        }
        final ChallengeDetailViewModel state = this.mState;
        boolean loadingVisible = false;
        String titleText;
        ImageLoader imageLoader;
        HeaderItem headerItem;
        String primary;
        // 0x3F is the union of all bits. When none is set, every value stays null or false and
        // nothing below is written.
        if ((dirtyFlags & 0x3FL) != 0x0L) {
            if ((dirtyFlags & 0x31L) != 0x0L) {
                LiveData<Boolean> loading;
                if (state != null) {
                    loading = state.getLoading();
                }
                else {
                    loading = null;
                }
                // Re-registering on each pass moves the observer to the current model's LiveData.
                // With a null model, slot 0 ends up with no source.
                this.updateLiveDataRegistration(0, loading);
                // safeUnbox turns a missing value into false, so an absent LiveData or an unset
                // value hides the loading view.
                loadingVisible = ViewDataBinding.safeUnbox(loading != null ? (Boolean) loading.getValue() : null);
            }
            if ((dirtyFlags & 0x32L) != 0x0L) {
                LiveData<String> title;
                if (state != null) {
                    title = state.getTitle();
                }
                else {
                    title = null;
                }
                this.updateLiveDataRegistration(1, title);
                if (title != null) {
                    titleText = (String) title.getValue();
                }
                else {
                    titleText = null;
                }
            }
            else {
                titleText = null;
            }
            if ((dirtyFlags & 0x34L) != 0x0L) {
                LiveData<HeaderItem> engagement;
                if (state != null) {
                    engagement = state.getEngagement();
                    // The image loader is read alongside engagement because bindEditorialHeader
                    // takes both.
                    imageLoader = state.getImageLoader();
                }
                else {
                    engagement = null;
                    imageLoader = null;
                }
                this.updateLiveDataRegistration(2, engagement);
                headerItem = engagement != null ? (HeaderItem) engagement.getValue() : null;
            }
            else {
                headerItem = null;
                imageLoader = null;
            }
            if ((dirtyFlags & 0x38L) != 0x0L) {
                LiveData<GroupColor> creator;
                if (state != null) {
                    creator = state.getCreator();
                }
                else {
                    creator = null;
                }
                this.updateLiveDataRegistration(3, creator);
                GroupColor groupColor;
                if (creator != null) {
                    groupColor = (GroupColor) creator.getValue();
                }
                else {
                    groupColor = null;
                }
                // A missing creator or an unset color leaves primary null, and null is still
                // passed to setBackgroundColor.
                if (groupColor != null) {
                    primary = groupColor.getPrimary();
                }
                else {
                    primary = null;
                }
            }
            else {
                primary = null;
            }
        }
        else {
            primary = null;
            titleText = null;
            headerItem = null;
            imageLoader = null;
        }
        // Example: if only the title LiveData changed, the flags are 0x2 and only setTitle runs.
        // After setState they are 0x10, and all four updates run.
        if ((dirtyFlags & 0x38L) != 0x0L) {
            this.header.setBackgroundColor(primary);
        }
        if ((dirtyFlags & 0x32L) != 0x0L) {
            this.header.setTitle(titleText);
        }
        if ((dirtyFlags & 0x34L) != 0x0L) {
            AppUtils.bindEditorialHeader(this.header, headerItem, imageLoader);
        }
        if ((dirtyFlags & 0x31L) != 0x0L) {
            BindingAdapters.setVisibleOrGone(this.loadingView, loadingVisible);
        }
    }
}
