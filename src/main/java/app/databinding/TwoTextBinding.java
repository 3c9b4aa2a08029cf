/*
 * Holds the title and subtitle text views of a quiz answer view. inflate() builds it from the
 * view_quiz_answer layout with the default binding component, and the 0 passed to the base
 * constructor declares no observed fields.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

@SuppressWarnings({"unchecked","deprecation"})
public abstract class TwoTextBinding extends ViewDataBinding {

  public static final int NO_FLAGS;

  public final TextView title;

  public final TextView subtitle;

  static {
    NO_FLAGS = 0;
  }

  public TwoTextBinding(Object _bindingComponent, View _root,
      TextView title, TextView subtitle) {
    super(_bindingComponent, _root, 0);
    this.title = title;
    this.subtitle = subtitle;
  }

    public static TwoTextBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, com.alnolin.common.legolife.R.layout.view_quiz_answer, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
}
