/*
 * Binds a comment row's action area to a CommentUiModel.CommentUiItem. setState stores the item
 * and marks it dirty, and requestRebind schedules executeBindings, which derives the action type,
 * avatar image id and four visibility flags and writes them into the views. All of this is tracked
 * in one dirtyFlags bit mask guarded by synchronized(this): 0x1 marks a change in the included
 * avatar binding, 0x2 a new item and 0x4 a full invalidation, while 0x8 and 0x10 are set only
 * inside executeBindings. The included view_circular_avatar binding receives this binding's
 * invalidation and lifecycle owner, counts toward its pending-binding check, and is executed after
 * this binding's own values are set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import app.ui.binding.BindingAdapters;
import com.google.android.flexbox.FlexboxLayout;
import com.alnolin.common.legolife.ui.interfaces.reactions.ContentActionView;
import app.uimodel.CommentUiModel;
import androidx.appcompat.content.res.AppCompatResources;

public final class ContentActionBinding4 extends ContentActionsBinding
{
    /**
     * Nine binding slots in all. Slot 0 is the root ConstraintLayout, which includes
     * view_circular_avatar as slot 5, and the static block maps three more view ids to slots 6 to
     * 8.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(9);
    public static final SparseIntArray sViewsWithIds;
    /**
     * Starts at -1 so the binding counts as pending while it is being built; invalidateAll then
     * replaces it with 0x4.
     */
    public long dirtyFlags;

    static {
        final String[] includedLayouts = { "view_circular_avatar" };
        sIncludes.setIncludes(0, includedLayouts, new int[] { 5 }, new int[] { com.alnolin.common.legolife.R.layout.view_circular_avatar });
        sViewsWithIds = new SparseIntArray();
        ContentActionBinding4.sViewsWithIds.put(com.alnolin.common.legolife.R.id.username, 6);
        ContentActionBinding4.sViewsWithIds.put(com.alnolin.common.legolife.R.id.action_layout, 7);
        ContentActionBinding4.sViewsWithIds.put(com.alnolin.common.legolife.R.id.bottom_divider, 8);
    }

    public ContentActionBinding4(final DataBindingComponent bindingComponent, final View root) {
        // mapBindings walks the root once and returns a nine-element array indexed by the slot
        // numbers registered in sIncludes and sViewsWithIds, which the private constructor casts
        // into view fields.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private ContentActionBinding4(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        // Array positions must match the registered slots: 2 is the action view, 5 the included
        // avatar binding, 8 the divider, 4 the tag layout, and 1, 3 and 6 the text views.
        super(bindingComponent, root, (ContentActionView) bindings[2], (ImageBindingBase) bindings[5],
                (View) bindings[8], (FlexboxLayout) bindings[4], (TextView) bindings[1], (TextView) bindings[3],
                (TextView) bindings[6]);
        this.dirtyFlags = -1L;
        // Clearing the tags that mapBindings used frees the views' plain tags. The root then
        // stores this binding under R.id.dataBinding so DataBindingUtil.getBinding can find it
        // from the view.
        this.actionView.setTag(null);
        // Link the included avatar binding back to this binding
        final ViewDataBinding includedBinding = this.actionHolder;
        if (includedBinding != null) {
            // Makes this binding the container of the included one, so the included binding's
            // rebind requests are routed through this binding.
            setContainedBinding(includedBinding);
        }
        this.tagLayout.setTag(null);
        ((ConstraintLayout)bindings[0]).setTag(null);
        this.label.setTag(null);
        this.timestamp.setTag(null);
        root.setTag(com.alnolin.common.legolife.R.id.dataBinding, (Object)this);
        // Sets bit 0x4 and schedules the first executeBindings, which also applies the one-time
        // avatar resources.
        this.invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        // Reports pending work if this binding's own flags are non-zero or if the included avatar
        // binding still has pending work.
        return this.actionHolder.hasPendingBindings();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // The flags become exactly 0x4, which drops any item or avatar bits. That is enough on
            // its own, because every mask in executeBindings includes 0x4.
            this.dirtyFlags = 4L;
        }
        this.actionHolder.invalidateAll();
        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // Only local field 0, the included avatar binding, is observed. Returning false for any
        // other id tells ViewDataBinding not to schedule a rebind.
        switch (localFieldId) {
            default: {
                return false;
            }
            case 0: {
                return this.onChangeActionHolder((ImageBindingBase) object, fieldId);
            }
        }
    }

    private boolean onChangeActionHolder(final ImageBindingBase binding, final int fieldId) {
        switch (fieldId) {
            default: {
                return false;
            }
            case 0: {
                synchronized (this) {
                    // Records the avatar change. executeBindings reacts to bit 0x1 only through
                    // its final executeBindingsOn call.
                    this.dirtyFlags |= 0x1L;
                    return true;
                }
            }
        }
    }

    @Override
    public final void setLifecycleOwner(final LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so that LiveData inside the included layout observes the same lifecycle as
        // this binding.
        this.actionHolder.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean setVariable(final int variableId, final Object variable) {
        // 24 is the generated id of the state variable; any other id is rejected with false.
        if (24 == variableId) {
            this.setState((CommentUiModel.CommentUiItem)variable);
            return true;
        }
        return false;
    }

    @Override
    public final void setState(final CommentUiModel.CommentUiItem state) {
        this.mState = state;
        synchronized (this) {
            this.dirtyFlags |= 0x2L;
        }
        this.notifyPropertyChanged(24);
        this.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The flags are read and cleared under the lock, so a change that arrives during the
            // pass sets fresh bits for the next pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        final CommentUiModel.CommentUiItem state = this.mState;
        final long stateDirty = dirtyFlags & 0x6L;
        ContentActionView.ContentAction action = null;
        boolean isEmpty;
        boolean actionVisible;
        boolean labelVisible;
        int imageResId;
        boolean tagsVisible;
        if (stateDirty != 0x0L) {
            if (state != null) {
                imageResId = state.getBackgroundColor();
                // Example: an own comment that is not a text comment gives DELETE, a visible
                // action and visible tags, with the label shown only while in moderation. Someone
                // else's text comment gives REPORT, a visible action and hidden tags.
                action = state.isOwnComment() ? ContentActionView.ContentAction.DELETE : ContentActionView.ContentAction.REPORT;
                isEmpty = state.isTextComment();
                actionVisible = state.isOwnComment() || state.isTextComment();
                labelVisible = state.getModerationStatus().isInModeration();
            }
            else {
                // With no item every flag is false and the image id is 0, yet tagsVisible below
                // still comes out true.
                labelVisible = false;
                imageResId = 0;
                isEmpty = false;
                actionVisible = false;
            }
            if (stateDirty != 0x0L) {
                // Bit 0x10 or 0x8 records which way isEmpty went, so the timestamp line only asks
                // getHasTaggedUsers when isEmpty is false.
                if (isEmpty) {
                    dirtyFlags |= 0x10L;
                }
                else {
                    dirtyFlags |= 0x8L;
                }
            }
            tagsVisible = !isEmpty;
        }
        else {
            tagsVisible = false;
            labelVisible = false;
            imageResId = 0;
            isEmpty = false;
            actionVisible = false;
        }
        // Result: the timestamp is shown when isEmpty is true and otherwise follows
        // getHasTaggedUsers. Example: isTextComment false and hasTaggedUsers true set bit 0x8 and
        // make timestampVisible true.
        boolean timestampVisible = (dirtyFlags & 0x8L) != 0x0L && state != null ? state.getHasTaggedUsers() : false;
        final long bindDirty = dirtyFlags & 0x6L;
        if (bindDirty != 0x0L) {
            if (isEmpty) {
                timestampVisible = true;
            }
        }
        else {
            timestampVisible = false;
        }
        if (bindDirty != 0x0L) {
            // Views are written only when a new item or a full invalidation is pending; an
            // avatar-only change (0x1) leaves them untouched.
            BindingAdapters.setVisibleOrGone((View)this.actionView, actionVisible);
            this.actionView.setAction(action);
            this.actionHolder.setImageResId(imageResId);
            BindingAdapters.setVisibleOrGone((View)this.tagLayout, tagsVisible);
            BindingAdapters.setVisibleOrGone((View)this.label, labelVisible);
            BindingAdapters.setVisibleOrGone((View)this.timestamp, timestampVisible);
        }
        if ((dirtyFlags & 0x4L) != 0x0L) {
            final ImageBindingBase actionHolder = this.actionHolder;
            // These resource-based avatar settings are applied only on bit 0x4, that is at
            // construction and after invalidateAll, not on each item change.
            actionHolder.setAspectRatio(getRoot().getResources().getDimension(com.alnolin.common.legolife.R.dimen.content_elevation));
            this.actionHolder.setPlaceholder(AppCompatResources.getDrawable(getRoot().getContext(), com.alnolin.common.legolife.R.drawable.ripple_circle_small));
        }
        // Runs the included binding last, so it binds with the image id that was just set on it.
        executeBindingsOn(this.actionHolder);
    }
}
