package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.alnolin.common.legolife.ui.interfaces.reactions.likebutton.LikeButtonView;

/**
 * Base binding for a feed post: author, body, media, reaction, comment and share views.
 */
public abstract class FeedPostBinding2 extends ViewDataBinding {
    public static final int sDefault = 0;

    public final ImageView authorAvatar;
    public final TextView authorName;
    public final TextView bodyText;
    public final ImageView commentIcon;
    public final TextView commentsText;
    public final CardView contentCard;
    public final ImageView contentShareIcon;
    public final ConstraintLayout contentShareLayout;
    public final ConstraintLayout footerLayout;
    public final ImageView mediaImage;
    public final ImageView menuIcon;
    public final LikeButtonView reactionView;
    public final ImageView shareIcon;
    public final TextView shareText;
    public final Space space;
    public final TextView timestamp;

    /**
     * Arguments are not in field order. The first two TextViews become timestamp and commentsText,
     * and the last three become shareText, authorName and bodyText. The final ImageView is
     * mediaImage.
     */
    public FeedPostBinding2(Object obj, View view, ImageView imageView, ImageView imageView2, TextView textView, TextView textView2, ImageView imageView3, ImageView imageView4, ConstraintLayout constraintLayout, ConstraintLayout constraintLayout2, Space space2, ImageView imageView5, LikeButtonView likeButtonView, TextView textView3, TextView textView4, TextView textView5, CardView cardView, ImageView imageView6) {
        super(obj, view, 0);
        this.authorAvatar = imageView;
        this.commentIcon = imageView2;
        this.timestamp = textView;
        this.commentsText = textView2;
        this.shareIcon = imageView3;
        this.contentShareIcon = imageView4;
        this.contentShareLayout = constraintLayout;
        this.footerLayout = constraintLayout2;
        this.space = space2;
        this.menuIcon = imageView5;
        this.reactionView = likeButtonView;
        this.shareText = textView3;
        this.authorName = textView4;
        this.bodyText = textView5;
        this.contentCard = cardView;
        this.mediaImage = imageView6;
    }
}
