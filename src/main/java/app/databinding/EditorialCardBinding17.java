/*
 * Binding for an editorial card layout that only looks up its views and binds no data. The views
 * are found through sViewsWithIds and passed to the superclass. The dirty-flag cycle still runs so
 * that hasPendingBindings behaves, but executeBindings writes nothing.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.alnolin.common.legolife.R;
import com.alnolin.common.legolife.feature.feed.view.EditorialTypeIndicatorView;

public final class EditorialCardBinding17 extends EditorialCardBinding16 {
    /**
     * Maps view ids to binding slots: color decoration to 1, favorite image to 2 and type
     * indicator to 3; slot 0 is the root.
     */
    public static final SparseIntArray sViewsWithIds;
    public long dirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.color_decoration, 1);
        sViewsWithIds.put(R.id.favorite_image, 2);
        sViewsWithIds.put(R.id.competition_type_indicator, 3);
    }

    public EditorialCardBinding17(DataBindingComponent component, View view) {
        // Four slots: the root plus the three id-mapped views.
        this(component, view, ViewDataBinding.mapBindings(component, view, 4, null, sViewsWithIds));
    }

    private EditorialCardBinding17(DataBindingComponent component, View view, Object[] bindings) {
        // The superclass takes the root view first and the component last, with the image, card
        // and indicator in between.
        super(view, (ImageView) bindings[2], (CardView) bindings[1], (EditorialTypeIndicatorView) bindings[3], component);
        // -1 keeps hasPendingBindings true until invalidateAll sets the single refresh bit.
        this.dirtyFlags = -1;
        ((ConstraintLayout) bindings[0]).setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Every variable id is reported as handled, although nothing is stored.
        return true;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 1 is the only flag this binding uses and means a full refresh is pending.
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // Only the flags are cleared, so hasPendingBindings turns false after a rebind; no
            // view is changed.
            this.dirtyFlags = 0;
        }
    }
}
