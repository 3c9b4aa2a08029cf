/*
 * Concrete binding for a layout with a text view and a decoration container, and it binds no data.
 * It has no variables, observes nothing, and its executeBindings only clears the dirty mask. Its
 * work is the view lookup in the constructor, which hands the container and the text view to
 * LinearTextBinding.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.alnolin.common.legolife.R;

public final class TextDecorationBinding3 extends LinearTextBinding {
    /**
     * Both views are found by id: text in slot 1 and the decoration container in slot 2. Slot 0 is
     * the root.
     */
    public static final SparseIntArray viewIds;
    public long dirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIds = sparseIntArray;
        sparseIntArray.put(R.id.text, 1);
        viewIds.put(R.id.decoration_container, 2);
    }

    public TextDecorationBinding3(DataBindingComponent bindingComponent, View root) {
        // 3 is the length of the bindings array, slots 0 to 2.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, viewIds));
    }

    private TextDecorationBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The container in slot 2 comes before the text view in slot 1 in the parent constructor's
        // argument order.
        super(bindingComponent, root, (LinearLayout) bindings[2], (TextView) bindings[1]);
        this.dirtyFlags = -1;
        ((ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 1 only makes hasPendingBindings() report pending work once. executeBindings() binds nothing and simply clears it.
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable slots are ever registered, so there is never a change to report.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true for every id and stores nothing, so setting any variable succeeds and has
        // no effect on the views.
        return true;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }
}
