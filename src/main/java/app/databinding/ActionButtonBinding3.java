/*
 * Abstract data binding for a layout with an expandable action button, seven image views and a
 * content view model variable. A concrete subclass implements setModel and the binding logic. This
 * class only keeps the view references its constructor receives.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.alnolin.common.legolife.ui.views.ExpandableActionButton;

import app.ui.viewmodel.ContentViewModel;

public abstract class ActionButtonBinding3 extends ViewDataBinding {
  public static final int DEFAULT;

  @NonNull
  public final ExpandableActionButton  actionButton;

  @NonNull
  public final ImageView  image1;

  @NonNull
  public final ImageView  image2;

  @NonNull
  public final ImageView  image3;

  @NonNull
  public final ImageView  image4;

  @NonNull
  public final ImageView  image5;

  @NonNull
  public final ImageView  image6;

  @NonNull
  public final ImageView  image7;

  /**
   * Not set in this class. It stays null until setModel or another writer assigns it.
   */
  public ContentViewModel model;

  static {
    DEFAULT = 0;
  }

  public ActionButtonBinding3(Object _bindingComponent, View _root,
      ExpandableActionButton actionButton, ImageView image1, ImageView image2, ImageView image3,
      ImageView image4, ImageView image5, ImageView image6, ImageView image7) {
    // The last argument reserves one observable slot, so a subclass can register one observed
    // object for change callbacks.
    super(_bindingComponent, _root, 1);
    this.actionButton = actionButton;
    this.image1 = image1;
    this.image2 = image2;
    this.image3 = image3;
    this.image4 = image4;
    this.image5 = image5;
    this.image6 = image6;
    this.image7 = image7;
  }

  public abstract void setModel(@Nullable ContentViewModel model);
}
