/*
 * Binds a content-action row. A user author model supplies the actions for a ContentActionView, a
 * display name for a label, and an avatar URI and background colour for an included
 * circular-avatar binding. An image loader is also passed to that included binding. Dirty bits:
 * 0x1 means the included binding changed, 0x2 the author model, 0x4 the image loader, and 0x8 a
 * full refresh. executeBindings clears the flags under the lock, applies only the groups whose
 * bits are set, and then runs the included binding in the same pass. invalidateAll,
 * hasPendingBindings and setLifecycleOwner all reach into the included binding as well.
 */
package app.databinding;

import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import app.detail.adapter.FeedItem;
import androidx.appcompat.content.res.AppCompatResources;
import app.imageloading.ImageLoader;
import androidx.databinding.adapters.TextViewBindingAdapter;
import feed.model.ProfileImageUiModel;

import com.alnolin.common.legolife.R;
import com.alnolin.common.legolife.ui.interfaces.reactions.ContentActionView;

import java.util.List;

final public class ContentActionBinding extends ReactionBinding
{

    /**
     * The root layout, at index 0, includes view_circular_avatar, whose binding fills slot 3 of
     * the 4 slots.
     */
    public static final ViewDataBinding.IncludedLayouts INCLUDES;

    static
    {
        INCLUDES = new ViewDataBinding.IncludedLayouts(4);
        final String[] array = {"view_circular_avatar"};
        INCLUDES.setIncludes(0, array, new int[]{3}, new int[]{R.layout.view_circular_avatar});
    }

    /**
     * Bit 0x1 appears in none of the masks used by executeBindings, so on its own it only makes
     * hasPendingBindings report work.
     */
    public long dirtyFlags;

    public ContentActionBinding(DataBindingComponent bindingComponent, View v)
    {
        // The layout's views are looked up once and handed on to the constructor below.
        this(bindingComponent, v, ViewDataBinding.mapBindings(bindingComponent, v, 4, INCLUDES, null));
    }

    private ContentActionBinding(DataBindingComponent bindingComponent, View v, Object[] bindings)
    {
        // Slot 2 is the action view, slot 3 the included avatar binding and slot 1 the label.
        super(bindingComponent, v, (ContentActionView) bindings[2], (ImageBindingBase) bindings[3], (TextView) bindings[1]);
        this.dirtyFlags = -1L;
        this.contentActionView.setTag(null);
        // The included avatar layout reports its changes to this binding.
        final ViewDataBinding reactionCounter = this.reactionCounter;
        if (reactionCounter != null)
        {
            setContainedBinding(reactionCounter);
        }
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.reactionLabel.setTag(null);
        v.setTag(R.id.dataBinding, this);
        this.invalidateAll();
    }

    @Override
    public final boolean onFieldChange(final int localFieldId, final Object object, final int fieldId)
    {
        // Only local field 0, the included avatar binding, is watched, and changes from any other
        // field are ignored.
        if (localFieldId != 0)
        {
            return false;
        }
        return this.onChangeReactionCounter((ImageBindingBase) object, fieldId);
    }

    private boolean onChangeReactionCounter(final ImageBindingBase imageBindingBase, final int fieldId)
    {
        // Only field id 0, a change to the whole object, marks this binding dirty. A change to a
        // single property of the included binding returns false.
        if (fieldId != 0)
        {
            return false;
        }
        synchronized (this)
        {
            this.dirtyFlags |= 0x1L;
        }
        return true;
    }

    @Override
    public final void setLifecycleOwner(final LifecycleOwner lifecycleOwner)
    {
        super.setLifecycleOwner(lifecycleOwner);
        // The included binding is given the same lifecycle owner as this binding.
        this.reactionCounter.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean setVariable(final int variableId, final Object variable)
    {
        // Id 24 stores the author model directly under bit 0x2 without calling a setter. Id 8 goes
        // through setReactionViewState under bit 0x4. Any other id returns false.
        if (24 == variableId)
        {
            this.reactionActionState = (FeedItem.Author.UserAuthor) variable;
            synchronized (this)
            {
                this.dirtyFlags |= 0x2L;
            }
            this.notifyPropertyChanged(24);
            this.requestRebind();
        }
        else if (8 == variableId)
        {
            this.setReactionViewState((ImageLoader) variable);
        }
        else return false;
        return true;
    }

    @Override
    public final boolean hasPendingBindings()
    {
        synchronized (this)
        {
            if (this.dirtyFlags != 0L)
            {
                return true;
            }
        }
        // Work is pending if this binding's flags or the included binding's own flags are
        // non-zero.
        return this.reactionCounter.hasPendingBindings();
    }

    @Override
    public final void invalidateAll()
    {
        synchronized (this)
        {
            // 0x8 replaces all other bits, and it is part of both the 0xa and 0xc masks. A full
            // refresh therefore rebinds every group as well as the one-time avatar resources.
            this.dirtyFlags = 0x8L;
        }
        this.reactionCounter.invalidateAll();
        this.requestRebind();
    }

    @Override
    public final void setReactionViewState(final ImageLoader reactionViewState)
    {
        this.reactionViewState = reactionViewState;
        synchronized (this)
        {
            this.dirtyFlags |= 0x4L;
        }
        this.notifyPropertyChanged(8);
        this.requestRebind();
    }

    @Override
    public final void executeBindings()
    {
        long dirtyFlags = 0L;
        List<ContentActionView.ContentAction> normalActions = null;
        int backgroundColor = 0;
        String displayName = null;
        Uri uri = null;
        synchronized (this)
        {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        final FeedItem.Author.UserAuthor reactionActionState = this.reactionActionState;
        final ImageLoader reactionViewState = this.reactionViewState;
        // 0xa is the author bit 0x2 combined with the full bit 0x8. For example, flags of 0x4
        // (only a new loader) give 0 here, so the actions, avatar URI, colour and label are left
        // alone.
        final long actionStateChanged = dirtyFlags & 0xaL;
        if (actionStateChanged != 0L)
        {
            ProfileImageUiModel avatarUri = null;
            if (reactionActionState != null)
            {
                backgroundColor = reactionActionState.getBackgroundColor();
                normalActions = reactionActionState.getActions();
                avatarUri = reactionActionState.getAvatarUri();
                displayName = reactionActionState.getDisplayName();
            }
            // The URI stays null when there is no author or when the author has no avatar model.
            if (avatarUri != null)
            {
                uri = avatarUri.getUri();
            }
        }
        // 0xc is the loader bit 0x4 combined with the full bit 0x8.
        final long viewStateChanged = dirtyFlags & 0xcL;
        if (actionStateChanged != 0L)
        {
            this.contentActionView.setActions(normalActions);
            this.reactionCounter.setImageUri(uri);
            this.reactionCounter.setImageResId(backgroundColor);
            TextViewBindingAdapter.setText(this.reactionLabel, displayName);
        }
        // The elevation dimension and the ripple drawable depend on no variable, so they are
        // applied only on a full refresh.
        if ((dirtyFlags & 0x8L) != 0L)
        {
            this.reactionCounter.setAspectRatio(getRoot().getResources().getDimension(R.dimen.high_elevation));
            this.reactionCounter.setPlaceholder(AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.ripple_circle));
        }
        if (viewStateChanged != 0L)
        {
            this.reactionCounter.setImageModel(reactionViewState);
        }
        // Applies the included binding's pending changes now, after its values were set above, so
        // the avatar updates in the same pass as this row.
        executeBindingsOn(this.reactionCounter);
    }
}
