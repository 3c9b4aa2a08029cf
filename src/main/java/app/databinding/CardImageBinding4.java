/*
 * Binds a card layout that has one image and no variables, so executeBindings writes nothing to
 * views and only resets the dirty flags. The flags start with every bit set, so hasPendingBindings
 * is true until the first executeBindings. invalidateAll sets them to 1 and schedules a rebind.
 */
package app.databinding;

import android.view.View;

public final class CardImageBinding4 extends CardLayoutBinding  {

    public static final android.util.SparseIntArray VIEW_ID_MAP = new android.util.SparseIntArray();
    public long dirtyFlags = -1L;
    static {
        VIEW_ID_MAP.put(com.alnolin.common.legolife.R.id.image, 1);
    }

    public CardImageBinding4(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Two slots: slot 1, the image, comes from VIEW_ID_MAP, and slot 0, the root card, is not
        // in the table and is found by its tag.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, VIEW_ID_MAP));
    }
    private CardImageBinding4(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (androidx.cardview.widget.CardView) bindings[0]
            , (android.widget.ImageView) bindings[1]
            );
        this.cardView.setTag(null);
        // Stores this binding on the root view under the dataBinding key, so it can be looked up
        // from the view later.
        root.setTag(com.alnolin.common.legolife.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
                this.dirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 1;
        }
        requestRebind();
    }
    @Override
    public final boolean setVariable( int variableId, Object variable) {
        return true;
    }
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
