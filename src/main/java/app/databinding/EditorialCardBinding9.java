/*
 * Holds typed references to the views of an editorial card: thumbnail, secondary and indicator
 * images, a card, two constraint layouts, a spacer, title and subtitle texts, and an editorial
 * type indicator. A subclass passes the views found in its layout to the constructor, which stores
 * them in final fields. There are no variables or observed fields.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.alnolin.common.legolife.feature.feed.view.EditorialTypeIndicatorView;

/**
 * Binding for an editorial card with images, texts and a type indicator.
 */
public abstract class EditorialCardBinding9 extends ViewDataBinding {
    public static final int DEFAULT_ID;
    public final @NonNull ImageView thumbnail;
    public final @NonNull CardView cardView;
    public final @NonNull ImageView indicatorImage;
    public final @NonNull ConstraintLayout container;
    public final @NonNull ConstraintLayout bottomSection;
    public final @NonNull Space spacer;
    public final @NonNull ImageView indicatorIcon;
    public final @NonNull TextView indicatorTitle;
    public final @NonNull ImageView secondaryImage;
    public final @NonNull EditorialTypeIndicatorView typeIndicator;
    public final @NonNull TextView subtitle;

    static {
        DEFAULT_ID = 0;
    }

    /**
     * The arguments come in a different order from the field declarations, with the binding
     * component last. A subclass must match this parameter order exactly; for example, the Space
     * comes after the four images and before the two texts.
     */
    public EditorialCardBinding9(@NonNull View root, @NonNull ImageView thumbnail, @NonNull ImageView indicatorImage, @NonNull ImageView indicatorIcon, @NonNull ImageView secondaryImage, @NonNull Space spacer, @NonNull TextView indicatorTitle, @NonNull TextView subtitle, @NonNull CardView cardView, @NonNull ConstraintLayout container, @NonNull ConstraintLayout bottomSection, @NonNull EditorialTypeIndicatorView typeIndicator, @Nullable Object bindingComponent) {
        // Passes zero local fields, so no observable values are tracked.
        super(bindingComponent, root, 0);
        this.thumbnail = thumbnail;
        this.cardView = cardView;
        this.indicatorImage = indicatorImage;
        this.container = container;
        this.bottomSection = bottomSection;
        this.spacer = spacer;
        this.indicatorIcon = indicatorIcon;
        this.indicatorTitle = indicatorTitle;
        this.secondaryImage = secondaryImage;
        this.typeIndicator = typeIndicator;
        this.subtitle = subtitle;
    }
}
