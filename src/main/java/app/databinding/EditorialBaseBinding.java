/*
 * Binds two views of a layout, an icon and an editorial type indicator, kept as final fields that
 * the constructor sets once.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.alnolin.common.legolife.feature.feed.view.EditorialTypeIndicatorView;

public abstract class EditorialBaseBinding extends ViewDataBinding {
    public static final int INIT_MARKER;

    public final ImageView icon;

    public final EditorialTypeIndicatorView typeIndicator;

    static {
        INIT_MARKER = 0;
    }

  /**
   * The binding component comes last here, after root and the views, yet it is passed first to the
   * superclass, so the order of parameters differs from the call below.
   */
  public EditorialBaseBinding(View root, ImageView icon, EditorialTypeIndicatorView typeIndicator
        , Object bindingComponent
    ) {
        super(bindingComponent, root, 0);
        this.icon = icon;
        this.typeIndicator = typeIndicator;
    }
}
