/*
 * Binds the text of a FeedItem.Content.TextContent into one TextView under a ConstraintLayout
 * root. setVariable stores the item and marks bit 1, and invalidateAll marks bit 2; both then call
 * requestRebind. The executeBindings pass takes a snapshot of the flags and clears them under the
 * lock, then pushes getText() to the view when either bit is set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import com.alnolin.common.legolife.R;
import app.detail.adapter.FeedItem;

public final class CaptionBinding2 extends LabelBinding {

    /**
     * Dirty bits: 1 is the content item and 2 a full rebind. Starting at -1 sets every bit until
     * the first executeBindings().
     */
    public long dirtyFlags = -1L;

    public CaptionBinding2(final DataBindingComponent bindingComponent, final View root) {
        // mapBindings fills a 2-slot array with no include table and no id table: slot 0 is the
        // ConstraintLayout root and slot 1 the TextView.
        this(bindingComponent, root,
                ViewDataBinding.mapBindings(bindingComponent, root, 2, (ViewDataBinding.IncludedLayouts)null, (SparseIntArray)null));
    }

    private CaptionBinding2(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {

        super(bindingComponent, root, (TextView) bindings[1]);

        // Tags are cleared only on the views that take part in binding, which here is the text
        // view and the root.
        this.textView.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);

        // Tagging the root with this binding under R.id.dataBinding lets
        // DataBindingUtil.getBinding return it from the view.
        root.setTag(R.id.dataBinding, this);
        this.invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        boolean hasPendingBindings = false;
        synchronized (this) {
            // Any set bit counts as pending work, including the initial -1 and a lone full-rebind
            // bit.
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

        // 24 is the only variable id this binding takes; any other id returns false, so the caller
        // can tell the binding did not consume it.
        if (24 == variableId) {
            this.viewModel = (FeedItem.Content.TextContent) viewModel;
            synchronized (this) {
                this.dirtyFlags = this.dirtyFlags | 1L;
            }
            this.notifyPropertyChanged(24);
            this.requestRebind();
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    @SuppressWarnings("VariableNotUsedInsideIf")
    @Override
    public final void executeBindings() {
        long lastDirtyFlags;
        synchronized (this) {
            // The snapshot is taken and cleared in one locked step, so a change that arrives
            // during this pass sets a fresh bit for the next pass and is not lost.
            lastDirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        FeedItem.Content.TextContent viewModel = this.viewModel;

        String viewModelValue = null;

        if ((lastDirtyFlags & 3L) != 0) {
            // A null item binds null text; the whole pass runs when the snapshot is 1, 2 or 3,
            // because 3 is the OR of both bits.
            viewModelValue = viewModel != null ? viewModel.getText() : null;
        }

        if ((lastDirtyFlags & 3L) != 0) {
            TextViewBindingAdapter.setText(this.textView, viewModelValue);
        }
    }
}
