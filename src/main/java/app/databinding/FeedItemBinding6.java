/*
 * Abstract binding that holds the views of a feed card, an ImageLoader feedItem variable and a
 * RelatedItem.RelatedArticleItem viewModel field. Subclasses implement setFeedItem. getItem and
 * setItem give code that uses the name item access to the feedItem variable: getItem reads the
 * field, and setItem writes through the abstract setter.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.detail.related.RelatedItem;
import app.imageloading.ImageLoader;
import com.alnolin.common.legolife.feature.feed.view.AlternateTypeIndicatorView;
import com.alnolin.common.legolife.feature.feed.view.EditorialTypeIndicatorView;

public abstract class FeedItemBinding6 extends ViewDataBinding
{
    public final AlternateTypeIndicatorView alternateTypeIndicator;
    public final ImageView badgeImage;
    public final CardView cardView;
    public final ConstraintLayout contentLayout;
    public final EditorialTypeIndicatorView editorialTypeIndicator;
    public final ConstraintLayout footerLayout;
    public final ImageView iconImage;
    public final ImageView imageView;
    public final ImageView overlayImage;
    public final Space headerSpace;
    public final TextView subtitleView;
    public final TextView titleView;

    /**
     * Returned by getItem. This class never assigns it; setItem goes through setFeedItem instead.
     */
    public ImageLoader feedItem;
    public RelatedItem.RelatedArticleItem viewModel;

    /**
     * Callers must pass the views in this parameter order. Note that the spacer argument is stored
     * as headerSpace.
     */
    public FeedItemBinding6(final Object o, final View view, final AlternateTypeIndicatorView alternateTypeIndicator, final ImageView imageView, final EditorialTypeIndicatorView editorialTypeIndicator, final ImageView overlayImage, final CardView cardView, final ImageView badgeImage, final ConstraintLayout contentLayout, final ConstraintLayout footerLayout, final Space spacer, final ImageView iconImage, final TextView titleView, final TextView subtitleView) {
        // The 0 reserves no local observable field ids in this base.
        super(o, view, 0);
        this.alternateTypeIndicator = alternateTypeIndicator;
        this.imageView = imageView;
        this.editorialTypeIndicator = editorialTypeIndicator;
        this.overlayImage = overlayImage;
        this.cardView = cardView;
        this.badgeImage = badgeImage;
        this.contentLayout = contentLayout;
        this.footerLayout = footerLayout;
        this.headerSpace = spacer;
        this.iconImage = iconImage;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
    }

    public abstract void setFeedItem(final ImageLoader p0);

    /** The related-item holder writes `binding.item`; it is the feedItem variable. */
    public ImageLoader getItem() {
        return feedItem;
    }

    public void setItem(final ImageLoader item) {
        // Going through the abstract setter keeps item and feedItem a single variable rather than
        // two.
        setFeedItem(item);
    }
}
