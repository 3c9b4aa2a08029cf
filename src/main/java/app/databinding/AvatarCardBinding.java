/*
 * Connects a friend entry and an image loader to a card whose avatar comes from an included
 * circular-avatar layout with its own binding. The two setters store a value, set a dirty bit and
 * ask for a rebind. executeBindings() then takes and clears the bits under the object lock and
 * pushes only the parts those bits select. It ends by flushing the included binding, so one pass
 * of this card also binds the avatar. Pending-state checks, invalidation and the lifecycle owner
 * all reach into the included binding as well.
 */
package app.databinding;

import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.ui.binding.BindingAdapters;
import com.alnolin.common.legolife.R;
import app.imageloading.ImageLoader;
import mention.MentionableItem.Friend;
import androidx.databinding.adapters.TextViewBindingAdapter;

/**
 * Binds a Friend and an ImageLoader to a card that includes a circular avatar layout. Dirty bits:
 * 0x1 is the included avatar binding, 0x2 callbacks, 0x4 listener, and 0x8 the full rebind set by
 * invalidateAll().
 */
@SuppressWarnings({"unchecked","deprecation"})
public final class AvatarCardBinding extends HeaderActionBinding {

    // The count 4 matches the size of the bindings array that mapBindings() fills in the public
    // constructor.
    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(4);
    static {
        // Declares that the view in bindings slot 0 holds the avatar include, whose binding lands
        // in slot 3; the private constructor casts that slot to the avatar binding type.
        sIncludes.setIncludes(0
            , new String[] {"view_circular_avatar"}
            , new int[] {3}
            , new int[] {R.layout.view_circular_avatar});
    }

    public AvatarCardBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings() walks the view tree once and fills four slots that the private constructor
        // casts by index: 0 root layout, 1 text view, 2 image view, 3 included avatar binding.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, null));
    }
    private AvatarCardBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(root
            , (ImageView) bindings[2]
            , (TextView) bindings[1]
            , (app.databinding.ImageBindingBase) bindings[3]
            , bindingComponent
            );
        // link the included avatar binding back to this one
        ViewDataBinding includedAvatar = this.circularAvatar;
        // Registers this card as the container of the avatar binding, so the avatar's rebind
        // requests are routed through this binding.
        if (includedAvatar != null) {
            setContainedBinding(includedAvatar);
        }
        // mapBindings() has already found these views by their tags, so the tags are cleared here.
        this.iconImage.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.titleText.setTag(null);
        // The root tag lets a binding lookup on the root view return this object.
        root.setTag(R.id.dataBinding, this);
        // Runs last, after every field is set. It sets bit 0x8, which all three masks in
        // executeBindings() match, so the first pass binds everything.
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included avatar also counts, because executeBindings() flushes it at
        // the end.
        if (this.circularAvatar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // This assignment replaces any pending bits. That is harmless, because 0x8 & 0xa, 0x8
            // & 0x8 and 0x8 & 0xc are all nonzero, so every branch runs.
            mDirtyFlags = 8;
        }
        this.circularAvatar.invalidateAll();
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the only one observed: the included avatar binding.
        switch (localFieldId) {
            case 0 :
                return updateRegistration0((app.databinding.ImageBindingBase) object, fieldId);
        }
        return false;
    }
    private boolean updateRegistration0(app.databinding.ImageBindingBase CircularAvatar, int fieldId) {
        // field id 0 stands for a change of every property
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwards the owner so the included binding observes with the same lifecycle as this
        // card.
        this.circularAvatar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Any id other than 24 or 8 returns false, which tells the caller this layout has no such
        // variable.
        if (24 == variableId) {
            setCallbacks((Friend) variable);
        }
        else if (8 == variableId) {
            setListener((ImageLoader) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setCallbacks(Friend Callbacks) {
        this.callbacks = Callbacks;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }
    @Override
    public final void setListener(ImageLoader Listener) {
        this.listener = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flags inside the lock means a bit that a setter sets during this
        // pass is kept for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int callbacksBackgroundColor = 0;
        Uri callbacksAvatarUri = null;
        java.lang.String callbacksDisplayName = null;
        boolean callbacksIsSelected = false;
        Friend Callbacks = callbacks;
        ImageLoader Listener = listener;

        // 0xa is callbacks (0x2) plus full rebind (0x8). For example, after only setListener() the
        // flags are 0x4, and 0x4 & 0xa = 0, so the friend is not read and the texts are untouched.
        if ((dirtyFlags & 0xaL) != 0) {



                // With a null friend the defaults (0, null, null, false) are still pushed to the
                // views below.
                if (Callbacks != null) {
                    // read Callbacks.backgroundColor
                    callbacksBackgroundColor = Callbacks.getBackgroundColor();
                    // read Callbacks.displayName
                    callbacksDisplayName = Callbacks.getDisplayName();
                    // read Callbacks.isSelected
                    callbacksIsSelected = Callbacks.isSelected();
                    // read Callbacks.avatarUri
                    callbacksAvatarUri = Callbacks.getAvatarUri();
                }
        }
        if ((dirtyFlags & 0xaL) != 0) {

            this.circularAvatar.setImageUri(callbacksAvatarUri);
            this.circularAvatar.setImageResId(callbacksBackgroundColor);
            BindingAdapters.setVisibleOrGone(this.iconImage, callbacksIsSelected);
            TextViewBindingAdapter.setText(this.titleText, callbacksDisplayName);
        }
        // Elevation depends only on resources, so it is set only on the full rebind.
        if ((dirtyFlags & 0x8L) != 0) {

            this.circularAvatar.getRoot().setElevation(getRoot().getResources().getDimension(R.dimen.content_elevation));
        }
        // 0xc is listener (0x4) plus full rebind (0x8).
        if ((dirtyFlags & 0xcL) != 0) {

            this.circularAvatar.setImageModel(Listener);
        }
        // Flushes the avatar binding now, so the values set on it above take effect in this same
        // pass.
        executeBindingsOn(this.circularAvatar);
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): circularAvatar
        flag 1 (0x2L): callbacks
        flag 2 (0x4L): listener
    flag mapping end*/
}
