/*
 * Carries only a root view and binding component, tracking no observable fields.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class EmptyBinding extends ViewDataBinding {
  public EmptyBinding(View _root, Object _bindingComponent) {
    super(_bindingComponent, _root, 0);
  }
}
