/*
 * Binds a layout holding an image, a card used as a colour decoration and an editorial type
 * indicator, with no variables. The views are located through VIEWS_WITH_IDS and handed to the
 * parent. invalidateAll and executeBindings only manage the dirty flag, so no values are written
 * to the views.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.alnolin.common.legolife.R;
import com.alnolin.common.legolife.feature.feed.view.EditorialTypeIndicatorView;

/**
 * Binding for an image with a colour decoration and an editorial type indicator.
 */
public final class ColorDecorationBinding2 extends EditorialTypeBinding {
    /**
     * Maps each view id to its slot in the array returned by mapBindings: card 1, image 2,
     * indicator 3. Slot 0 is the root layout.
     */
    public static final @Nullable SparseIntArray VIEWS_WITH_IDS;

    static {
        VIEWS_WITH_IDS = new SparseIntArray();
        VIEWS_WITH_IDS.put(R.id.color_decoration, 1);
        VIEWS_WITH_IDS.put(R.id.image, 2);
        VIEWS_WITH_IDS.put(R.id.type_indicator, 3);
    }

    public long mDirtyFlags = -1L;

    public ColorDecorationBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Uses four slots: the root plus the three id-mapped views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, VIEWS_WITH_IDS));
    }

    private ColorDecorationBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(root,
                (ImageView) bindings[2],
                (CardView) bindings[1],
                (EditorialTypeIndicatorView) bindings[3],
                bindingComponent);
        final CardView colorDecoration = (CardView) bindings[1];
        ((ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Sets bit 0x1, so hasPendingBindings reports true until the first executeBindings clears
        // it.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Clearing the flags is the only work, because no view receives a bound value.
            mDirtyFlags = 0L;
        }
    }
}
