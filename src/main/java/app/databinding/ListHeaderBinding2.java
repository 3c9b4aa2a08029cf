/*
 * Holds view references for a list screen with a header and binds no data. mapBindings finds the
 * root at slot 0 and six views by id at slots 1 to 6. Three of them, the toggle, the up button and
 * the list, are passed to RecyclerBinding2. invalidateAll() sets one flag and executeBindings()
 * only clears it, so hasPendingBindings() is true from invalidation until the next pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.alnolin.common.legolife.R;

public final class ListHeaderBinding2 extends RecyclerBinding2 {
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    public long dirtyFlags = -1;

    static {
        viewIdMap.put(R.id.list, 1);
        viewIdMap.put(R.id.header, 2);
        viewIdMap.put(R.id.title, 3);
        viewIdMap.put(R.id.button_up, 4);
        viewIdMap.put(R.id.btn_toggle, 5);
        viewIdMap.put(R.id.decor, 6);
    }

    public ListHeaderBinding2(DataBindingComponent fVar, View view) {
        // Seven slots, one past the highest mapped index, 6.
        this(fVar, view, ViewDataBinding.mapBindings(fVar, view, 7, null, viewIdMap));
    }

    private ListHeaderBinding2(DataBindingComponent fVar, View view, Object[] objArr) {
        // The header, title and decor slots are looked up but not handed on.
        super(fVar, view, (ImageView) objArr[5], (ImageView) objArr[4], (RecyclerView) objArr[1]);
        ((ConstraintLayout) objArr[0]).setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Any id is reported as accepted, and the value is discarded.
        return true;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }
}
