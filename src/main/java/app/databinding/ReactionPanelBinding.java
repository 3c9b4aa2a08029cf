package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewAnimator;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.detail.adapter.FeedItem;

import com.alnolin.common.legolife.ui.interfaces.LegoLifeButton;

/**
 * Abstract binding for a quiz reaction panel. quizItem holds the FeedItem.QuizItem, and the fields
 * hold the views built from the layout.
 */
public abstract class ReactionPanelBinding extends ViewDataBinding {
    public static final int NONE;
    public final LinearLayout actionsLayout;
    public final ImageView avatarImage;
    public final TextView countText;
    public final LegoLifeButton likeButton;
    public FeedItem.QuizItem quizItem;
    public final ConstraintLayout rootLayout;
    public final TextView subtitleText;
    public final TextView titleText;
    public final ViewAnimator viewAnimator;

    static {
        NONE = 0;
    }

    /**
     * Arguments are positional and follow a different order than the field declarations, so
     * callers must pass the views exactly in this order.
     */
    public ReactionPanelBinding(Object _bindingComponent, View _root, ImageView avatarImage, ConstraintLayout rootLayout, ViewAnimator viewAnimator, TextView titleText, TextView subtitleText, TextView countText, LinearLayout actionsLayout, LegoLifeButton likeButton) {
        super(_bindingComponent, _root, 0);
        this.avatarImage = avatarImage;
        this.rootLayout = rootLayout;
        this.viewAnimator = viewAnimator;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.countText = countText;
        this.actionsLayout = actionsLayout;
        this.likeButton = likeButton;
    }
}
