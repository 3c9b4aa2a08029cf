/*
 * Abstract binding base with no child views; its constructor takes root first and hands both
 * values on, with zero observed slots.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class EmptyLayoutBinding3 extends ViewDataBinding {
  public static final int NO_FIELD_ID;

  static {
    NO_FIELD_ID = 0;
  }

    public EmptyLayoutBinding3(final View root, final Object bindingComponent) {
      super(bindingComponent, root, 0);
    }

}
