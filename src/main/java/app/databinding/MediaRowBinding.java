/*
 * Abstract binding that holds a container layout, an icon and a bottom-left corner image, with no
 * variables or observed fields.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import com.alnolin.common.legolife.R;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class MediaRowBinding extends ViewDataBinding {

  public static final int UNSET = 0;

  public final ImageView bottomLeftCorner;
  public final ConstraintLayout container;
  public final ImageView iconView;

  public MediaRowBinding(Object _bindingComponent, View _root,
      ImageView bottomLeftCorner, ConstraintLayout container, ImageView iconView) {
    super(_bindingComponent, _root, 0);
    this.bottomLeftCorner = bottomLeftCorner;
    this.container = container;
    this.iconView = iconView;
  }

    /**
     * Inflates the view_editorial_type_indicator layout through the default component. The new
     * view is added to root only when attachToRoot is true, and the generic return type is
     * inferred from this method's declared type.
     */
    public static MediaRowBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.view_editorial_type_indicator, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
