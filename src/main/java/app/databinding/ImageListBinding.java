/*
 * Binds a layout holding an image list and a placeholder fragment container, handing only the
 * RecyclerView to the parent list binding. Views are found through VIEWS_WITH_IDS. No view values
 * are bound: invalidateAll sets a dirty bit and executeBindings just clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;
import androidx.recyclerview.widget.RecyclerView;

import app.ui2.GalleryUploadViewModel;

import com.alnolin.common.legolife.R;

/**
 * Binding for a layout with an image list and a placeholder container.
 */
public final class ImageListBinding extends RecyclerListBinding {
    /**
     * Id-to-slot map for mapBindings: image list 1, placeholder container 2, with the root layout
     * in slot 0.
     */
    public static final @NonNull SparseIntArray VIEWS_WITH_IDS;
    public long mDirtyFlags = -1L;

    static {
        VIEWS_WITH_IDS = new SparseIntArray();
        VIEWS_WITH_IDS.put(R.id.image_list, 1);
        VIEWS_WITH_IDS.put(R.id.placeholder_container, 2);
    }

    public ImageListBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, VIEWS_WITH_IDS));
    }

    private ImageListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 must be a RecyclerView; a different view type at that id fails the cast.
        super(bindingComponent, root, (RecyclerView) bindings[1]);
        final FragmentContainerView placeholderContainer = (FragmentContainerView) bindings[2];
        ((ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x2 keeps hasPendingBindings true until executeBindings resets the flags.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Id 26 is cast to GalleryUploadViewModel and reported as handled; other ids return false.
        if (26 == variableId) {
            GalleryUploadViewModel viewModel = (GalleryUploadViewModel) variable;
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setListItems() {
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }
}
