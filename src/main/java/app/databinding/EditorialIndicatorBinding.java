/*
 * Abstract base binding that holds an indicator view and an image view; the super call passes zero
 * local field ids, so no observables are registered through it.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.alnolin.common.legolife.feature.feed.view.EditorialTypeIndicatorView;

public abstract class EditorialIndicatorBinding extends ViewDataBinding {

  public static final int DEFAULT_FLAG;

  public final EditorialTypeIndicatorView indicatorView;

  public final ImageView imageView;

  static {
    DEFAULT_FLAG = 0;
  }

  public EditorialIndicatorBinding(View _root, ImageView imageView, EditorialTypeIndicatorView indicatorView, Object _bindingComponent) {
    super(_bindingComponent, _root, 0);
    this.indicatorView = indicatorView;
    this.imageView = imageView;
  }
}
