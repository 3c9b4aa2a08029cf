/*
 * Abstract binding that keeps a single image view, with no variables and no observable slots. Its
 * constructor takes the binding component last and passes it first to the parent.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ImageOnlyBinding2 extends ViewDataBinding {
  public static final int DEFAULT;

  @NonNull
  public final ImageView  image;

  static {
    DEFAULT = 0;
  }

  public ImageOnlyBinding2(View _root, ImageView image, Object _bindingComponent) {
    super(_bindingComponent, _root, 0);
    this.image = image;
  }
}
