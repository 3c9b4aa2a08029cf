/*
 * Holds the views of an editorial card's colour strip, favourite image and type indicator, and
 * binds no data to them. Construction maps four views, clears the root tag and invalidates.
 * executeBindings only clears the dirty flag, so the views keep whatever state callers set on them
 * directly.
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

public final class EditorialIndicatorBinding4 extends EditorialCardBinding15 {

    public static final SparseIntArray viewIdMap = new SparseIntArray();
    static {
        // Maps view ids to slots 1 to 3 of the four-slot array; slot 0 is the root layout.
        viewIdMap.put(R.id.color_decoration, 1);
        viewIdMap.put(R.id.favorite_image, 2);
        viewIdMap.put(R.id.challenge_type_indicator, 3);
    }

    /**
     * Starts with all bits set. Bit 1 is the only bit this class sets.
     */
    public long dirtyFlags = -1;

    public EditorialIndicatorBinding4(@NonNull final DataBindingComponent component, @NonNull final View root) {
        this(component, root, ViewDataBinding.mapBindings(component, root, 4, null, viewIdMap));
    }

    private EditorialIndicatorBinding4(final DataBindingComponent component, final View root, final Object[] bindings) {
        // The slots are passed out of numeric order to match the superclass constructor: the image
        // comes from slot 2, the card from slot 1 and the indicator from slot 3.
        super(root,
                (ImageView) bindings[2],
                (CardView) bindings[1],
                (EditorialTypeIndicatorView) bindings[3],
                component);
        final ConstraintLayout mboundView0 = (ConstraintLayout) bindings[0];
        mboundView0.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        requestRebind();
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
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }


    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        // With nothing to bind, clearing the flag is enough to make hasPendingBindings return
        // false.
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }
}
