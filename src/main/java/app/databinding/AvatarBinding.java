/*
 * Holds one image view for a bound layout and passes zero observable fields to the data binding
 * base class.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

public abstract class AvatarBinding extends ViewDataBinding {
  /**
   * Assigned in the static block rather than inline, so it is not a compile-time constant and
   * other classes read it at runtime.
   */
  public static final int INITIAL_VALUE;

  public final ImageView image;

  static {
    INITIAL_VALUE = 0;
  }

  public AvatarBinding(Object _bindingComponent, View _root,
      ImageView image) {
    super(_bindingComponent, _root, 0);
    this.image = image;
  }
}
