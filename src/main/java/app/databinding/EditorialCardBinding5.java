/*
 * Ties a card layout to its image and type-indicator views without any data variables, so its
 * binding cycle only sets and clears a flag. The constructor maps four views, tags the root with
 * this binding and invalidates. The first executeBindings() then resets the flag, and
 * hasPendingBindings() returns false until invalidateAll() runs again.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.alnolin.common.legolife.R;
import com.alnolin.common.legolife.feature.feed.view.EditorialTypeIndicatorView;

@SuppressWarnings({"unchecked","deprecation"})
public final class EditorialCardBinding5 extends EditorialIndicatorBinding2  {

    public static final SparseIntArray viewIdMap = new SparseIntArray();
    static {
        viewIdMap.put(R.id.color_decoration, 1);
        viewIdMap.put(R.id.image, 2);
        viewIdMap.put(R.id.type_indicator, 3);
    }

    public EditorialCardBinding5(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Four slots: 0 root layout, 1 colour decoration, 2 image, 3 type indicator. The id map
        // supplies slots 1–3 because those views carry no binding tags.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, viewIdMap));
    }
    private EditorialCardBinding5(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(root
            , (ImageView) bindings[2]
            , (EditorialTypeIndicatorView) bindings[3]
            , bindingComponent
            );
        CardView colorDecoration = (CardView) bindings[1];
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Lets a binding lookup on the root view return this object. It is set before
        // invalidateAll() so the first rebind request sees a fully built binding.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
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
            // 0x1 is the only flag, and executeBindings() just clears it.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so there is nothing to route.
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public final void executeBindings() {
        // No view depends on data, so this pass only resets the flags, after which hasPendingBindings() returns
        // false.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
