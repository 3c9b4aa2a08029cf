/*
 * Abstract binding that holds a single image view and declares no variables or observed fields;
 * subclasses supply the view.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

public abstract class ImageOnlyBinding4 extends ViewDataBinding {

  public static final int UNSET = 0;

  public final ImageView imageView;

  public ImageOnlyBinding4(Object _bindingComponent, View _root,
      ImageView imageView) {
    super(_bindingComponent, _root, 0);
    this.imageView = imageView;
  }

}
