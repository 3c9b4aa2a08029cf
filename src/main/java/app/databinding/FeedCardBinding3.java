/*
 * Binds a feed card layout with an avatar, a media view, a title, a username, a colour decoration
 * and a bottom section, all located through the id table and handed to the superclass. No
 * variables or observed data exist, so the dirty flag only records the initial pass from
 * invalidateAll() until executeBindings() clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.alnolin.common.legolife.feature.feed.view.RotatableMediaView;

/**
 * Feed card binding with no variables. All seven child views come from the id table, and executeBindings() only
 * clears the flag.
 */
public final class FeedCardBinding3 extends RotatableMediaItemBinding {

    /**
     * Seven ids fill slots 1 to 7, and slot 0 is the root layout.
     */
    public static final SparseIntArray viewIds;
    public long mDirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIds = sparseIntArray;
        sparseIntArray.put(com.alnolin.common.legolife.R.id.color_decoration, 1);
        sparseIntArray.put(com.alnolin.common.legolife.R.id.space, 2);
        sparseIntArray.put(com.alnolin.common.legolife.R.id.avatar, 3);
        sparseIntArray.put(com.alnolin.common.legolife.R.id.image, 4);
        sparseIntArray.put(com.alnolin.common.legolife.R.id.username, 5);
        sparseIntArray.put(com.alnolin.common.legolife.R.id.bottom_section, 6);
        sparseIntArray.put(com.alnolin.common.legolife.R.id.title, 7);
    }

    public FeedCardBinding3(DataBindingComponent bindingComponent, View root) {
        // Eight slots: the root plus the seven ids in viewIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, viewIds));
    }

    private FeedCardBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass takes the avatar, bottom section, colour decoration, media view, title
        // and username in that order, which is why the slots run 3, 6, 1, 4, 7, 5. The spacer in
        // slot 2 is not passed on.
        super(bindingComponent, root, (ImageView) bindings[3], (ConstraintLayout) bindings[6], (View) bindings[1], (RotatableMediaView) bindings[4], (TextView) bindings[7], (TextView) bindings[5]);
        this.mDirtyFlags = -1L;
        Space space = (Space) bindings[2];
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Tagging the root with this binding lets DataBindingUtil return this object for the root
        // view.
        root.setTag(com.alnolin.common.legolife.R.id.dataBinding, this);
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
            // Bit 0 is the only flag, so hasPendingBindings() is true from here until the next executeBindings().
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
        // Every variable id is reported as handled, though nothing is stored.
        return true;
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }
}
