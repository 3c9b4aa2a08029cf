/*
 * Binds the report guide pager layout: the constructor fills eleven slots from the root, hands the
 * back and forward ImageViews, page indicator and text pager to the superclass, clears the tag of
 * the ConstraintLayout in slot 0 and registers itself on the root. No view depends on data, so
 * executeBindings only clears the dirty bits, onFieldChange never reports a change, and variable
 * 26 is accepted but not kept.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.alnolin.common.legolife.R;
import com.alnolin.common.legolife.ui.interfaces.reporting.ReportViewModel;
import com.rd.PageIndicatorView;

public final class ReportGuideBinding extends OnboardingPagerBinding {
    /**
     * Slots 1 to 10 are located by view id; slot 0 is the tagged container.
     */
    public static final SparseIntArray VIEW_IDS;
    public long dirtyFlags;

    static {
        final SparseIntArray viewIdsArray = new SparseIntArray();
        VIEW_IDS = viewIdsArray;
        viewIdsArray.put(R.id.report_confirmation_title_text, 1);
        viewIdsArray.put(R.id.scroll_view, 2);
        viewIdsArray.put(R.id.report_guide_description, 3);
        viewIdsArray.put(R.id.safety_icon, 4);
        viewIdsArray.put(R.id.report_guide_question, 5);
        viewIdsArray.put(R.id.text_pager, 6);
        viewIdsArray.put(R.id.indicator, 7);
        viewIdsArray.put(R.id.confirmation_question_back, 8);
        viewIdsArray.put(R.id.confirmation_question_forward, 9);
        viewIdsArray.put(R.id.report_guide_safety_label, 10);
    }

    public ReportGuideBinding(final DataBindingComponent bindingComponent, final View root) {
        // Eleven slots cover indices 0 to 10.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, null, VIEW_IDS));
    }

    // Receives the views that mapBindings found in the layout.
    private ReportGuideBinding(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        super(bindingComponent, root, (ImageView) bindings[8], (ImageView) bindings[9],
                (PageIndicatorView) bindings[7], (ViewPager2) bindings[6]);
        // invalidateAll() below replaces this with 2 before any pass reads it.
        this.dirtyFlags = -1L;
        final ConstraintLayout actions = (ConstraintLayout) bindings[0];
        actions.setTag(null);
        // Lets the library find this binding from its root view.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 0x2 is the only bit ever set, and executeBindings simply clears it.
            dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(final int localFieldId, final Object object) {
        // Returns true for id 26 so the caller counts the variable as bound; a value that is not a
        // ReportViewModel throws ClassCastException.
        boolean isBound = true;
        if (26 == localFieldId) {
            // Only type-checked; nothing in this layout is bound to it.
            final ReportViewModel viewModel = (ReportViewModel) object;
        }
        else {
            isBound = false;
        }
        return isBound;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean onFieldChange(final int localFieldId, final Object observable, final int fieldId) {
        // Nothing is registered for observation, so no change is reported.
        return false;
    }
}
