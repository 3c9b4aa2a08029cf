/*
 * Declares an abstract binding base that holds an icon image view and a constraint-layout
 * container. Its constructor takes the root first and the binding component last, and the base
 * tracks no observable fields.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class OverlayBinding extends ViewDataBinding {

  public static final int DEFAULT_TAG = 0;
  
  public OverlayBinding(final View root, final ImageView icon, final ConstraintLayout container, final Object bindingComponent) {
    super(bindingComponent, root, 0);
    
    this.container = container;
    this.icon = icon;
  }

  public final ConstraintLayout container;
  
  public final ImageView icon;

}
