/*
 * Abstract binding for the report screen. It exposes an avatar image, a brick loading animation
 * and an action button, with a ReportViewModel set by subclasses through setReport.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.alnolin.common.legolife.ui.animations.BrickLoadingAnimationView;
import com.alnolin.common.legolife.ui.interfaces.LegoLifeButton;
import com.alnolin.common.legolife.ui.interfaces.reporting.ReportViewModel;

public abstract class ReportBinding extends ViewDataBinding {
    public abstract void setReport( ReportViewModel report);

    public ReportViewModel report;

    public final ImageView avatarImage;
    public final BrickLoadingAnimationView loadingView;
    public final LegoLifeButton actionButton;

    public ReportBinding(Object _bindingComponent, View _root, ImageView avatarImage, BrickLoadingAnimationView loadingView, LegoLifeButton actionButton) {
        // Reserves two observable slots, where the other abstract bindings here pass 0.
        super(_bindingComponent, _root, 2);
        this.avatarImage = avatarImage;
        this.loadingView = loadingView;
        this.actionButton = actionButton;
    }

    /**
     * Inflates activity_report with no parent and without attaching, so the caller places the
     * returned root itself, for example as an activity's content view.
     */
    public static ReportBinding inflate(android.view.LayoutInflater inflater) {
        return ViewDataBinding.inflateInternal(inflater, com.alnolin.common.legolife.R.layout.activity_report, null, false, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
}
