/*
 * Base binding for a content item card that keeps references to its action bar, header image cell,
 * cover, texts, like button, thumbnail and count labels. A subclass finds the views and passes
 * them in, and implements the two setters that store the content item and author and schedule
 * rebinding. The constructor reserves one observable local field for the subclass to use.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.imageloading.ImageLoader;
import reel.ReelUiModel;

import com.alnolin.common.legolife.ui.interfaces.reactions.ContentActionView;
import com.alnolin.common.legolife.ui.interfaces.reactions.likebutton.LikeButtonView;

public abstract class ContentActionBinding5 extends ViewDataBinding {

    public static final int NO_ID = 0;

    public final ContentActionView actionView;

    /**
     * Header holds a nested image binding rather than a plain view, so its contents come from that
     * binding.
     */
    public final ImageBindingBase headerView;

    public final ConstraintLayout contentContainer;

    public final ImageView coverImage;

    public final TextView titleText;

    public final TextView subtitleText;

    public final ImageView badgeImage;

    public final LikeButtonView likeButton;

    public final TextView timestampText;

    public final CardView cardContainer;

    public final ImageView thumbnailImage;

    public final TextView commentCountText;

    public final TextView shareCountText;

    /**
     * Set through setContentItem, which the subclass overrides to mark the binding dirty as well
     * as store the value.
     */
    public ImageLoader contentItem;
    public abstract void setContentItem(ImageLoader contentItem);

    public ReelUiModel.Reel author;
    public abstract void setAuthor(ReelUiModel.Reel author);

    public ContentActionBinding5(
            final Object bindingComponent,
            final View v,
            final ContentActionView actionView,
            final ImageBindingBase coordinatorImageCell,
            final ConstraintLayout contentContainer,
            final ImageView coverImage,
            final TextView titleText,
            final TextView subtitleText,
            final ImageView badgeImage,
            final LikeButtonView likeButton,
            final TextView timestampText,
            final CardView cardView,
            final ImageView thumbnailImage,
            final TextView commentCountText,
            final TextView shareCountText ) {
        // One observable local field is reserved, so the subclass can register one tracked object
        // such as the nested header binding.
        super(bindingComponent, v, 1);
        this.actionView = actionView;
        // The constructor parameter coordinatorImageCell becomes headerView, and cardView becomes
        // cardContainer below.
        this.headerView = coordinatorImageCell;
        this.contentContainer = contentContainer;
        this.coverImage = coverImage;
        this.titleText  = titleText;
        this.subtitleText = subtitleText;
        this.badgeImage = badgeImage;
        this.likeButton = likeButton;
        this.timestampText = timestampText;
        this.cardContainer = cardView;
        this.thumbnailImage = thumbnailImage;
        this.commentCountText = commentCountText;
        this.shareCountText = shareCountText;
    }

}
