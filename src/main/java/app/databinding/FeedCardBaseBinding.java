/*
 * Abstract base that keeps final references to the views of a feed card: avatar, header spacer and
 * container, title and description text, like and action icons, thumbnail and type indicator. It
 * holds no variables and observes no fields. A subclass locates the views and passes them all
 * through the single constructor.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class FeedCardBaseBinding extends ViewDataBinding {
    public static final int DEFAULT_INDEX = 0;

    /** The View Objects **/
    public final android.widget.ImageView avatar;
    public final androidx.cardview.widget.CardView card;
    public final android.widget.ImageView thumbnail;
    public final androidx.constraintlayout.widget.ConstraintLayout actionsContainer;
    public final androidx.constraintlayout.widget.ConstraintLayout headerContainer;
    public final android.widget.Space headerSpace;
    public final android.widget.ImageView likeCount;
    public final android.widget.TextView title;
    public final android.widget.ImageView actionIcon;
    public final com.alnolin.common.legolife.feature.feed.view.EditorialTypeIndicatorView indicator;
    public final android.widget.TextView description;

    /** Constructors and Init Methods **/
    public FeedCardBaseBinding(View root,
        android.widget.ImageView avatar,
        android.widget.ImageView thumbnail,
        android.widget.ImageView likeCount,
        android.widget.ImageView actionIcon,
        android.widget.Space headerSpace,
        android.widget.TextView title,
        android.widget.TextView description,
        androidx.cardview.widget.CardView card,
        androidx.constraintlayout.widget.ConstraintLayout actionsContainer,
        androidx.constraintlayout.widget.ConstraintLayout headerContainer,
        com.alnolin.common.legolife.feature.feed.view.EditorialTypeIndicatorView indicator,
        Object bindingComponent
    ) {
        // The third argument is the number of observable local fields; DEFAULT_INDEX of 0 means
        // this binding registers none.
        super(bindingComponent, root, DEFAULT_INDEX);

        // The parameter order differs from the field order. Callers must pass views in parameter
        // order, with root first and the binding component last, or a view lands in the wrong
        // field.
        this.avatar = avatar;
        this.card = card;
        this.thumbnail = thumbnail;

        this.actionsContainer = actionsContainer;
        this.headerContainer = headerContainer;
        this.headerSpace = headerSpace;
        this.likeCount = likeCount;
        this.title = title;
        this.actionIcon = actionIcon;
        this.indicator = indicator;
        this.description = description;
    }
}
