/*
 * Abstract binding with no views beyond its root, no variables and no observable slots.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class EmptyBinding3 extends ViewDataBinding {
  public static final int DEFAULT;

  static {
    DEFAULT = 0;
  }

  public EmptyBinding3(Object _bindingComponent, View _root) {
    super(_bindingComponent, _root, 0);
  }
}
