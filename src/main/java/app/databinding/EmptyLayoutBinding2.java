/*
 * Abstract binding with no views or observed fields; its constructor passes zero and reorders its
 * arguments for the parent.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class EmptyLayoutBinding2 extends ViewDataBinding {

  public EmptyLayoutBinding2(View view, Object component) {
    super(component, view, 0);
  }
}
