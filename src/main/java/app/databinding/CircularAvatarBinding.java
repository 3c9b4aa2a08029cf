package app.databinding;

import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.imageloading.ImageLoader;
import app.ui.binding.BindingAdapters;
import app.ui.text.TextBindingAdapters;
import app.mirevik.UserMentionItemView;
import com.alnolin.common.legolife.R;

/**
 * Binds a mention avatar row. ogImage is an included layout with its own binding. Dirty bits: 0x1
 * ogImage, 0x2 itemState, 0x4 itemModel, 0x8 reset.
 */
public final class CircularAvatarBinding extends CommentItemBinding {


    public CircularAvatarBinding(androidx.databinding.f_2 $$component, View[] roots) {
        // INCLUDED_LAYOUTS puts the included avatar layout at index 3 of the 4-slot views array.
        this($$component, roots, ViewDataBinding.Q($$component, roots, 4, INCLUDED_LAYOUTS, null));
    }

    private CircularAvatarBinding(androidx.databinding.f_2 $$component, View[] roots, Object[] views) {
        super(
            $$component,
            roots[0],
            (ImageBindingBase) views[3],
            (ConstraintLayout) views[0],
            (ImageView) views[2],
            (TextView) views[1]
        );

        // Guarded because views[3] is cast without a check. When present, ogImage's k field is
        // pointed back at this binding.
        if (ogImage != null) {
            ogImage.k = this;
        }

        container.setTag(null);
        icon.setTag(null);
        label.setTag(null);

        X(roots);
        N();
    }

    @Override
    public void N() {
        synchronized (this) {
            // The reset also resets the included binding, so both rebind in full.
            dirtyFlags = 0x8L;
        }
        ogImage.N();
        T();
    }

    @Override
    public boolean L() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding counts as pending here, even when this binding's
        // own flags are clear.
        return ogImage.L();
    }

    @Override
    public boolean R(int localFieldId, int fieldId, Object observable) {
        switch (localFieldId) {
            case 0 -> {
                final ImageBindingBase ogImage = (ImageBindingBase) observable;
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
    public void W(androidx.lifecycle.c0_2 lifecycleOwner) {
        super.W(lifecycleOwner);
        // The included binding receives the same lifecycle owner as this one.
        ogImage.W(lifecycleOwner);
    }

    @Override
    public boolean Y(int variableId, Object value) {
        // 24 sets the avatar state and 8 the image model. Both set a dirty bit and call T().
        switch (variableId) {
            case 24 -> setItemState((UserMentionItemView.AvatarItem) value);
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
        e(8);
        T();
    }

    @Override
    public void setItemState(UserMentionItemView.AvatarItem value) {
        this.itemState = value;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        e(24);
        T();
    }

    @Override
    public void r() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        UserMentionItemView.AvatarItem state = itemState;
        ImageLoader item = itemModel;

        int imageId = 0;
        String name = null;
        Uri imageUri = null;
        boolean showIcon = false;

        // 0xA is itemState or reset. With a null state the defaults are pushed (no uri, id 0, no
        // name, showIcon false), so earlier values are overwritten.
        if ((dirtyFlags & 0xAL) != 0 && state != null) {
            imageId = state.imageResId;
            name = state.name;
            imageUri = state.imageUri;
            showIcon = state.showIcon;
        }

        if ((dirtyFlags & 0xAL) != 0) {
            ogImage.setImageUri(imageUri);
            ogImage.setImageResId(imageId);

            BindingAdapters.setVisibleOrGone(icon, showIcon);
            TextBindingAdapters.setText(label, name);
        }

        // Applied only on reset; it does not depend on state or model.
        if ((dirtyFlags & 0x8L) != 0) {
            androidx.compose.material3.a_2.i(e, R.dimen.content_elevation, ogImage);
        }

        // 0xC is itemModel or reset.
        if ((dirtyFlags & 0xCL) != 0) {
            ogImage.setImageModel(item);
        }

        // Runs on every pass whatever the flags, after all the ogImage setters above.
        ogImage.A();

    }

    public long dirtyFlags = -1L;

    public static final ViewDataBinding.e_2 INCLUDED_LAYOUTS = new ViewDataBinding.e_2(
        4
    );

    static {
        // Index 0 (the container) includes view_circular_avatar, which is bound at views index 3.
        final String[] includes = {"view_circular_avatar"};
        INCLUDED_LAYOUTS.a(
            0,
            new int[]{3},
            new int[]{R.layout.view_circular_avatar},
            includes
        );
    }
}
