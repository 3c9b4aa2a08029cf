/*
 * Binds a friend-request header made of a title text and an included circular-avatar layout, whose
 * binding is exposed as badgeView. Setting headerState or viewModel ORs in a dirty bit, notifies
 * the property and schedules a rebind. executeBindings later reads the bits and pushes only the
 * affected values into the title and the included binding, then flushes that binding. The bits are
 * 1 for a badge field change, 2 for headerState, 4 for viewModel and 8 for a full rebind.
 */
package app.databinding;

import android.net.Uri;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import app.imageloading.ImageLoader;
import com.alnolin.common.legolife.R;
import friends.FriendRequest;
import profile.friends.ProfileFriendsAdapter.UiModel.FriendRequestItem;
import androidx.databinding.adapters.TextViewBindingAdapter;

public final class CircularAvatarBinding2 extends ProfileHeaderBinding {
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags = -1;

    static {
        // Four binding slots are used: 0 for the root, 1 for the title, 2 for the included avatar
        // and 3 for the arrow. The include entry tells mapBindings that the root in slot 0
        // contains the view_circular_avatar layout, and that its binding goes into slot 2.
        ViewDataBinding.IncludedLayouts includedLayouts = new ViewDataBinding.IncludedLayouts(4);
        sIncludes = includedLayouts;
        includedLayouts.setIncludes(0, new String[]{"view_circular_avatar"}, new int[]{2}, new int[]{R.layout.view_circular_avatar});
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.arrow, 3);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The included binding can have pending work of its own while this binding is clean, so it
        // is checked as well.
        if (this.badgeView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets only the full-rebind bit; executeBindings still treats headerState and
            // viewModel as changed, because masks 10 and 12 both include bit 8.
            this.mDirtyFlags = 8;
        }
        this.badgeView.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean changed = false;
        // Only local field 0, the included badge binding, is observed. Field id 0 ORs in bit 1,
        // which is enough to make hasPendingBindings return true.
        if (localFieldId != 0) {
            return false;
        }
        ImageBindingBase badge = (ImageBindingBase) object;
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
                changed = true;
            }
        }
        return changed;
    }

    public CircularAvatarBinding2(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 4, sIncludes, sViewsWithIds));
    }

    private CircularAvatarBinding2(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(view, (TextView) bindings[1], (ImageBindingBase) bindings[2], bindingComponent);
        // Arrow is only laid out, never bound
        ImageView arrow = (ImageView) bindings[3];
        ViewDataBinding includedBinding = this.badgeView;
        if (includedBinding != null) {
            // Registers the include as a child binding, so it shares this binding's lifecycle and
            // its pending state is seen here.
            setContainedBinding(includedBinding);
        }
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.titleText.setTag(null);
        // Lets DataBindingUtil find this instance from its root view.
        view.setTag(R.id.dataBinding, this);
        // Replaces the initial all-ones flags with the full-rebind bit and schedules the first
        // pass.
        invalidateAll();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so that LiveData inside the included avatar binding is observed with the same
        // owner.
        this.badgeView.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        // Id 24 goes to setHeaderSate and id 8 to setViewModel; any other id returns false, which
        // tells the caller the variable was not handled.
        if (24 == variableId) {
            setHeaderSate((FriendRequestItem) value);
        } else if (8 != variableId) {
            return false;
        } else {
            setViewModel((ImageLoader) value);
        }
        return true;
    }

    @Override
    public void setViewModel(ImageLoader imageLoader) {
        this.viewModel = imageLoader;
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        notifyPropertyChanged(8);
        requestRebind();
    }

    @Override
    public void setHeaderSate(FriendRequestItem friendRequestItem) {
        this.headerState = friendRequestItem;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(24);
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        int backgroundColor;
        String displayName;
        synchronized (this) {
            // The flags are read and reset under the lock, so a setter that runs during binding
            // sets fresh bits for the next pass instead of losing them.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        FriendRequestItem friendRequestItem = this.headerState;
        ImageLoader imageLoader = this.viewModel;
        // Mask 10 is bits 2 and 8, meaning headerState changed or a full rebind is due.
        long stateFlags = dirtyFlags & 10;
        Uri uri = null;
        if (stateFlags != 0) {
            // Example: setHeaderSate(null) leaves dirtyFlags at 2, so stateFlags is 2 and
            // friendRequest is null. The avatar then gets a null uri and resource id 0, and the
            // title gets null text.
            FriendRequest friendRequest = friendRequestItem != null ? friendRequestItem.getData() : null;
            if (friendRequest != null) {
                displayName = friendRequest.getDisplayName();
                uri = friendRequest.getAvatarUri();
                backgroundColor = friendRequest.getBackgroundColor();
            } else {
                backgroundColor = 0;
                displayName = null;
            }
        } else {
            backgroundColor = 0;
            displayName = null;
        }
        // Mask 12 is bits 4 and 8, so a change to headerState alone (bit 2) leaves the image model
        // untouched.
        long imageLoaderFlags = dirtyFlags & 12;
        if (stateFlags != 0) {
            this.badgeView.setImageUri(uri);
            this.badgeView.setImageResId(backgroundColor);
            TextViewBindingAdapter.setText(this.titleText, displayName);
        }
        if ((dirtyFlags & 8) != 0) {
            // Applied only on a full rebind, because this dimension resource does not depend on
            // either variable.
            this.badgeView.setAspectRatio(getRoot().getResources().getDimension(R.dimen.content_elevation));
        }
        if (imageLoaderFlags != 0) {
            this.badgeView.setImageModel(imageLoader);
        }
        // Runs the included binding's pending work now instead of waiting for its next frame.
        executeBindingsOn(this.badgeView);
    }
}
