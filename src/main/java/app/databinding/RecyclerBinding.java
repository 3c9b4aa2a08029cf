package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.alnolin.common.legolife.R;

/**
 * Wraps a layout whose only view is the RecyclerView at index 0. It has no variables and no
 * observed fields.
 */
public final class RecyclerBinding extends RecyclerBindingBase  {

    public long dirtyFlags = -1L;

    public RecyclerBinding(androidx.databinding.f_2 bindingComponent, View view) {
        // One slot and no id map, so the lookup yields only the root.
        super(bindingComponent, view, (RecyclerView) ViewDataBinding.P(bindingComponent, view, 1, null, null)[0]);
        this.recyclerView.setTag(null);
        view.setTag(R.id.dataBinding, this);
        N();
    }

    // Whether any bindings are still pending.
    @Override
    public final boolean L() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    // Marks every binding dirty and schedules a rebind.
    @Override
    public final void N() {
        synchronized (this) {
            // 0x1 is the only bit, and r() clears it without touching any view.
            dirtyFlags = 1L;
        }
        T();
    }

    @Override
    public final boolean R(int localFieldId, int fieldId, Object object) {
        return false;
    }

    @Override
    public final boolean Y(int variableId, Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    // Nothing to bind; only clears the dirty flags.
    @Override
    public final void r() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }
}
