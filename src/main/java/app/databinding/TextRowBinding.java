/*
 * Abstract binding that holds a container layout and one text view, with no variables or observed
 * fields.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class TextRowBinding extends ViewDataBinding {

  public static final int UNSET = 0;

  public final ConstraintLayout container;
  public final TextView textView;

  public TextRowBinding(Object _bindingComponent, View _root,
      ConstraintLayout container, TextView textView) {
    super(_bindingComponent, _root, 0);
    this.container = container;
    this.textView = textView;
  }

    /**
     * Inflates view_detail_local_album_description with the default component; the new view is
     * added to root only when attachToRoot is true, otherwise root at most supplies layout
     * parameters.
     */
    public static TextRowBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, com.alnolin.common.legolife.R.layout.view_detail_local_album_description, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
}
