/*
 * Binding for a layout with several root views, passed as an array, whose bound views include a
 * root layout, a divider and title text. It declares no variables, so its state is a one-bit dirty
 * flag cleared on execution.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.alnolin.common.legolife.R;

public final class ToggleBinding extends ItemDetailBinding2 {
    public static final SparseIntArray viewIds;
    public long dirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIds = sparseIntArray;
        // These ids fill slots 3 to 6; slots 0 to 2 are tagged views.
        sparseIntArray.put((int) R.id.icon, 3);
        viewIds.put((int) R.id.title, 4);
        viewIds.put((int) R.id.toggle_text, 5);
        viewIds.put((int) R.id.toggle_icon, 6);
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    public ToggleBinding(DataBindingComponent bindingComponent, View[] views) {
        // Maps across every root view into seven slots.
        this(bindingComponent, views, ViewDataBinding.mapBindings(bindingComponent, views, 7, null, viewIds));
    }

    private ToggleBinding(DataBindingComponent bindingComponent, View[] views, Object[] bindings) {
        // views[0] becomes this binding's root view; slots 0 to 2 are the tagged views whose tags
        // are cleared below, and slots 3 to 6 are the id-mapped views.
        super(bindingComponent, views[0], (ConstraintLayout) bindings[0], (View) bindings[2], (TextView) bindings[1], (ImageView) bindings[3], (TextView) bindings[4], (ImageView) bindings[6], (TextView) bindings[5]);
        this.dirtyFlags = -1;
        this.rootLayout.setTag(null);
        this.divider.setTag(null);
        this.titleView.setTag(null);
        // Tags each root view with this binding, since the layout has no single root.
        setRootTag(views);
        invalidateAll();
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
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }
}
