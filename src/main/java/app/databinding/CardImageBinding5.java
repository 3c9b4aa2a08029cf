/*
 * Keeps a card view and its image as final references for a bound layout that has no tracked
 * observable fields.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

public abstract class CardImageBinding5 extends ViewDataBinding {
  public static final int INITIAL_VALUE;

  public final CardView card;

  public final ImageView image;

  static {
    INITIAL_VALUE = 0;
  }

  public CardImageBinding5(Object _bindingComponent, View _root,
      CardView card, ImageView image) {
    super(_bindingComponent, _root, 0);
    this.card = card;
    this.image = image;
  }
}
