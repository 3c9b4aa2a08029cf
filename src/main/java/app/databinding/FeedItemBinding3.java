/*
 * Base binding for a feed item with twelve views, among them an avatar, a like button, a media
 * view and several text views. It observes no data and only stores the views a subclass passes in.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.alnolin.common.legolife.feature.feed.view.RotatableMediaView;
import com.alnolin.common.legolife.ui.interfaces.reactions.likebutton.LikeButtonView;

public abstract class FeedItemBinding3 extends ViewDataBinding {

    public static final int NONE;

    public final ImageView avatar;

    public final ConstraintLayout container;

    public final View divider;

    public final ImageView actionButton;

    public final TextView commentCount;

    public final TextView description;

    public final ImageView badgeImage;

    public final RotatableMediaView mediaView;

    public final LikeButtonView likeButton;

    public final TextView likesCount;

    public final TextView title;

    public final TextView username;

    static {
        NONE = 0;
    }

    public FeedItemBinding3(Object bindingComponent, View root, ImageView avatarImage, ConstraintLayout container, View divider, ImageView thumbnail, TextView titleText, TextView subtitleText, ImageView badgeImage, RotatableMediaView mediaView, LikeButtonView likeButton, TextView timeText, TextView commentsText, TextView countText) {
        // The 0 reserves no slots for observed data.
        super(bindingComponent, root, 0);
        this.avatar = avatarImage;
        this.container = container;
        this.divider = divider;
        // Arguments are stored by position, and several parameter names differ from their fields.
        // Thumbnail goes into actionButton, titleText into commentCount, subtitleText into
        // description, timeText into likesCount, commentsText into title and countText into
        // username.
        this.actionButton = thumbnail;
        this.commentCount = titleText;
        this.description = subtitleText;
        this.badgeImage = badgeImage;
        this.mediaView = mediaView;
        this.likeButton = likeButton;
        this.likesCount = timeText;
        this.title = commentsText;
        this.username = countText;
    }
}
