/*
 * Keeps the comment list screen in step with a CommentingViewModel. setViewModel stores the model
 * and sets bit 2, a change on the model's isSubmitting LiveData arrives through onFieldChange and
 * sets bit 1, and invalidateAll sets bit 4; each of these asks for a rebind. executeBindings later
 * takes and clears the bits under the same lock. It reads the submitting state to show or hide the
 * loading view and avatar area and, when the model or everything changed, recolors icons, layout
 * and title from the group color. The LiveData is registered again on each pass, so a new view
 * model moves the observer to its own LiveData.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import app.group.GroupColor;
import app.ui.binding.BindingAdapters;

import com.alnolin.common.legolife.ui.animations.BrickLoadingAnimationView;
import com.alnolin.common.legolife.ui.interfaces.childsafety.ChildSafetyReminderView;
import com.alnolin.common.legolife.ui.interfaces.commenting.CommentingViewModel;

public final class CommentListBinding3 extends CommentListBinding {

    /**
     * Maps ids of views that carry no binding tag to slots 8 to 14 of the array built by
     * mapBindings; the private constructor reads those slots by index.
     */
    public static final SparseIntArray viewIdMap = new SparseIntArray();

    // Bit 1: isSubmitting changed, bit 2: view model changed, bit 4: invalidate all
    public long dirtyFlags = -1L;

    static {
        viewIdMap.put(com.alnolin.common.legolife.R.id.list_container, 8);
        viewIdMap.put(com.alnolin.common.legolife.R.id.activity_commenting_comment_list_container, 9);
        viewIdMap.put(com.alnolin.common.legolife.R.id.vertical_guideline, 10);
        viewIdMap.put(com.alnolin.common.legolife.R.id.safety_reminder, 11);
        viewIdMap.put(com.alnolin.common.legolife.R.id.activity_commenting_keyboard_container, 12);
        viewIdMap.put(com.alnolin.common.legolife.R.id.separator, 13);
        viewIdMap.put(com.alnolin.common.legolife.R.id.activity_commenting_mentioning_container, 14);
    }

    public CommentListBinding3(DataBindingComponent dataBindingComponent, View view) {
        // mapBindings fills an array of 15 views; the slots below 8 hold the views passed to the
        // base class whose tags are reset in the private constructor.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 15, null, viewIdMap));
    }

    private CommentListBinding3(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        super(dataBindingComponent, view, (RecyclerView) bindings[9], null,
                (BrickLoadingAnimationView) bindings[2], (FrameLayout) bindings[1], (ImageView) bindings[7],
                (ImageView) bindings[6], (ConstraintLayout) bindings[4], (TextView) bindings[5],
                (ImageView) bindings[3], (ConstraintLayout) bindings[0], (ChildSafetyReminderView) bindings[11]);
        // Mapped views that this binding does not keep
        FrameLayout keyboardContainer = (FrameLayout) bindings[12];
        FrameLayout mentioningContainer = (FrameLayout) bindings[14];
        FrameLayout listContainer = (FrameLayout) bindings[8];
        View separator = (View) bindings[13];
        Guideline verticalGuideline = (Guideline) bindings[10];
        // Resets the tags of the bound views to null once mapping is done.
        loadingView.setTag(null);
        avatarArea.setTag(null);
        // frame refers to the same FrameLayout as avatarArea, so the visibility applied to
        // avatarArea in executeBindings reaches it as well.
        frame = avatarArea;
        avatarTwo.setTag(null);
        avatarOne.setTag(null);
        layoutOne.setTag(null);
        titleView.setTag(null);
        titleIcon.setTag(null);
        layoutTwo.setTag(null);
        // Stores the binding on the root view under the dataBinding id so it can be looked up from
        // the view.
        view.setTag(com.alnolin.common.legolife.R.id.dataBinding, this);
        // Sets bit 4 so the first pass binds every value, not only the changed ones.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs: 4 lies inside both the 7 and 6 masks of executeBindings, so
            // it forces every branch whatever bits it replaces.
            dirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // True while any bit is set, which covers the gap between a setter and the next
            // executeBindings pass.
            if (dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean changed = false;
        // Slot 0 is the only slot this binding registers, the isSubmitting LiveData in
        // executeBindings; changes from any other slot report no change.
        if (localFieldId != 0) {
            return false;
        }
        androidx.lifecycle.LiveData liveData = (androidx.lifecycle.LiveData) object;
        // LiveData changes report field id 0; that marks bit 1, so only the submitting visibility
        // is rebound and the colors are left alone.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 1L;
                changed = true;
            }
        }
        return changed;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // 26 is the only variable id this binding accepts, and it carries the view model.
        if (26 != variableId) {
            return false;
        }
        setViewModel((CommentingViewModel) variable);
        return true;
    }

    @Override
    public final void setViewModel(CommentingViewModel commentingViewModel) {
        // The field is written before the lock; the bit and the rebind request follow, and
        // notifyPropertyChanged(26) tells listeners on this binding that the variable changed.
        this.viewModel = commentingViewModel;
        synchronized (this) {
            this.dirtyFlags |= 2L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long flags;
        // Takes and clears the bits in one locked step, so a change that lands during binding sets
        // fresh bits and is picked up by a later pass instead of being lost.
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        CommentingViewModel commentingViewModel = this.viewModel;
        // Example: a LiveData change alone gives flags 1, so anyChanged is 1 but flags & 6 is 0;
        // only the visibility of the loading view and avatar area is refreshed and the colors stay
        // as they were.
        long anyChanged = 7L & flags;
        boolean submitting = false;
        Boolean fallback = null;
        String colorHex = null;
        String secondaryColorHex;
        if (anyChanged != 0L) {
            if ((flags & 6L) != 0L) {
                GroupColor groupColor;
                // A null view model or a missing group color leaves both hex strings null, and the
                // color adapters then receive null.
                if (commentingViewModel != null) {
                    groupColor = commentingViewModel.getGroupColor();
                } else {
                    groupColor = null;
                }
                if (groupColor != null) {
                    colorHex = groupColor.getPrimary();
                    secondaryColorHex = groupColor.getSecondary();
                } else {
                    secondaryColorHex = null;
                    colorHex = null;
                }
            } else {
                secondaryColorHex = null;
                colorHex = null;
            }
            LiveData isSubmitting;
            if (commentingViewModel != null) {
                isSubmitting = commentingViewModel.isSubmitting();
            } else {
                isSubmitting = null;
            }
            // Registers the current LiveData in slot 0 in place of any earlier one; with a null
            // view model the slot is left without an observer.
            updateLiveDataRegistration(0, isSubmitting);
            // safeUnbox turns a null LiveData or a null value into false, so the views are then
            // set as not submitting.
            submitting = ViewDataBinding.safeUnbox(isSubmitting != null ? (Boolean) isSubmitting.getValue() : fallback);
        } else {
            secondaryColorHex = null;
        }
        if (anyChanged != 0L) {
            BindingAdapters.setVisibleOrInvisible(loadingView, submitting);
            BindingAdapters.setVisibleOrInvisible(avatarArea, submitting);
        }
        // Runs for bits 2 and 4 only: the primary color drives the two icons, the layout
        // background and the title text color, while the title icon filter uses the secondary
        // color.
        if ((flags & 6L) != 0L) {
            BindingAdapters.setCloseIconForColor(avatarTwo, colorHex);
            BindingAdapters.setRefreshIconForColor(avatarOne, colorHex);
            BindingAdapters.setBackgroundColorHex(layoutOne, colorHex);
            BindingAdapters.setTextColorForBackground(titleView, colorHex);
            BindingAdapters.setColorFilterHex(titleIcon, secondaryColorHex);
        }
    }
}
