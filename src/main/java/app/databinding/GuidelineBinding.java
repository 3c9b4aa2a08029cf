/*
 * Abstract binding for the view_expand_collapse layout. It holds the row's views and two
 * guidelines, an ExpandCollapseViewModel variable, and an inflate helper. The viewState accessors
 * alias the viewModel variable, so a caller using either name reads the same field and writes
 * through the abstract setViewModel.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import com.alnolin.common.legolife.R;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import app.expandcollapse.ExpandCollapseViewModel;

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

    /**
     * Read by both getViewModel and getViewState. This class never assigns it; writes go through
     * the abstract setViewModel.
     */
    protected ExpandCollapseViewModel viewModel;

    public ExpandCollapseViewModel getViewModel() { return viewModel; }

    public GuidelineBinding(final Object bindingComponent, final View view, final ImageView imageView, final ConstraintLayout rootLayout, final TextView titleView, final TextView subtitleView, final Guideline startGuideline, final Guideline endGuideline, final View dividerView, final TextView countView, final TextView captionView) {
        // The 5 reserves five local field ids for observables registered by the implementing
        // class.
        super(bindingComponent, view, 5);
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

    public abstract void setViewModel(final ExpandCollapseViewModel viewModel);

    // ExpandCollapseView sets and reads the layout's variable as viewState.
    public ExpandCollapseViewModel getViewState() {
        return viewModel;
    }

    public void setViewState(final ExpandCollapseViewModel viewState) {
        setViewModel(viewState);
    }

    public static GuidelineBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Inflates with the default binding component and the given parent and attach flag. The
        // result is returned as GuidelineBinding through inferred typing, so the layout's binding
        // must be of that type.
        return ViewDataBinding.inflateInternal(inflater, R.layout.view_expand_collapse, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
