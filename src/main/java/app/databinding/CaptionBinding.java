/*
 * Binds a layout that can have several root views and holds no variables, so its bindings never
 * write to the views. The dirty-flag word starts with every bit set, so a new binding reports
 * pending work. invalidateAll sets the word to 1 and schedules a rebind. executeBindings only
 * zeroes the word, which turns hasPendingBindings false.
 */
package app.databinding;

import android.view.View;

public final class CaptionBinding extends ItemTitleBinding  {

    public static final android.util.SparseIntArray VIEW_ID_MAP = new android.util.SparseIntArray();
    public long mDirtyFlags = -1L;
    static {
        VIEW_ID_MAP.put(com.alnolin.common.legolife.R.id.text, 2);
    }

    public CaptionBinding(androidx.databinding.DataBindingComponent bindingComponent, View[] roots) {
        // Three slots are mapped across all roots; slot 2 is filled through VIEW_ID_MAP and the
        // others through their view tags.
        this(bindingComponent, roots, mapBindings(bindingComponent, roots, 3, null, VIEW_ID_MAP));
    }
    private CaptionBinding(androidx.databinding.DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        super(roots[0]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , bindingComponent
            );
        bottomCorner.setTag(null);
        rootLayout.setTag(null);
        // Tags every root with this binding, not just the first, so the binding can be found from
        // any of them.
        setRootTag(roots);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
                this.mDirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 1;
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
