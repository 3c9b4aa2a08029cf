/*
 * Abstract binding for a gallery preview row with left, center and right images, a title, a
 * subtitle and the root constraint layout. It declares no variables and reserves no observable
 * slots, so a subclass only inherits the view references stored by this constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class ImageGalleryBinding extends ViewDataBinding {
  public static final int DEFAULT;

  @NonNull
  public final ImageView  leftImage;

  @NonNull
  public final ImageView  centerImage;

  @NonNull
  public final ImageView  rightImage;

  @NonNull
  public final TextView  titleText;

  @NonNull
  public final ConstraintLayout  rootLayout;

  @NonNull
  public final TextView  subtitleText;

  static {
    DEFAULT = 0;
  }

  public ImageGalleryBinding(Object _bindingComponent, View _root, ImageView leftImage,
      ImageView centerImage, ImageView rightImage, TextView titleText,
      ConstraintLayout rootLayout, TextView subtitleText) {
    super(_bindingComponent, _root, 0);
    this.leftImage = leftImage;
    this.centerImage = centerImage;
    this.rightImage = rightImage;
    this.titleText = titleText;
    this.rootLayout = rootLayout;
    this.subtitleText = subtitleText;
  }
}
