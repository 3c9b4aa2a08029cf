/*
 * Binds a commenting screen to a CommentingViewModel. The loading and avatar areas are shown while
 * the view model's submitting LiveData holds true, and two icons, a background, a title and a
 * title icon are tinted from the view model's group colours. setViewModel and onFieldChange only
 * set bits in dirtyFlags and request a rebind; executeBindings later swaps the bits for zero under
 * the lock and updates just the views whose inputs are dirty. Bit 1 means the submitting LiveData
 * changed, bit 2 a new view model, and bit 4 a full invalidation. The submitting LiveData is
 * registered again as local field 0 on each pass that reads it, which routes its later changes
 * back into onFieldChange.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import app.group.GroupColor;

import com.alnolin.common.legolife.R;
import com.alnolin.common.legolife.ui.animations.BrickLoadingAnimationView;
import com.alnolin.common.legolife.ui.interfaces.childsafety.ChildSafetyReminderView;
import com.alnolin.common.legolife.ui.interfaces.commenting.CommentingViewModel;

import app.ui.binding.BindingAdapters;

public final class CommentingBinding extends CommentListBinding {

    /**
     * Slots 8 to 13 come from these ids. Slots 0 to 7 are filled by mapBindings from the layout
     * and handed to the superclass.
     */
    public static final SparseIntArray VIEWS_WITH_IDS;

    public long dirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        VIEWS_WITH_IDS = sparseIntArray;
        sparseIntArray.put(R.id.list_container, 8);
        sparseIntArray.put(R.id.activity_commenting_comment_list_container, 9);
        sparseIntArray.put(R.id.safety_reminder, 10);
        sparseIntArray.put(R.id.activity_commenting_keyboard_container, 11);
        sparseIntArray.put(R.id.barrier, 12);
        sparseIntArray.put(R.id.activity_commenting_mentioning_container, 13);
    }

    public CommentingBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 14, null, VIEWS_WITH_IDS));
    }

    private CommentingBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // The superclass takes the views in its own parameter order, so each index here must match
        // the slot mapBindings gave that view.
        super(bindingComponent, view, (RecyclerView) bindings[9], (View) bindings[12], (BrickLoadingAnimationView) bindings[2], (FrameLayout) bindings[1], (ImageView) bindings[7], (ImageView) bindings[6], (ConstraintLayout) bindings[4], (TextView) bindings[5], (ImageView) bindings[3], (ConstraintLayout) bindings[0], (ChildSafetyReminderView) bindings[10]);
        FrameLayout keyboardContainer = (FrameLayout) bindings[11];
        FrameLayout mentioningContainer = (FrameLayout) bindings[13];
        FrameLayout listContainer = (FrameLayout) bindings[8];
        this.dirtyFlags = -1L;
        this.loadingView.setTag(null);
        this.avatarArea.setTag(null);
        // frame now refers to the same FrameLayout as avatarArea, so code using either field
        // affects one view.
        this.frame = this.avatarArea;
        this.avatarOne.setTag(null);
        this.avatarTwo.setTag(null);
        this.layoutOne.setTag(null);
        this.titleView.setTag(null);
        this.titleIcon.setTag(null);
        this.layoutTwo.setTag(null);
        view.setTag(R.id.dataBinding, this);
        // Sets bit 4, so the first executeBindings reads the view model and applies every bound
        // view.
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the submitting LiveData registered in executeBindings, is observed;
        // any other id is ignored.
        if (localFieldId != 0) {
            return false;
        }
        androidx.lifecycle.LiveData submittingData = (androidx.lifecycle.LiveData) object;
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            // Bit 1 makes the next pass re-read submitting without touching the colour views,
            // which need bit 2 or 4.
            this.dirtyFlags |= 1;
        }
        return true;
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean setVariable(int variableId, Object value) {
        // Only variable id 26 is accepted. The value must be a CommentingViewModel or null, or the
        // cast throws ClassCastException.
        if (26 != variableId) {
            return false;
        }
        setViewModel((CommentingViewModel) value);
        return true;
    }

    @Override // app.databinding.CommentListBinding
    public final void setViewModel(CommentingViewModel commentingViewModel) {
        this.viewModel = commentingViewModel;
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        notifyPropertyChanged(26);
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void executeBindings() {
        long dirty;
        synchronized (this) {
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        CommentingViewModel commentingViewModel = this.viewModel;
        // Any of bits 1, 2 or 4 means the submitting state must be re-read. For example, dirty = 1
        // after a LiveData change gives 1 here but 0 for dirty & 6, so only the two visibility
        // views update.
        long submittingDirty = dirty & 7;
        boolean submitting = false;
        Boolean submittingValue = null;
        String primaryColor = null;
        String secondaryColor;
        if (submittingDirty != 0) {
            // Bit 2: the view model changed, so the group colours are re-read
            if ((dirty & 6) != 0) {
                GroupColor groupColor;
                if (commentingViewModel != null) {
                    groupColor = commentingViewModel.getGroupColor();
                } else {
                    groupColor = null;
                }
                if (groupColor != null) {
                    primaryColor = groupColor.getPrimary();
                    secondaryColor = groupColor.getSecondary();
                } else {
                    secondaryColor = null;
                    primaryColor = null;
                }
            } else {
                secondaryColor = null;
                primaryColor = null;
            }
            LiveData liveData;
            // A null view model gives a null LiveData, which unregisters local field 0 and leaves
            // submitting false.
            if (commentingViewModel != null) {
                liveData = commentingViewModel.isSubmitting();
            } else {
                liveData = null;
            }
            // Registering on each pass moves the observer to the current view model's LiveData
            // when the view model is replaced.
            updateLiveDataRegistration(0, liveData);
            // safeUnbox turns a null value into false, so an unset LiveData hides both the loading
            // and avatar areas.
            submitting = ViewDataBinding.safeUnbox(liveData != null ? (Boolean) liveData.getValue() : submittingValue);
        } else {
            secondaryColor = null;
        }
        if (submittingDirty != 0) {
            BindingAdapters.setVisibleOrGone(this.loadingView, submitting);
            BindingAdapters.setVisibleOrGone(this.avatarArea, submitting);
        }
        if ((dirty & 6) != 0) {
            // When the view model or its group colour is null, null colours are passed on to every
            // adapter below.
            BindingAdapters.setRefreshIconForColor(this.avatarOne, primaryColor);
            BindingAdapters.setCloseIconForColor(this.avatarTwo, primaryColor);
            BindingAdapters.setBackgroundColorHex(this.layoutOne, primaryColor);
            BindingAdapters.setTextColorForBackground(this.titleView, primaryColor);
            BindingAdapters.setColorFilterHex(this.titleIcon, secondaryColor);
        }
    }
}
