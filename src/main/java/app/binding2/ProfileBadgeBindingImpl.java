/*
 * Styles the button of a profile badge layout from resources, with no bound variables.
 * invalidateAll sets bit 1, and executeBindings applies the minimum width, label colours and icon
 * colours only while that bit is set, so each full invalidate restyles the button once.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.lego.util.ButtonBindingAdapters;
import com.alnolin.common.legolife.R;
import com.alnolin.common.legolife.ui.interfaces.LegoLifeButton;

public final class ProfileBadgeBindingImpl extends ProfileBadgeBinding {
    /**
     * animation and text have ids but no expressions, so they take slots 2 and 3 of the mapped
     * array.
     */
    public static final SparseIntArray sViewsWithIds;
    public long dirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.animation, 2);
        sViewsWithIds.put(R.id.text, 3);
    }

    public ProfileBadgeBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Four slots: the root at 0, the button at 1, then the two id-only views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private ProfileBadgeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (LegoLifeButton) bindings[1]);
        this.dirtyFlags = -1;
        this.button.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean onFieldChange(int index, Object state, int id) {
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean setVariable(int variableId, Object variable) {
        // Returns true for every id without storing anything.
        return true;
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void executeBindings() {
        long j;
        synchronized (this) {
            // Copy and clear under the lock so a later invalidateAll schedules a fresh pass.
            j = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        if ((j & 1) != 0) {
            LegoLifeButton legoLifeButton = this.button;
            // getDimension returns pixels for the device density, so the minimum width scales with
            // the screen.
            legoLifeButton.setMinWidth(legoLifeButton.getResources().getDimension(R.dimen.profile_badge_detail_button_min_width));
            LegoLifeButton legoLifeButton2 = this.button;
            // Normal and pressed label colours come from two color resources resolved against the
            // button.
            ButtonBindingAdapters.setLabelColors(legoLifeButton2, ViewDataBinding.getColorFromResource(legoLifeButton2, R.color.button_default_text),
                    ViewDataBinding.getColorFromResource(this.button, R.color.button_default_text_pressed));
            LegoLifeButton legoLifeButton3 = this.button;
            // The icon receives the same normal and pressed colour pair as the label.
            Integer valueOf = ViewDataBinding.getColorFromResource(legoLifeButton3, R.color.button_default_text);
            ButtonBindingAdapters.setIconColorsOrDefault(this.button, valueOf, ViewDataBinding.getColorFromResource(legoLifeButton3, R.color.button_default_text_pressed));
        }
    }
}
