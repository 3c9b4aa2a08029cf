package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.f_2;

import com.google.android.material.card.MaterialCardView;
import com.alnolin.common.legolife.R;

public final class KeyboardPremoderatedItemBinding extends CardTextBinding3 {
    public static final SparseIntArray VIEW_INDEXES;
    public long dirtyFlags = -1;

    public KeyboardPremoderatedItemBinding(f_2 bindingComponent, View root) {
        // Three slots: the group at 0, card and text at 1 and 2.
        this(bindingComponent, root, ViewDataBinding.P(bindingComponent, root, 3, null, VIEW_INDEXES));
    }

    private KeyboardPremoderatedItemBinding(f_2 bindingComponent, View root,
            Object[] bindings) {
        super(bindingComponent, root, (MaterialCardView) bindings[1]
            , (TextView) bindings[2]
            );
        final ConstraintLayout keyboardPremoderatedGroup = (ConstraintLayout) bindings[0];
        keyboardPremoderatedGroup.setTag(null);
        root.setTag(R.id.dataBinding, this);
        N();
    }

    @Override
    public final void N() {
        synchronized(this) {
                // Only bit 0 exists; nothing else in this class ever sets a flag.
                dirtyFlags = 1;
        }
        T();
    }

    @Override
    public final boolean L() {
        synchronized(this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public final boolean R(int localFieldId, int fieldId, Object object) {
        return false;
    }

    @Override
    public final boolean Y(final int variableId, final Object variable)  {
        // Reports every variable id as set and stores nothing.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public final void r() {
        synchronized(this) {
            // With nothing to bind, a pass only clears the flags so L() reports no pending work.
            dirtyFlags = 0;
        }
    }

    static {
        int index = 0;
        VIEW_INDEXES = new SparseIntArray();
        // Pre-increment gives the card 1 and the text 2, matching the casts in the constructor.
        VIEW_INDEXES.put(R.id.keyboard_premoderated_card, ++index);
        VIEW_INDEXES.put(R.id.keyboard_premoderated_item, ++index);
    }
}
