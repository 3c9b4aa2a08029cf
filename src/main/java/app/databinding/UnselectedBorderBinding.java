/*
 * Shows a text decoration option as three stacked images in a FrameLayout. The model's color tints
 * the first image, and the selected flag decides whether the second image is visible. The third
 * image is visible only when the option is both selected and white. setDecoration stores the model
 * and marks bit 1, invalidateAll marks bit 2, and executeBindings rebinds all three images when
 * either bit is set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.os.Build;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.ui.binding.BindingAdapters;
import com.alnolin.common.legolife.R;
import com.alnolin.common.legolife.feature.upload.order.textdecoration.TextDecorationViewModel;

/**
 * Binds TextDecorationViewModel.TextDecorationUiModel (variable id 24) to three images: a color filter on the first,
 * and visibility on the second and third.
 */
public final class UnselectedBorderBinding extends ThreeImageBinding {

    public static final SparseIntArray VIEW_IDS = new SparseIntArray();
    /**
     * Dirty bits: 1 is the options and 2 the full rebind set by invalidateAll(). Starting at -1 sets every bit
     * until the first executeBindings().
     */
    public long dirtyFlags = -1L;

    static {
        // Slot 4 holds the view found by the unselected_border id, which is not bound. Slots 1 to
        // 3 hold the images and slot 0 the root.
        VIEW_IDS.put(R.id.unselected_border, 4);
    }

    public UnselectedBorderBinding(final DataBindingComponent bindingComponent, final View root) {
        this(bindingComponent, root,
                ViewDataBinding.mapBindings(bindingComponent, root, 5, null, UnselectedBorderBinding.VIEW_IDS));
    }

    private UnselectedBorderBinding(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        // Argument order sets which view becomes imageFirst, imageSecond and imageThird, which
        // decides what each one is bound to below.
        super(bindingComponent, root, (ImageView) bindings[1], (ImageView) bindings[2], (ImageView) bindings[3]);

        this.imageFirst.setTag(null);
        ((FrameLayout) bindings[0]).setTag(null);
        this.imageSecond.setTag(null);
        this.imageThird.setTag(null);

        root.setTag(R.id.dataBinding, this);
        this.invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        boolean hasPendingBindings = false;
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        return hasPendingBindings;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2L;
        }
        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(final int variableId, final Object viewModel) {
        boolean variableSet = true;

        if (24 == variableId) {
            this.setDecoration((TextDecorationViewModel.TextDecorationUiModel) viewModel);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    @Override
    public final void setDecoration(final TextDecorationViewModel.TextDecorationUiModel imageOptions) {
        // The model is stored before bit 1 is set, so the pass that requestRebind triggers reads
        // it.
        this.imageOptions = imageOptions;
        synchronized (this) {
            this.dirtyFlags = this.dirtyFlags | 1L;
        }
        this.notifyPropertyChanged(24);
        this.requestRebind();
    }

    @SuppressWarnings("VariableNotUsedInsideIf")
    @Override
    public final void executeBindings() {
        long lastDirtyFlags;
        synchronized (this) {
            lastDirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        TextDecorationViewModel.TextDecorationUiModel imageOptions = this.imageOptions;

        // For a null model these defaults hold: color 0 goes to setColorFilter, and both later
        // images get false.
        boolean isSecondVisible = false;
        boolean isThirdVisible = false;

        boolean isWhiteSelected = false;
        int color = 0;

        if ((lastDirtyFlags & 3L) != 0) {
            if (imageOptions != null) {
                color = imageOptions.getColor();
                isSecondVisible = imageOptions.isSelected();
                isWhiteSelected = imageOptions.isWhite();
            }
            if ((lastDirtyFlags & 3L) != 0) {
                lastDirtyFlags = lastDirtyFlags | (isSecondVisible ? 8L : 4L);
            }
        }

        // The third image needs both flags. With selected true and white true it gets true; with
        // selected false and white true it stays false, because this branch is skipped.
        if ((lastDirtyFlags & 3L) != 0 && isSecondVisible) {

            isThirdVisible = isWhiteSelected;
        }

        if ((lastDirtyFlags & 3L) != 0) {
            if (ViewDataBinding.getBuildSdkInt() >= Build.VERSION_CODES.FROYO) {
                this.imageFirst.setColorFilter(color);
            }

            // The second image follows isSelected() directly, so it can show while the third stays
            // hidden.
            BindingAdapters.setVisibleOrGone(this.imageSecond, isSecondVisible);
            BindingAdapters.setVisibleOrGone(this.imageThird, isThirdVisible);
        }
    }
}
