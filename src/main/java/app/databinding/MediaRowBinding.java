package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

/**
 * Holds two image views and their constraint container; this base declares no bound variables.
 */
public abstract class MediaRowBinding extends ViewDataBinding {

  public static final int UNSET = 0;

  public final ImageView imageView;
  public final ConstraintLayout container;
  public final ImageView iconView;

  public MediaRowBinding(Object _bindingComponent, View _root,
      ImageView imageView, ConstraintLayout container, ImageView iconView) {
    super(0, _root, _bindingComponent);
    this.imageView = imageView;
    this.container = container;
    this.iconView = iconView;
  }

}
