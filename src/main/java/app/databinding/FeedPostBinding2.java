/*
 * Abstract base that holds the views of a feed post layout. These cover a header with avatar, name
 * and group banner, a video thumbnail, a description, and a footer with like, comment and share
 * controls and their counts. The constructor only stores the views, subclasses do the binding, and
 * ViewDataBinding is given a count of 0 observable fields.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.alnolin.common.legolife.ui.interfaces.reactions.likebutton.LikeButtonView;

public abstract class FeedPostBinding2 extends ViewDataBinding {
    public static final int sDefault = 0;

    public final ImageView avatar;
    public final TextView name;
    public final TextView shareText;
    public final ImageView commentIcon;
    public final TextView description;
    public final CardView cardView;
    public final ImageView groupBanner;
    public final ConstraintLayout header;
    public final ConstraintLayout footerLayout;
    public final ImageView videoThumbnail;
    public final ImageView menuIcon;
    public final LikeButtonView likeButton;
    public final ImageView shareIcon;
    public final TextView likesCount;
    public final Space headerSpace;
    public final TextView commentCount;

    /**
     * Arguments are not in field order. The first two TextViews become commentCount and description,
     * and the last three become likesCount, name and shareText (the title). The final ImageView is
     * videoThumbnail.
     */
    public FeedPostBinding2(Object obj, View view, ImageView imageView, ImageView imageView2, TextView textView, TextView textView2, ImageView imageView3, ImageView imageView4, ConstraintLayout constraintLayout, ConstraintLayout constraintLayout2, Space space2, ImageView imageView5, LikeButtonView likeButtonView, TextView textView3, TextView textView4, TextView textView5, CardView cardView, ImageView imageView6) {
        // ViewDataBinding casts obj to a DataBindingComponent, so a non-null value of any other
        // type fails here.
        super(obj, view, 0);
        this.avatar = imageView;
        this.commentIcon = imageView2;
        this.commentCount = textView;
        this.description = textView2;
        this.shareIcon = imageView3;
        this.groupBanner = imageView4;
        this.header = constraintLayout;
        this.footerLayout = constraintLayout2;
        this.headerSpace = space2;
        this.menuIcon = imageView5;
        this.likeButton = likeButtonView;
        this.likesCount = textView3;
        this.name = textView4;
        this.shareText = textView5;
        this.cardView = cardView;
        this.videoThumbnail = imageView6;
    }
}
