/*
 * Concrete call-to-action binding that locates the layout's views once, passes six of the seven
 * mapped views to the base class and keeps a single dirty bit. The constructor ends by calling
 * invalidateAll(), which sets bit 0x1 and requests a rebind. executeBindings() then takes and
 * clears the flags under the binding's lock and, when 0x1 was set, colors the button label from
 * two fixed color resources.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.alnolin.common.legolife.R;
import com.alnolin.common.legolife.ui.interfaces.LegoLifeButton;

import app.lego.util.ButtonBindingAdapters;

/**
 * Call-to-action binding with no variables. onFieldChange() reports no change, and setVariable() returns true for every
 * id without storing anything.
 */
public final class CtaBinding extends CtaBindingBase {
    /**
     * Maps layout view ids to slots 2 to 6 of the bindings array; slots 0 and 1 are left for the
     * two tagged views that the constructor later untags.
     */
    public static final SparseIntArray CTA_VIEW_ID_MAP = new SparseIntArray();
    public long dirtyFlags = -1L;
    static {
        CTA_VIEW_ID_MAP.put(R.id.cta_image, 2);
        CTA_VIEW_ID_MAP.put(R.id.cta_header_container, 3);
        CTA_VIEW_ID_MAP.put(R.id.cta_button_up, 4);
        CTA_VIEW_ID_MAP.put(R.id.cta_title, 5);
        CTA_VIEW_ID_MAP.put(R.id.cta_description, 6);
    }

    public CtaBinding(androidx.databinding.DataBindingComponent bindingComponent, View view) {
        // Seven is the total slot count, one more than the highest mapped index 6.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 7, null, CTA_VIEW_ID_MAP));
    }

    private CtaBinding(androidx.databinding.DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, (ImageView) bindings[4], (ConstraintLayout) bindings[0], (TextView) bindings[6], (ImageView) bindings[2],
                (LegoLifeButton) bindings[1], (TextView) bindings[5]);
        // Clears the tags that marked these two views for mapBindings().
        this.ctaRootLayout.setTag(null);
        this.ctaButton.setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    // Whether any bindings are still pending.
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    // Marks every binding dirty and schedules a rebind.
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Sets only 0x1, the one bit executeBindings() checks.
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        return true;
    }

    // Rebinds the views whose dirty flags are set.
    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        if ((dirtyFlags & 0x1L) != 0L) {
                // Both colors are resource constants, so nothing here depends on a variable; the
                // button gets its default and pressed label colors.
                ButtonBindingAdapters.setLabelColors(this.ctaButton, ViewDataBinding.getColorFromResource(this.ctaButton, R.color.text_only_button_default), ViewDataBinding.getColorFromResource(this.ctaButton, R.color.text_only_button_default_pressed));
        }
    }
}
