/*
 * Binds an error state layout with an illustration, error text and one action button, and styles
 * only that button. There is no variable: invalidateAll sets dirty bit 1. When executeBindings
 * sees that bit, it sets the button's default and pressed text colors from color resources and
 * then sets its pressed color through ButtonColorHelper. No setter or observer sets bits, so the
 * styling runs once after construction and again after each invalidateAll.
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

import buttonadapters.ButtonBindingAdapters;
import buttoncolors.ButtonColorHelper;
import com.alnolin.common.legolife.R;
import com.alnolin.common.legolife.ui.interfaces.LegoLifeButton;

public final class ErrorStateBinding extends ButtonCardBinding {
    /**
     * Slots 2 to 4 hold the illustration, guideline and error text; slot 1 is the action button,
     * found by tag.
     */
    public static final SparseIntArray sViewsWithIds;
    /**
     * Only bit 1, set by invalidateAll, is used.
     */
    public long mDirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.error_illustration, 2);
        sparseIntArray.put(R.id.guideline, 3);
        sparseIntArray.put(R.id.error_text, 4);
    }

    public ErrorStateBinding(DataBindingComponent dataBindingComponent, View view) {
        this(dataBindingComponent, view, (Object[]) ViewDataBinding.mapBindings(dataBindingComponent, view, 5, null, sViewsWithIds));
    }

    private ErrorStateBinding(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        super(dataBindingComponent, view, (LegoLifeButton) objArr[1], (ImageView) objArr[2], (TextView) objArr[4]);
        this.mDirtyFlags = -1;
        Guideline guideline = (Guideline) objArr[3];
        this.actionButton.setTag(null);
        ((ConstraintLayout) objArr[0]).setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so field changes never trigger a rebind.
        return false;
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
        if ((j & 1) != 0) {
            LegoLifeButton legoLifeButton = this.actionButton;
            // The default and pressed colors are read from two color resources through the
            // button's context.
            ButtonBindingAdapters.setTextColors(legoLifeButton, getColorFromResource(legoLifeButton, R.color.text_only_button_default), getColorFromResource(this.actionButton, R.color.text_only_button_default_pressed));
            LegoLifeButton legoLifeButton2 = this.actionButton;
            Integer integer = getColorFromResource(legoLifeButton2, R.color.text_only_button_default);
            // The default color is read again here and boxed into an Integer for this helper,
            // while the pressed color is passed as a resource id.
            ButtonColorHelper.setPressedColor(this.actionButton, R.color.text_only_button_default_pressed, legoLifeButton2, integer);
        }
    }
}
