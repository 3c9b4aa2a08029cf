/*
 * Declares an abstract binding base for the loading-indicator text layout, holding a linear
 * container and a text view. inflate creates the concrete binding through the default component.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.alnolin.common.legolife.R;

public abstract class LinearTextBinding extends ViewDataBinding {

  public static final int DEFAULT_TAG = 0;
  
  public LinearTextBinding(final Object bindingComponent, final View root, final LinearLayout container, final TextView titleText) {
    super(bindingComponent, root, 0);
    
    // The constructor's container and titleText arguments become decorationContainer and text.
    this.decorationContainer = container;
    this.text = titleText;
  }

  public final LinearLayout decorationContainer;
  
  public final TextView text;

  public static LinearTextBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.view_loading_indicator_text, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

}
