/*
 * Holds the single image view of an icon layout. Unlike its siblings, its constructor takes the
 * root view first and the binding component last, and the 0 passed up declares no observed fields.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

@SuppressWarnings({"unchecked","deprecation"})
public abstract class IconBinding extends ViewDataBinding {

  public static final int NO_FLAGS;

  public final ImageView icon;

  static {
    NO_FLAGS = 0;
  }

  public IconBinding(View _root, ImageView icon,
      Object bindingComponent) {
    super(bindingComponent, _root, 0);
    this.icon = icon;
  }
}
