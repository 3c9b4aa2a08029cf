/*
 * Binds a screen with a drawing view, an animation view and a clear button, all found through the
 * id table and passed to the superclass. The binding holds no data, so the dirty flag only tracks
 * whether the single pending pass from invalidateAll() has run.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.alnolin.common.legolife.R;
import com.alnolin.common.legolife.ui.interfaces.childsafety.codeofconduct.DrawingView;

/**
 * Binding with no variables and no observed data. Every view comes from the id table, and executeBindings() has
 * nothing to apply.
 */
public final class DrawingViewBinding extends CodeOfConductBinding3 {

    /**
     * Maps the drawing view, animation view and clear button to slots 1 to 3. Slot 0 is the root
     * layout.
     */
    public static final SparseIntArray viewIds;
    public long mDirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIds = sparseIntArray;
        sparseIntArray.put(R.id.drawing_view, 1);
        sparseIntArray.put(R.id.animation_view, 2);
        sparseIntArray.put(R.id.clear_button, 3);
    }

    public DrawingViewBinding(DataBindingComponent bindingComponent, View root) {
        // Four slots cover the root and the three ids in viewIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, viewIds));
    }

    private DrawingViewBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass expects the animation view, the button and the drawing view in that
        // order, which is why the slots are passed as 2, 3, 1.
        super(bindingComponent, root, (LottieAnimationView) bindings[2], (ImageView) bindings[3], (DrawingView) bindings[1]);
        this.mDirtyFlags = -1L;
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Tagging the root with this binding lets DataBindingUtil find this object again from the
        // root view.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 0 is the only flag. It is set here and cleared by executeBindings().
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean setVariable(int variableId, Object variable) {
        // Reports any variable id as handled while storing nothing.
        return true;
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void executeBindings() {
        synchronized (this) {
            // Clearing the flag is the whole pass, so hasPendingBindings() turns false afterwards.
            this.mDirtyFlags = 0L;
        }
    }
}
