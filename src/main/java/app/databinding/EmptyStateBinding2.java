/*
 * Binds an empty-state layout whose only data is a text string, applied to one text view.
 * setVariable stores the text under id 5, sets bit 0 and asks for a rebind. executeBindings() then
 * hands the text to a binding adapter when bit 0 or the full-rebind bit is set.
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

public final class EmptyStateBinding2 extends TextItemBinding {

    /**
     * The two guidelines and the illustration sit in slots 2 to 4. Slot 1, the text view, and slot
     * 0, the root layout, are found without an entry.
     */
    public static final SparseIntArray viewIds;
    public long mDirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIds = sparseIntArray;
        sparseIntArray.put(R.id.empty_start_guideline, 2);
        sparseIntArray.put(R.id.empty_end_guideline, 3);
        sparseIntArray.put(R.id.empty_illustration, 4);
    }

    public EmptyStateBinding2(DataBindingComponent bindingComponent, View root) {
        // Five slots in total, matching the root, the text view and the three ids above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, viewIds));
    }

    private EmptyStateBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (TextView) bindings[1]);
        this.mDirtyFlags = -1L;
        Guideline endGuideline = (Guideline) bindings[3];
        ImageView illustration = (ImageView) bindings[4];
        Guideline startGuideline = (Guideline) bindings[2];
        this.textView.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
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
            // Bit 1 (value 2) is the full rebind, and bit 0 (value 1) is set when the text
            // changes. Mask 3 in executeBindings() accepts either bit.
            this.mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean setVariable(int variableId, Object variable) {
        // Any id other than 5 is declined with false and leaves the stored text unchanged.
        if (5 != variableId) {
            return false;
        }
        // The cast throws ClassCastException for a value that is not a String. A null value is
        // accepted and stored.
        this.text = (String) variable;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(5);
        requestRebind();
        return true;
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void executeBindings() {
        String boundText;
        long dirty;
        synchronized (this) {
            dirty = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        String text = this.text;
        // Example: right after construction dirty = 2, setting the text makes it 3, and one executeBindings()
        // pass applies the text once.
        if ((dirty & 3) != 0) {
            boundText = text;
        } else {
            boundText = null;
        }
        if ((dirty & 3) != 0) {
            // When neither bit is set, no adapter call is made, so the view keeps whatever it last
            // received.
            BindingAdapters.setTextColorForBackground(this.textView, boundText);
        }
    }
}
