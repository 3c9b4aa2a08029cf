package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.alnolin.common.legolife.ui.interfaces.LegoLifeButton;
import rewards.PeppyPalsRewardUiModel;

/**
 * Base for a row with icon, title, subtitle, close icon and action button. viewModel is a public
 * field, so implementations can read it while binding.
 */
public abstract class ActionRowBinding extends ViewDataBinding {
    public static final int DEFAULT;
    public final LegoLifeButton actionButton;
    public final ImageView closeView;
    public final ImageView iconView;
    public PeppyPalsRewardUiModel viewModel;
    public final TextView subtitleView;
    public final TextView titleView;

    static {
        DEFAULT = 0;
    }

    public abstract void setViewModel(PeppyPalsRewardUiModel model);

    public ActionRowBinding(Object bindingComponent, View view, ImageView iconView, TextView titleView,
            ImageView closeView, LegoLifeButton actionButton, TextView subtitleView) {
        super(bindingComponent, view, 0);
        this.iconView = iconView;
        this.titleView = titleView;
        this.closeView = closeView;
        this.actionButton = actionButton;
        this.subtitleView = subtitleView;
    }
}
