/*
 * Concrete binding for a card item layout that declares no variables, so the only state it keeps
 * is a one-bit dirty flag, and executing bindings just clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.alnolin.common.legolife.R;

public final class CardItemBinding extends CardTextBinding2 {
    public static final SparseIntArray viewIds;
    public long dirtyFlags;

    public CardItemBinding(DataBindingComponent bindingComponent, View root) {
        // Six slots: index 0 is the tagged root container, and indices 1 to 5 come from the
        // viewIds map.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, viewIds));
    }

    private CardItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 2, 0, 5 and 3 are the card, container, description and image handed to the base;
        // slots 1 and 4 are found but not passed on.
        super(bindingComponent, root, (CardView) bindings[2], (ConstraintLayout) bindings[0], (TextView) bindings[5], (ImageView) bindings[3]);
        // Starts with every bit set; invalidateAll below then narrows it to the single bit 1.
        this.dirtyFlags = -1;
        this.containerLayout.setTag(null);
        // Registering under R.id.dataBinding lets this binding be looked up again from its root
        // view.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIds = sparseIntArray;
        sparseIntArray.put(R.id.fake_elevation, 1);
        viewIds.put(R.id.card, 2);
        viewIds.put(R.id.image, 3);
        viewIds.put(R.id.title, 4);
        viewIds.put(R.id.description, 5);
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, Object variable) {
        // Answers true for any id even though nothing is stored or bound.
        return true;
    }
}
