/*
 * Holds one text view and can inflate the item_tutorial_step_counter layout through the default
 * binding component.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class TextOnlyBinding2 extends ViewDataBinding {
  public static final int INITIAL_VALUE;

  public final TextView text;

  static {
    INITIAL_VALUE = 0;
  }

  public TextOnlyBinding2(Object _bindingComponent, View _root,
      TextView text) {
    // Zero local observable fields are passed, so the base class tracks none.
    super(_bindingComponent, _root, 0);
    this.text = text;
  }

    public static TextOnlyBinding2 inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        // attachToRoot decides whether the inflated view is added to root.
        return ViewDataBinding.inflateInternal(inflater, com.alnolin.common.legolife.R.layout.item_tutorial_step_counter, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
}
