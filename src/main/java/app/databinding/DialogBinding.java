/*
 * Binds a dialog layout with an included circular avatar header, a content layout, a title, a
 * description, a close button, images and two buttons. mapBindings fills 13 slots, and the
 * constructor hands them to PromoBannerBinding and registers the header include. The only bound
 * work runs after a full invalidation: it sets the header's aspect ratio from a dimension resource
 * and a minimum width on both buttons. The header then runs its own pending bindings on every
 * pass, and it receives this binding's lifecycle owner and invalidation.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.alnolin.common.legolife.R;
import com.alnolin.common.legolife.ui.interfaces.LegoLifeButton;

public final class DialogBinding extends PromoBannerBinding {

    /**
     * Slot 1, the content layout, hosts one include of view_circular_avatar whose binding goes to
     * slot 4.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Id-only views take slots 5 to 12; slots 2 and 3, the buttons, are found through their layout
     * tags, which the constructor clears.
     */
    public static final SparseIntArray sViewsWithIds;
    /**
     * Bit 1 marks a header change and bit 2 a full invalidation; only bit 2 drives work in
     * executeBindings.
     */
    public long mDirtyFlags = -1;

    static {
        ViewDataBinding.IncludedLayouts includedLayouts = new ViewDataBinding.IncludedLayouts(13);
        sIncludes = includedLayouts;
        includedLayouts.setIncludes(1, new String[]{"view_circular_avatar"}, new int[]{4}, new int[]{R.layout.view_circular_avatar});
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.image_start_guideline, 5);
        sparseIntArray.put(R.id.image_end_guideline, 6);
        sparseIntArray.put(R.id.close_button, 7);
        sparseIntArray.put(R.id.title, 8);
        sparseIntArray.put(R.id.description, 9);
        sparseIntArray.put(R.id.image_container, 10);
        sparseIntArray.put(R.id.simple_image, 11);
        sparseIntArray.put(R.id.avatar_companion_icon, 12);
    }

    public DialogBinding(DataBindingComponent dataBindingComponent, View view) {
        this(dataBindingComponent, view, (Object[]) ViewDataBinding.mapBindings(dataBindingComponent, view, 13, sIncludes, sViewsWithIds));
    }

    private DialogBinding(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        // Slot order follows the superclass signature: 4 header, 12 companion icon, 1 content
        // layout, 3 and 2 the buttons, 7 close button, 9 description, 11 image, 8 title.
        super(dataBindingComponent, view, (ImageBindingBase) objArr[4], (ImageView) objArr[12], (ConstraintLayout) objArr[1], (LegoLifeButton) objArr[3], (ImageView) objArr[7], (TextView) objArr[9], (ImageView) objArr[11], (TextView) objArr[8], (LegoLifeButton) objArr[2]);
        ConstraintLayout constraintLayout = (ConstraintLayout) objArr[10];
        Guideline guideline = (Guideline) objArr[6];
        Guideline guideline1 = (Guideline) objArr[5];
        ImageBindingBase circularAvatarBinding2 = this.header;
        // Making the header a contained binding ties its rebinds to this one.
        if (circularAvatarBinding2 != null) {
            setContainedBinding(circularAvatarBinding2);
        }
        this.contentLayout.setTag(null);
        this.primaryButton.setTag(null);
        ((ConstraintLayout) objArr[0]).setTag(null);
        this.secondaryButton.setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // With no dirty bits here, the pending state comes from the header.
        return this.header.hasPendingBindings();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void invalidateAll() {
        synchronized (this) {
            // Setting bit 2 makes the next pass rerun the resource-based setup.
            this.mDirtyFlags = 2;
        }
        this.header.invalidateAll();
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId != 0) {
            return false;
        }
        // Local field 0 is the header binding; any change it reports sets bit 1.
        return onChangeHeader((ImageBindingBase) object, fieldId);
    }

    private boolean onChangeHeader(ImageBindingBase avatarBinding, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.header.setLifecycleOwner(lifecycleOwner);
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void executeBindings() {
        long j;
        synchronized (this) {
            j = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // The setup reads only resources, so it runs only when bit 2 is set, which happens after
        // invalidateAll.
        if ((j & 2) != 0) {
            ImageBindingBase circularAvatarBinding = this.header;
            circularAvatarBinding.setAspectRatio(getRoot().getResources().getDimension(R.dimen.content_elevation));
            this.primaryButton.setMinWidth(this.primaryButton.getResources().getDimension(R.dimen.dialog_min_button_width));
            this.secondaryButton.setMinWidth(this.secondaryButton.getResources().getDimension(R.dimen.dialog_min_button_width));
        }
        // The header's bindings run on every pass, even when bit 2 is clear.
        executeBindingsOn(this.header);
    }
}
