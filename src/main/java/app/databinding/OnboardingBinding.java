/*
 * Declares the views of a celebration screen: an action button, two icons, a title and a subtitle.
 * It also declares the slot for the celebration view model, which a concrete subclass fills
 * through setOnboardingItem. inflate builds the screen from activity_celebration with no parent,
 * using the default binding component.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.alnolin.common.legolife.ui.interfaces.onboarding.CelebrationViewModel;

public abstract class OnboardingBinding extends ViewDataBinding {
  /**
   * A constant fixed to 0 in the static block below.
   */
  public static final int NONE;
  public final com.alnolin.common.legolife.ui.interfaces.LegoLifeButton actionButton;
  public final android.widget.ImageView icon;
  public final android.widget.TextView titleView;
  public final android.widget.ImageView secondaryIcon;

  public final android.widget.TextView subtitleView;
  public CelebrationViewModel mOnboardingItem;

  static {
    NONE = 0;
  }

  public OnboardingBinding(Object _bindingComponent, View _root
      , com.alnolin.common.legolife.ui.interfaces.LegoLifeButton actionButton
      , android.widget.ImageView icon
      , android.widget.TextView titleView
      , android.widget.ImageView secondaryIcon
      , android.widget.TextView subtitleView
      ) {
    // Zero local field slots, so this binding observes no field for changes.
    super(_bindingComponent, _root, 0);
    this.actionButton = actionButton;
    this.icon = icon;
    this.titleView = titleView;
    this.secondaryIcon = secondaryIcon;
    this.subtitleView = subtitleView;
  }
  public abstract void setOnboardingItem(CelebrationViewModel item);

    public static OnboardingBinding inflate(android.view.LayoutInflater inflater) {
        // A null parent with attach set to false returns the inflated screen detached, for the
        // caller to place.
        return ViewDataBinding.inflateInternal(inflater, com.alnolin.common.legolife.R.layout.activity_celebration, null, false, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
}
