/*
 * Abstract binding for the view_detail_quiz layout. It holds the root layout, a view animator,
 * title, subtitle and count texts, an answer image, an actions row, a like button and a reload
 * button, plus a quiz item variable.
 */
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

public abstract class ReactionPanelBinding extends ViewDataBinding {
    public static final int NONE;
    public final LinearLayout actionsLayout;
    public final ImageView answerImage;
    public final TextView countText;
    public final LegoLifeButton likeButton;
    /**
     * Neither a view nor set by the constructor, so it stays null until assigned.
     */
    public FeedItem.QuizItem quizItem;
    public final ConstraintLayout rootLayout;
    public final TextView subtitleText;
    public final TextView titleText;
    public final ViewAnimator viewAnimator;
    public final ImageView reloadButton;

    static {
        NONE = 0;
    }

    /**
     * Each view is stored under the field of the same name, and quizItem is left untouched. The
     * zero passed to the superclass means no observable fields are tracked.
     */
    public ReactionPanelBinding(Object _bindingComponent, View _root, ImageView answerImage, ConstraintLayout rootLayout, ViewAnimator viewAnimator, TextView titleText, TextView subtitleText, TextView countText, LinearLayout actionsLayout, LegoLifeButton likeButton, ImageView reloadButton) {
        super(_bindingComponent, _root, 0);
        this.answerImage = answerImage;
        this.rootLayout = rootLayout;
        this.viewAnimator = viewAnimator;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.countText = countText;
        this.actionsLayout = actionsLayout;
        this.likeButton = likeButton;
        this.reloadButton = reloadButton;
    }

    public static ReactionPanelBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        // Inflates with the default binding component. attachToRoot decides whether the view is
        // added to root.
        return androidx.databinding.ViewDataBinding.inflateInternal(inflater, com.alnolin.common.legolife.R.layout.view_detail_quiz, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
}
