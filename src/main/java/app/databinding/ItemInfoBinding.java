/*
 * Abstract binding that holds an image and a title and subtitle text view, with no variables or
 * observed fields; a subclass passes in the views it found in the layout.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ItemInfoBinding extends ViewDataBinding {

  public static final int UNSET = 0;

  public final ImageView imageView;
  public final TextView titleView;
  public final TextView subtitleView;

  public ItemInfoBinding(Object _bindingComponent, View _root,
      ImageView imageView, TextView titleView, TextView subtitleView) {
    super(_bindingComponent, _root, 0);
    this.imageView = imageView;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
  }

}
