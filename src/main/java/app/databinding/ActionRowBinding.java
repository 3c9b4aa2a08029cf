/*
 * Abstract binding base for a row with an icon, title, subtitle, image and a LegoLifeButton, bound
 * to a PeppyPalsRewardUiModel held in mViewModel. Subclasses supply setViewModel, getViewModel
 * returns the stored model, and inflate builds an instance with no parent view.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.alnolin.common.legolife.ui.interfaces.LegoLifeButton;
import rewards.PeppyPalsRewardUiModel;

public abstract class ActionRowBinding extends ViewDataBinding {
    public static final int DEFAULT;
    public final LegoLifeButton actionButton;
    public final ImageView image;
    public final ImageView iconView;
    protected PeppyPalsRewardUiModel mViewModel;
    public final TextView subtitleView;
    public final TextView titleView;

    static {
        DEFAULT = 0;
    }

    public abstract void setViewModel(PeppyPalsRewardUiModel model);

    public PeppyPalsRewardUiModel getViewModel() {
        return mViewModel;
    }

    public static ActionRowBinding inflate(LayoutInflater inflater) {
        // Passes a null root and attachToRoot false, so the inflated view is attached nowhere and
        // the caller must add getRoot() to its own hierarchy; the default binding component is
        // used.
        return ViewDataBinding.inflateInternal(inflater, com.alnolin.common.legolife.R.layout.activity_peppy_pals_rewards, null, false, DataBindingUtil.getDefaultComponent());
    }

    public ActionRowBinding(Object bindingComponent, View view, ImageView iconView, TextView titleView,
            ImageView image, LegoLifeButton actionButton, TextView subtitleView) {
        // The 0 tells the base class this binding observes no local fields.
        super(bindingComponent, view, 0);
        this.iconView = iconView;
        this.titleView = titleView;
        this.image = image;
        this.actionButton = actionButton;
        this.subtitleView = subtitleView;
    }
}
