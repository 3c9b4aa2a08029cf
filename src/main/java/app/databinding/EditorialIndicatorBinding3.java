/*
 * Holds direct references to a logo image, an editorial type indicator and a badge image, so
 * callers can reach them without id lookups. A subclass finds the views and passes them to the
 * constructor, which stores each one once.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.alnolin.common.legolife.feature.feed.view.EditorialTypeIndicatorView;

public abstract class EditorialIndicatorBinding3 extends ViewDataBinding {

    public static final int NO_ID = 0;

    public final ImageView logoImage;

    public final EditorialTypeIndicatorView indicatorView;

    public final ImageView badgeImage;

    public EditorialIndicatorBinding3(final Object bindingComponent,
                                      final View v,
                                      final ImageView logoImage,
                                      final EditorialTypeIndicatorView indicatorView,
                                      final ImageView badgeImage) {
        // Zero observable local fields: this base tracks no objects for change notifications.
        super(bindingComponent, v, 0);
        this.logoImage      = logoImage;
        this.indicatorView  = indicatorView;
        this.badgeImage     = badgeImage;
    }
}
