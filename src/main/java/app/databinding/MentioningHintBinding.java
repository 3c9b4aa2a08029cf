/*
 * Binds a hint layout with a title and a description text and no variables, so executeBindings
 * writes nothing and only clears the dirty flags. The flags start with every bit set.
 * invalidateAll, called at the end of the constructor, resets them to 1 and schedules a rebind.
 * After the next execution, hasPendingBindings is false.
 */
package app.databinding;

import android.view.View;

public final class MentioningHintBinding extends TwoTextBinding2  {

    public static final android.util.SparseIntArray VIEW_ID_MAP = new android.util.SparseIntArray();
    public long dirtyFlags = -1L;
    static {
        VIEW_ID_MAP.put(com.alnolin.common.legolife.R.id.start_guideline, 1);
        VIEW_ID_MAP.put(com.alnolin.common.legolife.R.id.end_guideline, 2);
        VIEW_ID_MAP.put(com.alnolin.common.legolife.R.id.mentioning_hint_title, 3);
        VIEW_ID_MAP.put(com.alnolin.common.legolife.R.id.mentioning_hint_description, 4);
    }

    public MentioningHintBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Five slots: 1 to 4 come from VIEW_ID_MAP, and the root ConstraintLayout at slot 0 is
        // found by its tag.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, VIEW_ID_MAP));
    }
    private MentioningHintBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The view at slot 4 is passed before the one at slot 3. The order must match the parent
        // constructor's parameters, or the two text views swap fields.
        super(bindingComponent, root
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            );
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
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
