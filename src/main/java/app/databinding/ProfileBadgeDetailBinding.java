/*
 * Abstract binding type that holds seven views of a badge detail layout in public final fields; a
 * subclass passes the views to the constructor, which assigns each one once.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.alnolin.common.legolife.ui.interfaces.LegoLifeButton;

public abstract class ProfileBadgeDetailBinding extends ViewDataBinding  {
    /**
     * Set to 0 in the static block below and not changed afterwards.
     */
    public static final int DEFAULT_VALUE;

    @NonNull
    public final LegoLifeButton actionButton;

    @NonNull
    public final ConstraintLayout badgeLayout;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final TextView titleView;

    @NonNull
    public final TextView subtitleView;

    @NonNull
    public final ImageView singleImage;

    @NonNull
    public final TextView text;

    static {
        DEFAULT_VALUE = 0;
    }

    public ProfileBadgeDetailBinding(final Object bindingComponent, final View root,
            final LegoLifeButton button,
            final ConstraintLayout badgeLayout,
            final ConstraintLayout contentLayout,
            final TextView titleView,
            final TextView subtitleView,
            final ImageView singleImage,
            final TextView text) {
        // The 0 tells the base class there are no observable fields to watch.
        super(bindingComponent, root, 0);
        // The parameter named button is stored as actionButton.
        this.actionButton = button;
        this.badgeLayout = badgeLayout;
        this.contentLayout = contentLayout;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.singleImage = singleImage;
        this.text = text;
    }
}
