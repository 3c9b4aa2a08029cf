/*
 * Abstract base binding for an overlay layout that holds twelve views, among them buttons, texts,
 * an animation view, images and cards. It also holds two bound variables, an overlay view model
 * and an image loader. Getters expose the stored variables, while subclasses supply the setters.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import app.imageloading.ImageLoader;
import com.airbnb.lottie.LottieAnimationView;
import com.alnolin.common.legolife.feature.campaign.renlenia.overlay.RenleNiaOverlayViewModel;
import com.alnolin.common.legolife.ui.interfaces.LegoLifeButton;

public abstract class RenleNiaOverlayBinding extends ViewDataBinding {

  public static final int DEFAULT_FLAG;

  /**
   * Every view field is final and assigned once in the constructor from the argument of the same
   * name.
   */
  public final LegoLifeButton actionButton;

  public final TextView titleText;

  public final LottieAnimationView animationView;

  public final ImageView imageView;

  public final ImageView contentImage;

  public final CardView cardView;

  public final LegoLifeButton secondaryButton;

  public final ImageView badgeView;

  public final TextView badgeText;

  public final CardView footerCard;

  public final TextView footerText;

  public final ConstraintLayout renleNiaContainer;

  /**
   * Backing field for getOverlayItem; assigning it is left to the abstract setOverlayItem.
   */
  protected RenleNiaOverlayViewModel mOverlayItem;

  /**
   * Holds the ImageLoader returned by getFeedItem.
   */
  protected ImageLoader mFeedItem;

  static {
    DEFAULT_FLAG = 0;
  }

  public RenleNiaOverlayBinding(Object _bindingComponent, View _root,
      LegoLifeButton actionButton, TextView titleText, LottieAnimationView animationView,
      ImageView imageView, ImageView contentImage, CardView cardView,
      LegoLifeButton secondaryButton, ImageView badgeView, TextView badgeText, CardView footerCard,
      TextView footerText, ConstraintLayout renleNiaContainer) {
    // The 2 gives the number of local field ids available for observables.
    super(_bindingComponent, _root, 2);
    this.actionButton = actionButton;
    this.titleText = titleText;
    this.animationView = animationView;
    this.imageView = imageView;
    this.contentImage = contentImage;
    this.cardView = cardView;
    this.secondaryButton = secondaryButton;
    this.badgeView = badgeView;
    this.badgeText = badgeText;
    this.footerCard = footerCard;
    this.footerText = footerText;
    this.renleNiaContainer = renleNiaContainer;
  }

  public abstract void setOverlayItem(RenleNiaOverlayViewModel overlayItem);

  public abstract void setFeedItem(ImageLoader feedItem);

  public RenleNiaOverlayViewModel getOverlayItem() {
    return mOverlayItem;
  }

  public ImageLoader getFeedItem() {
    return mFeedItem;
  }

    /**
     * Inflates activity_puzzle_box_overlay with no parent and without attaching, using the default
     * binding component, so the returned binding's root is not yet in any view hierarchy.
     */
    public static RenleNiaOverlayBinding inflate(android.view.LayoutInflater inflater) {
        return ViewDataBinding.inflateInternal(inflater, com.alnolin.common.legolife.R.layout.activity_puzzle_box_overlay, null, false, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
}
