/*
 * Binds a card layout that carries no data variables. The constructor finds its views, tags the
 * root with this binding and schedules one rebind. After that, the dirty-flag methods only record
 * whether that rebind has run: invalidateAll sets the flag, executeBindings clears it, and
 * hasPendingBindings reads it, each holding this object's lock.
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

public final class BrickCardBinding extends CardTextBinding4 {

    /**
     * Maps view ids to slots in the array mapBindings fills. The card, image and number views land
     * in slots 1 to 3, and slot 0 is the root layout.
     */
    public static final SparseIntArray VIEWS_WITH_IDS;
    /**
     * Starts with every bit set. The constructor's invalidateAll narrows it to 1, and
     * executeBindings resets it to 0.
     */
    public long dirtyFlags = -1;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        VIEWS_WITH_IDS = sparseIntArray;
        sparseIntArray.put(R.id.card, 1);
        sparseIntArray.put(R.id.brick_image, 2);
        sparseIntArray.put(R.id.number, 3);
    }

    public BrickCardBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 4, null, VIEWS_WITH_IDS));
    }

    private BrickCardBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(view, (TextView) bindings[3], (CardView) bindings[1], bindingComponent);
        ImageView brickImage = (ImageView) bindings[2];
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Stores this binding on the root view under the data-binding tag key so it can be looked
        // up from that view.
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
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable is registered, so no change notification can mark this binding dirty.
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean setVariable(int variableId, Object value) {
        // Returns true for every id and stores nothing, since executeBindings reads no variable.
        return true;
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }
}
