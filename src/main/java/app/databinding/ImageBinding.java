/*
 * Abstract holder that exposes a single ImageView and observes no fields. A subclass supplies the
 * binding logic.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

public abstract class ImageBinding extends ViewDataBinding {
  public static final int ZERO = 0;

  public final ImageView imageView;

  public ImageBinding(View _root, ImageView imageView, Object _bindingComponent) {
    super(_bindingComponent, _root, 0);
    this.imageView = imageView;
  }
}
