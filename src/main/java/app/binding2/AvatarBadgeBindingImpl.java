/*
 * Binds a PresetBackgroundItemUiModel and an ImageLoader to an image view, a badge container and a
 * count text. Each setter stores its value, ORs a bit into dirtyFlags (1 for item, 2 for
 * presenter) and requests a rebind, while invalidateAll sets bit 4. executeBindings takes and
 * clears the bits under the object lock, then updates only the views whose inputs changed: alpha,
 * badge visibility and count follow the item, and the image load follows the item or the
 * presenter.
 */
package app.binding2;

import android.net.Uri;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.ui.binding.BindingAdapters;
import kotlin.jvm.internal.Intrinsics;
import com.alnolin.common.legolife.R;
import app.imageloading.ImageLoader;
import app.fragment.PresetBackgroundItemUiModel;

public final class AvatarBadgeBindingImpl extends AvatarBadgeBinding {
    public final FrameLayout badgeContainer;

    public final TextView countView;
    /**
     * Pending-change bits guarded by this object's lock; zero means the views already match the
     * current values.
     */
    public long dirtyFlags;

    public AvatarBadgeBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, null));
    }

    /**
     * mapBindings fills four slots: 0 is the root ConstraintLayout, 1 the image, 2 the badge frame
     * and 3 the count text.
     */
    private AvatarBadgeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (ImageView) bindings[1]);
        // Starting at -1 marks every bit dirty until invalidateAll below narrows it to 4.
        this.dirtyFlags = -1;
        this.avatarView.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        FrameLayout frameLayout = (FrameLayout) bindings[2];
        this.badgeContainer = frameLayout;
        frameLayout.setTag(null);
        TextView textView = (TextView) bindings[3];
        this.countView = textView;
        textView.setTag(null);
        // Tags the root so the binding can be found again from its view.
        root.setTag(R.id.dataBinding, this);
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
            this.dirtyFlags = 4;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean onFieldChange(int index, Object state, int id) {
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean setVariable(int variableId, Object variable) {
        // Variable id 24 goes to the item and 8 to the presenter; any other id returns false so
        // the caller knows it was not handled.
        if (24 == variableId) {
            setItem((PresetBackgroundItemUiModel) variable);
        } else if (8 != variableId) {
            return false;
        } else {
            setPresenter((ImageLoader) variable);
        }
        return true;
    }

    @Override // app.binding2.AvatarBadgeBinding
    public final void setPresenter(ImageLoader imageLoader) {
        this.presenter = imageLoader;
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        notifyPropertyChanged(8);
        requestRebind();
    }

    @Override // app.binding2.AvatarBadgeBinding
    public final void setItem(PresetBackgroundItemUiModel presetBackgroundItemUiModel) {
        this.item = presetBackgroundItemUiModel;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(24);
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void executeBindings() {
        long j;
        int i;
        float f;
        Uri uri;
        boolean z2;
        // Copying and clearing in one locked step means a setter running during this pass sets
        // fresh bits and schedules another pass instead of being lost.
        synchronized (this) {
            j = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        PresetBackgroundItemUiModel presetBackgroundItemUiModel = this.item;
        ImageLoader imageLoader = this.presenter;
        long j6 = j & 7;
        if (j6 != 0) {
            if (presetBackgroundItemUiModel != null) {
                uri = presetBackgroundItemUiModel.getImageUri();
            } else {
                uri = null;
            }
            // Mask 5 covers item changes and full invalidates; on a presenter-only change this
            // block is skipped, and its else defaults are never written because the view updates
            // below test the same mask.
            long j7 = j & 5;
            if (j7 != 0) {
                boolean z = false;
                Integer num = null;
                if (presetBackgroundItemUiModel != null) {
                    z2 = presetBackgroundItemUiModel.getHasSelectedNumber();
                    num = presetBackgroundItemUiModel.getSelectedNumber();
                    z = presetBackgroundItemUiModel.isDisabled();
                } else {
                    z2 = false;
                }
                // safeUnbox turns a null selected number into 0, so the count text reads "0".
                i = ViewDataBinding.safeUnbox(num);
                boolean z3 = !z;
                if (j7 != 0) {
                    if (z3) {
                        j |= 16;
                    } else {
                        j |= 8;
                    }
                }
                // Disabled items draw at half opacity: isDisabled true gives z3 false and alpha
                // 0.5, otherwise alpha is 1.0.
                if (z3) {
                    f = 1.0f;
                } else {
                    f = 0.5f;
                }
            } else {
                f = 0.0f;
                z2 = false;
                i = 0;
            }
        } else {
            uri = null;
            f = 0.0f;
            i = 0;
            z2 = false;
        }
        if ((j & 5) != 0) {
            // setAlpha needs API 11, so older builds keep the default opacity.
            if (ViewDataBinding.getBuildSdkInt() >= 11) {
                this.avatarView.setAlpha(f);
            }
            BindingAdapters.setVisibleOrGone(this.badgeContainer, z2);
            TextView textView = this.countView;
            Intrinsics.checkNotNullParameter(textView, "<this>");
            textView.setText(String.valueOf(i));
        }
        // The image is rebuilt when the item's uri or the loader changes; a null item passes a
        // null uri along with the placeholder drawable.
        if (j6 != 0) {
            ImageView imageView = this.avatarView;
            androidx.activity.g_2.h(imageView, R.drawable.bg_general_placeholder, imageView, uri, imageLoader);
        }
    }
}
