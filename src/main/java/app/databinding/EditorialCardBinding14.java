/*
 * Abstract binding for an editorial card that keeps its card view, image and type indicator. It
 * declares no variables and reserves no observable slots.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.alnolin.common.legolife.feature.feed.view.EditorialTypeIndicatorView;

public abstract class EditorialCardBinding14 extends ViewDataBinding {
  public static final int DEFAULT;

  @NonNull
  public final CardView  card;

  @NonNull
  public final ImageView  image;

  @NonNull
  public final EditorialTypeIndicatorView  typeIndicator;

  static {
    DEFAULT = 0;
  }

  /**
   * Parameters arrive as root, image, card, indicator and then the binding component. The
   * component moves to the front for the parent constructor.
   */
  public EditorialCardBinding14(View _root, ImageView image, CardView card,
      EditorialTypeIndicatorView typeIndicator, Object _bindingComponent) {
    super(_bindingComponent, _root, 0);
    this.card = card;
    this.image = image;
    this.typeIndicator = typeIndicator;
  }
}
