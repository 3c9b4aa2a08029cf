/*
 * Holds direct references to a barrier, four image views and a caption text from one layout, with
 * no data variables. The 0 passed to the base constructor declares that no local fields are
 * observed.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.ViewDataBinding;

@SuppressWarnings({"unchecked","deprecation"})
public abstract class BarrierImageBinding extends ViewDataBinding {

  public static final int NO_FLAGS;

  public final Barrier barrier;

  public final ImageView badge;

  public final ImageView logo;

  public final ImageView arrow;

  public final TextView caption;

  public final ImageView action;

  static {
    NO_FLAGS = 0;
  }

  public BarrierImageBinding(Object _bindingComponent, View _root,
      Barrier barrier, ImageView badge, ImageView logo, ImageView arrow, TextView caption,
      ImageView action) {
    super(_bindingComponent, _root, 0);
    this.barrier = barrier;
    this.badge = badge;
    this.logo = logo;
    this.arrow = arrow;
    this.caption = caption;
    this.action = action;
  }
}
