package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Base for a linear container with one title text. It declares no variables, only views.
 */
public abstract class LinearTextBinding extends ViewDataBinding {

  public static final int DEFAULT_TAG = 0;
  
  public LinearTextBinding(final Object bindingComponent, final View root, final LinearLayout container, final TextView titleText) {
    super(bindingComponent, root, 0);
    
    this.container = container;
    this.titleText = titleText;
  }

  public final LinearLayout container;
  
  public final TextView titleText;

}
