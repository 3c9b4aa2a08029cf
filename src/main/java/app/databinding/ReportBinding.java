package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.alnolin.common.legolife.ui.animations.BrickLoadingAnimationView;
import com.alnolin.common.legolife.ui.interfaces.LegoLifeButton;
import com.alnolin.common.legolife.ui.interfaces.reporting.ReportViewModel;

/**
 * Unlike most bindings here, this one passes 2 to super. That reserves two observed local-field
 * slots for the subclass that binds the report model.
 */
public abstract class ReportBinding extends ViewDataBinding {
    public abstract void setReport( ReportViewModel report);

    public ReportViewModel report;

    public final ImageView avatarImage;
    public final BrickLoadingAnimationView loadingView;
    public final LegoLifeButton actionButton;

    public ReportBinding(Object _bindingComponent, View _root, ImageView avatarImage, BrickLoadingAnimationView loadingView, LegoLifeButton actionButton) {
        super(2, _root, _bindingComponent);
        this.avatarImage = avatarImage;
        this.loadingView = loadingView;
        this.actionButton = actionButton;
    }

}
