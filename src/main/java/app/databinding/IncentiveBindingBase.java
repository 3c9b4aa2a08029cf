/*
 * Abstract binding for an incentive screen that holds title, subtitle, description, icon, close,
 * button, error and loading views together with an IncentiveViewModel. Subclasses implement
 * setIncentive to store the model and schedule binding, and getIncentive reads back whatever was
 * stored. The superclass is told about 6 local observable fields, and layoutId is 0.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.alnolin.common.legolife.feature.vpc.incentive.IncentiveViewModel;
import com.alnolin.common.legolife.ui.animations.BrickLoadingAnimationView;
import com.alnolin.common.legolife.ui.interfaces.LegoLifeButton;
import com.alnolin.common.legolife.ui.views.LegoLifeErrorView;

/**
 * The base class for data binding extension classes.
 */
public abstract class IncentiveBindingBase extends ViewDataBinding {

    public final TextView descriptionView;
    public final TextView subtitleView;
    public final TextView titleView;

    public static final int layoutId;

    /**
     * Sets the view model.
     *
     * @param viewModel The view model.
     */
    public abstract void setIncentive(IncentiveViewModel viewModel);

    /**
     * Initializes the binding elements.
     */
    public IncentiveBindingBase(Object nestedComponent,
            View componentLayoutView,
            LegoLifeButton button,
            TextView titleView,
            ImageView iconView,
            TextView descriptionView,
            LegoLifeErrorView errorView,
            ImageView closeView,
            BrickLoadingAnimationView loadingView,
            TextView subtitleView) {
        // The 6 is the number of local field slots the superclass allocates for subclasses to
        // observe.
        super(nestedComponent, componentLayoutView, 6);
        this.button = button;
        this.titleView = titleView;
        this.iconView = iconView;
        this.descriptionView = descriptionView;
        this.errorView = errorView;
        this.closeView = closeView;
        this.loadingView = loadingView;
        this.subtitleView = subtitleView;
    }

    /** The button. */
    public final LegoLifeButton button;

    /** The error view. */
    public final LegoLifeErrorView errorView;

    /** The close view. */
    public final ImageView closeView;

    /** The incentive icon view. */
    public final ImageView iconView;

    /** The loading view. */
    public final BrickLoadingAnimationView loadingView;

    /**
     * The view model.
     */
    protected IncentiveViewModel incentive;
    /**
     * Returns null until a subclass assigns incentive.
     */
    public IncentiveViewModel getIncentive() { return incentive; }

    static {
        layoutId = 0;
    }
}
