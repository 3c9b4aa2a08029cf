/*
 * Binds one user mention row: an avatar header from an included layout, a label and an icon,
 * filled from a mention UI model and an image loader. Setters and the header's change callback
 * record dirty bits and request a rebind. executeBindings() takes the bits under the lock, copies
 * state fields into locals and pushes only the groups whose masks match. The included header
 * binding is kept in step, because invalidation, pending checks, the lifecycle owner and its own
 * binding pass all go through to it.
 */
package app.databinding;

import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.imageloading.ImageLoader;
import app.ui.binding.BindingAdapters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import app.mirevik.UserMentionItemView;
import com.alnolin.common.legolife.R;

/**
 * Binds a mention avatar row. header is an included layout with its own binding. Dirty bits: 0x1
 * header, 0x2 itemState, 0x4 itemModel, 0x8 reset.
 */
public final class CircularAvatarBinding extends CommentItemBinding {


    /**
     * mapBindings fills four slots from the root views, and INCLUDED_LAYOUTS makes slot 3 the
     * binding of the included avatar layout rather than a plain view.
     */
    public CircularAvatarBinding(androidx.databinding.DataBindingComponent $$component, View[] roots) {
        this($$component, roots, ViewDataBinding.mapBindings($$component, roots, 4, INCLUDED_LAYOUTS, null));
    }

    private CircularAvatarBinding(androidx.databinding.DataBindingComponent $$component, View[] roots, Object[] views) {
        super(
            $$component,
            roots[0],
            (ImageBindingBase) views[3],
            (ConstraintLayout) views[0],
            (ImageView) views[2],
            (TextView) views[1]
        );

        // Guarded because views[3] is cast without a check. When present, header is
        // marked as contained in this binding.
        if (header != null) {
            setContainedBinding(header);
        }

        container.setTag(null);
        icon.setTag(null);
        label.setTag(null);

        setRootTag(roots);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning the reset bit drops any pending bits; 0x8 is in the 0xA, 0x8 and 0xC
            // masks, so every view group is rebound.
            dirtyFlags = 0x8L;
        }
        // The header is invalidated as well, so its own views are fully rebound when
        // executeBindingsOn(header) runs.
        header.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Even with no local bits pending, the row still counts as pending while the included
        // header has work.
        return header.hasPendingBindings();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object observable, int fieldId) {
        switch (localFieldId) {
            case 0 -> {
                final ImageBindingBase header = (ImageBindingBase) observable;
                // Only field id 0 marks the header dirty; any other id returns false without
                // setting a bit.
                if (fieldId == 0) {
                    synchronized (this) {
                        dirtyFlags |= 0x1L;
                    }
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        header.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        // 24 sets the avatar state and 8 the image model. Both set a dirty bit and call requestRebind().
        switch (variableId) {
            case 24 -> setItemState((UserMentionItemView.UserMentionUiModel) value);
            case 8 -> setItemModel((ImageLoader) value);
            default -> {
                return false;
            }
        }
        return true;
    }

    @Override
    public void setItemModel(ImageLoader value) {
        this.itemModel = value;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(8);
        requestRebind();
    }

    @Override
    public void setItemState(UserMentionItemView.UserMentionUiModel value) {
        this.itemState = value;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(24);
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            // The bits are copied and cleared inside the lock, so a setter that runs during this
            // pass sets fresh bits for the next pass instead of being lost.
            this.dirtyFlags = 0L;
        }
        UserMentionItemView.UserMentionUiModel state = itemState;
        ImageLoader item = itemModel;

        int imageId = 0;
        String name = null;
        Uri imageUri = null;
        boolean showIcon = false;

        // 0xA is the reset bit 0x8 plus the itemState bit 0x2, so a pass set off only by
        // setItemModel (0x4) leaves these locals at their defaults and skips the view block below.
        if ((dirtyFlags & 0xAL) != 0 && state != null) {
            imageId = state.getBackgroundColor();
            name = state.getUsername();
            imageUri = state.getAvatarHeadUri();
            showIcon = state.isRemovable();
        }

        // Uses the same mask, so a null state still reaches the views: the label gets null, the
        // icon is passed false, and the header gets a null URI and resource id 0.
        if ((dirtyFlags & 0xAL) != 0) {
            header.setImageUri(imageUri);
            header.setImageResId(imageId);

            BindingAdapters.setVisibleOrGone(icon, showIcon);
            TextViewBindingAdapter.setText(label, name);
        }

        // Runs only on a reset, because this value comes from resources and does not depend on
        // either variable.
        if ((dirtyFlags & 0x8L) != 0) {
            header.setAspectRatio(getRoot().getResources().getDimension(R.dimen.content_elevation));
        }

        // 0xC is the reset bit plus the itemModel bit, so the loader is passed on the first bind
        // and on every setItemModel() call.
        if ((dirtyFlags & 0xCL) != 0) {
            header.setImageModel(item);
        }

        // Runs on every pass whatever the flags, after all the header setters above.
        executeBindingsOn(header);

    }

    /**
     * Every bit is set until the constructor's invalidateAll() narrows the flags to 0x8, so
     * hasPendingBindings() is true from construction onward.
     */
    public long dirtyFlags = -1L;

    public static final ViewDataBinding.IncludedLayouts INCLUDED_LAYOUTS = new ViewDataBinding.IncludedLayouts(
        4
    );

    static {
        final String[] includes = {"view_circular_avatar"};
        // The include sits under view index 0 and fills slot 3 with the view_circular_avatar
        // binding.
        INCLUDED_LAYOUTS.setIncludes(0, includes, new int[]{3}, new int[]{R.layout.view_circular_avatar});
    }
}
