/*
 * Binds an error message row whose title, icon and subtitle colors follow a label string. setLabel
 * stores the label, sets dirty bit 1 and requests a rebind. executeBindings then passes the label
 * to the text-color and icon-tint adapters for all three views. Two guidelines are mapped by id
 * only and take no bound values.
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

import app.ui.binding.BindingAdapters;
import com.alnolin.common.legolife.R;

public final class ErrorMessageBinding extends TextBinding {

    /**
     * The guidelines fill slots 4 and 5; slots 1 to 3 are bound views found by tag, and slot 0 is
     * the root.
     */
    public static final SparseIntArray sViewsWithIds;
    /**
     * Bit 1 marks a new label and bit 2 a full invalidation.
     */
    public long mDirtyFlags = -1;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.error_start_guideline, 4);
        sparseIntArray.put(R.id.error_end_guideline, 5);
    }

    public ErrorMessageBinding(DataBindingComponent dataBindingComponent, View view) {
        // The layout has no includes, hence null for the include table; the array has 6 slots.
        this(dataBindingComponent, view, (Object[]) ViewDataBinding.mapBindings(dataBindingComponent, view, 6, null, sViewsWithIds));
    }

    private ErrorMessageBinding(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        super(view, (ImageView) objArr[2], (TextView) objArr[3], (TextView) objArr[1], dataBindingComponent);
        Guideline guideline = (Guideline) objArr[5];
        Guideline guideline1 = (Guideline) objArr[4];
        this.titleView.setTag(null);
        ((ConstraintLayout) objArr[0]).setTag(null);
        this.iconView.setTag(null);
        this.subtitleView.setTag(null);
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
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean setVariable(int variableId, Object variable) {
        // Only variable id 5 is handled; the cast throws ClassCastException if a non-String value
        // comes with that id.
        if (5 != variableId) {
            return false;
        }
        setLabel((String) variable);
        return true;
    }

    @Override
    public final void setLabel(String str) {
        this.mLabel = str;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(5);
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void executeBindings() {
        long j;
        synchronized (this) {
            j = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // The label is read outside the lock, so this pass uses whatever value was stored last.
        String str = this.mLabel;
        // Either bit (mask 3) recolors all three views together.
        if ((j & 3) != 0) {
            BindingAdapters.setTextColorForBackground(this.titleView, str);
            BindingAdapters.setIconTintForBackground(this.iconView, str, null, null);
            BindingAdapters.setTextColorForBackground(this.subtitleView, str);
        }
    }
}
