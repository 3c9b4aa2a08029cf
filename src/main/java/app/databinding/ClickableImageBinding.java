/*
 * Abstract binding base for a layout with a ClickableImageView and a title TextView; it keeps both
 * views as public final fields so subclasses and callers can reach them directly.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.alnolin.common.legolife.ui.views.ClickableImageView;

public abstract class ClickableImageBinding extends ViewDataBinding {
  public static final int NO_FIELD_ID;

  static {
    NO_FIELD_ID = 0;
  }

  public final com.alnolin.common.legolife.ui.views.ClickableImageView imageView;
  public final TextView titleView;

    public ClickableImageBinding(final Object bindingComponent,
        final View root,
        final com.alnolin.common.legolife.ui.views.ClickableImageView imageView,
        final TextView titleView) {
      // The 0 is the number of observed-field slots, so this base watches no observable values.
      super(bindingComponent, root, 0);
      this.imageView = imageView;
      this.titleView = titleView;
    }

}
