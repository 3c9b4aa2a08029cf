/*
 * Binds a card layout holding one image, but keeps no bindable variables. setVariable accepts any
 * id, onFieldChange ignores every change, and executeBindings only clears the single dirty flag
 * without touching a view. The constructor maps the views, hands the card and image to
 * CardImageBinding5, registers itself on the root and schedules a first pass through
 * invalidateAll.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.alnolin.common.legolife.R;

public final class CardImageBinding6 extends CardImageBinding5 {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // mapBindings puts the view with this id at slot 1, and the tagged card root takes slot 0.
        // That is why the array size passed below is 2.
        sViewsWithIds.put(R.id.image, 1);
    }
    /**
     * Starts with every bit set, so hasPendingBindings reports true even before invalidateAll
     * narrows it. Any nonzero value means a rebind is due.
     */
    public long mModelItemImage64dipDirtyFlag = -1L;

    public CardImageBinding6(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }

    private CardImageBinding6(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
                , (CardView) bindings[0]
                , (ImageView) bindings[1]
                );
        this.card.setTag(null);

        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mModelItemImage64dipDirtyFlag = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mModelItemImage64dipDirtyFlag != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        // Returns true for every id and stores nothing.
        boolean variableSet = true;
        return variableSet;
    }


    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            mModelItemImage64dipDirtyFlag = 0;
        }
    }
}
