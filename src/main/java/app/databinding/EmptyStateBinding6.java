/*
 * Binds an empty-state layout whose only variable is a String set through setText. Each rebind
 * passes that string, together with the label view, to BindingAdapters.setTextColorForBackground.
 * Bit 1 of dirtyFlags means new text and bit 2 a full invalidation, and executeBindings applies
 * the adapter when either is set.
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

import com.alnolin.common.legolife.R;

import app.ui.binding.BindingAdapters;

public final class EmptyStateBinding6 extends TextValueBinding {

    /**
     * Slots 2 to 4 hold the two guidelines and the illustration, which are found but never bound.
     * Slot 1 is the label and slot 0 the root.
     */
    public static final SparseIntArray VIEWS_WITH_IDS;

    public long dirtyFlags = -1;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        VIEWS_WITH_IDS = sparseIntArray;
        sparseIntArray.put(R.id.empty_start_guideline, 2);
        sparseIntArray.put(R.id.empty_end_guideline, 3);
        sparseIntArray.put(R.id.empty_illustration, 4);
    }

    public EmptyStateBinding6(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 5, null, VIEWS_WITH_IDS));
    }

    private EmptyStateBinding6(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Only the label goes to the superclass; the guideline and illustration locals are not
        // kept.
        super(bindingComponent, view, (TextView) bindings[1]);
        Guideline endGuideline = (Guideline) bindings[3];
        ImageView illustration = (ImageView) bindings[4];
        Guideline startGuideline = (Guideline) bindings[2];
        this.label.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        view.setTag(R.id.dataBinding, this);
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
            this.dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean setVariable(int variableId, Object value) {
        // Only variable id 5 is accepted, and the value must be a String or null.
        if (5 != variableId) {
            return false;
        }
        setText((String) value);
        return true;
    }

    @Override // app.databinding.TextValueBinding
    public final void setText(String message) {
        this.text = message;
        synchronized (this) {
            // Bit 1 alone is enough for the next pass, since 1 & 3 is nonzero.
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(5);
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void executeBindings() {
        long dirty;
        synchronized (this) {
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        String message = this.text;
        // After the constructor, dirty is 2 and 2 & 3 = 2, so the first pass calls the adapter
        // even if setText has not run yet, in which case message is null.
        if ((dirty & 3) != 0) {
            BindingAdapters.setTextColorForBackground(this.label, message);
        }
    }
}
