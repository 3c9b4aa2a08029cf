/*
 * Binds a card that shows a text item and has no variables. It maps three views and passes the
 * card and the text view to the parent. dirtyFlags is used only to report the first pending pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import com.google.android.material.card.MaterialCardView;
import com.alnolin.common.legolife.R;

public final class KeyboardPremoderatedItemBinding extends CardTextBinding3 {
    /**
     * Maps the card and text ids to slots 1 and 2; the tagged group layout fills slot 0.
     */
    public static final SparseIntArray VIEW_INDEXES;
    public long dirtyFlags = -1;

    public KeyboardPremoderatedItemBinding(DataBindingComponent bindingComponent, View root) {
        // The 3 is the array length for slots 0 to 2.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, VIEW_INDEXES));
    }

    private KeyboardPremoderatedItemBinding(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // The card must be a MaterialCardView and the text a TextView, or the casts throw.
        super(bindingComponent, root, (MaterialCardView) bindings[1]
            , (TextView) bindings[2]
            );
        final ConstraintLayout keyboardPremoderatedGroup = (ConstraintLayout) bindings[0];
        keyboardPremoderatedGroup.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // A single bit marks the full rebind requested at construction.
                dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(final int variableId, final Object variable)  {
        // Every variable id is reported as taken, and nothing is stored.
        return true;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // With nothing to bind, a pass only clears the flags so hasPendingBindings() reports no pending work.
            dirtyFlags = 0;
        }
    }

    static {
        int index = 0;
        VIEW_INDEXES = new SparseIntArray();
        // Pre-increment gives the card slot 1 and the text slot 2.
        VIEW_INDEXES.put(R.id.keyboard_premoderated_card, ++index);
        VIEW_INDEXES.put(R.id.keyboard_premoderated_item, ++index);
    }
}
