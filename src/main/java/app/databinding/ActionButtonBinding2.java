/*
 * Holds the views of a badge detail layout for data binding. A subclass passes seven views to the
 * constructor, which keeps them as final fields, and implements setViewModel; mViewModel is the
 * field for the bound BadgeDetailViewModel.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import badge.BadgeDetailViewModel;
import com.alnolin.common.legolife.ui.interfaces.LegoLifeButton;

public abstract class ActionButtonBinding2 extends ViewDataBinding {
  public BadgeDetailViewModel mViewModel;

    /**
     * Left abstract, so the subclass decides how a new model updates the views.
     */
    public abstract void setViewModel(BadgeDetailViewModel viewModel);

    public ActionButtonBinding2(Object _bindingComponent, View _root, ImageView badgeImage, TextView titleText, LegoLifeButton actionButton, ConstraintLayout container, ImageView iconImage, TextView descriptionText, ImageView lockIcon) {
        // The 0 passed to ViewDataBinding is its count of observed local fields, so this base
        // watches none of them for changes.
        super(_bindingComponent, _root, 0);
        this.badgeImage = badgeImage;
        this.titleText = titleText;
        this.actionButton = actionButton;
        this.container = container;
        this.iconImage = iconImage;
        this.descriptionText = descriptionText;
        this.lockIcon = lockIcon;
    }

public final ImageView badgeImage;
public final TextView titleText;
public final LegoLifeButton actionButton;
public final ConstraintLayout container;
public final ImageView iconImage;
public final TextView descriptionText;
public final ImageView lockIcon;
}
