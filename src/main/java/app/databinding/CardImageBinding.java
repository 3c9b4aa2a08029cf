/*
 * Abstract holder for a layout that exposes a CardView and an ImageView. A concrete subclass
 * supplies the binding logic.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

public abstract class CardImageBinding extends ViewDataBinding {
  public static final int ZERO = 0;

  public final CardView cardView;

  public final ImageView imageView;

  public CardImageBinding(Object _bindingComponent, View _root, CardView cardView,
      ImageView imageView) {
    // A local field count of 0 means this binding observes no observable fields or LiveData.
    super(_bindingComponent, _root, 0);
    this.cardView = cardView;
    this.imageView = imageView;
  }
}
