package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import app.expandcollapse.ExpandCollapseViewModel;

/**
 * Base for a row bound to ExpandCollapseViewModel. Subclasses must implement setViewModel.
 */
public abstract class GuidelineBinding extends ViewDataBinding
{
    public final TextView captionView;
    public final TextView countView;
    public final View dividerView;
    public final Guideline endGuideline;
    public final ImageView imageView;
    public final ConstraintLayout rootLayout;
    public final Guideline startGuideline;
    public final TextView subtitleView;
    public final TextView titleView;

    public ExpandCollapseViewModel viewModel;

    /**
     * Four TextViews and two Guidelines are positional, so swapping them compiles silently.
     * Callers must keep this exact order.
     */
    public GuidelineBinding(final Object o, final View view, final ImageView imageView, final ConstraintLayout rootLayout, final TextView titleView, final TextView subtitleView, final Guideline startGuideline, final Guideline endGuideline, final View dividerView, final TextView countView, final TextView captionView) {
        // Passes 5 as the first superclass argument, where the other base bindings here pass 0.
        super(5, view, o);
        this.imageView = imageView;
        this.rootLayout = rootLayout;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.startGuideline = startGuideline;
        this.endGuideline = endGuideline;
        this.dividerView = dividerView;
        this.countView = countView;
        this.captionView = captionView;
    }

    public abstract void setViewModel(final ExpandCollapseViewModel p0);
}
