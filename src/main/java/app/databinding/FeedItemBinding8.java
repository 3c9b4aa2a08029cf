/*
 * Abstract binding for a feed item layout. It holds a ContentActionView, an action-sheet button of
 * type ImageBindingBase, a bottom section, and the avatar, title, subtitle, thumbnail, media,
 * like, count, caption and time views. It declares no variable and no binding logic.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.alnolin.common.legolife.feature.feed.view.RotatableMediaView;
import com.alnolin.common.legolife.ui.interfaces.reactions.ContentActionView;
import com.alnolin.common.legolife.ui.interfaces.reactions.likebutton.LikeButtonView;

public abstract class FeedItemBinding8 extends ViewDataBinding {
    public static final int DEFAULT_VALUE;
    public final ImageBindingBase actionSheetButton;
    public final TextView timeView;
    public final ContentActionView contentActionView;
    public final ImageView avatarView;
    public final ImageView thumbnailView;
    public final LikeButtonView likeButton;
    public final RotatableMediaView mediaView;
    public final TextView captionView;
    public final TextView countView;
    public final ConstraintLayout bottomSection;
    public final TextView titleView;
    public final TextView subtitleView;

    static {
        DEFAULT_VALUE = 0;
    }

    public FeedItemBinding8(Object _bindingComponent, View _root,
                            ContentActionView contentActionView, ImageBindingBase actionSheetButton,
                            ConstraintLayout root, ImageView avatarView, TextView titleView,
                            TextView subtitleView, ImageView thumbnailView, RotatableMediaView mediaView, LikeButtonView likeButton, TextView countView,
                            TextView captionView, TextView timeView) {
        // Reserves 1 observable slot, slot 0, for a subclass to register through
        // updateLiveDataRegistration.
        super(_bindingComponent, _root, 1);
        this.contentActionView = contentActionView;
        this.actionSheetButton = actionSheetButton;
        // The parameter named root is the bottom section ConstraintLayout. The binding's own root
        // view is _root, which is handed to the base class.
        this.bottomSection = root;
        this.avatarView = avatarView;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.thumbnailView = thumbnailView;
        this.mediaView = mediaView;
        this.likeButton = likeButton;
        this.countView = countView;
        this.captionView = captionView;
        this.timeView = timeView;
    }
}
