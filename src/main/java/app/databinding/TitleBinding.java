/*
 * Abstract holder for a title layout that exposes an image, a title text and their container. It
 * observes no fields, and a subclass supplies the binding logic.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class TitleBinding extends ViewDataBinding {
  public static final int ZERO = 0;

  public final ImageView imageView;

  public final ConstraintLayout container;

  public final TextView titleText;

  /**
   * The root comes first and the binding component last, and the container follows the text in
   * this parameter order.
   */
  public TitleBinding(View _root, ImageView imageView, TextView titleText,
      ConstraintLayout container, Object _bindingComponent) {
    super(_bindingComponent, _root, 0);
    this.imageView = imageView;
    this.container = container;
    this.titleText = titleText;
  }
}
