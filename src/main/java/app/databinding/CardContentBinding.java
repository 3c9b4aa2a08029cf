/*
 * Holds the eight views of the slide-show album card and a public item field, and provides a
 * static inflate that builds the binding from its layout. The views are fixed at construction.
 * item is a plain field with no setter in this class, so assigning it directly does not schedule a
 * rebind.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.detail.adapter.FeedItem;

import com.airbnb.lottie.LottieAnimationView;
import com.alnolin.common.legolife.ui.views.SlideShowView;

/**
 * Binding for view_detail_slideshow_album: the slide-show card and its pending-status views.
 * SlideShowCardBinding2 is its implementation and sets item through setVariable.
 */
public abstract class CardContentBinding extends ViewDataBinding {

    public final ConstraintLayout rootLayout;
    public final TextView statusText;
    public final CardView card;
    public final LottieAnimationView progressAnimation;
    public final View overlay;
    public final SlideShowView slideShow;
    public final ImageView statusIcon;
    public final TextView statusLabel;

    /**
     * Stays null until something assigns it; nothing in this class reads it.
     */
    public FeedItem.SlideShowAlbumImageItem item;

    public CardContentBinding(Object _bindingComponent, View _root, ConstraintLayout rootLayout,
            TextView statusText, CardView card, LottieAnimationView progressAnimation, View overlay,
            SlideShowView slideShow, ImageView statusIcon, TextView statusLabel) {
        // Passes 0 as the count of observed fields, so no observable field can itself mark this
        // binding dirty.
        super(_bindingComponent, _root, 0);
        this.rootLayout = rootLayout;
        this.statusText = statusText;
        this.card = card;
        this.progressAnimation = progressAnimation;
        this.overlay = overlay;
        this.slideShow = slideShow;
        this.statusIcon = statusIcon;
        this.statusLabel = statusLabel;
    }

    public static CardContentBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        // Inflates view_detail_slideshow_album with the default binding component; root and
        // attachToRoot keep their usual LayoutInflater meaning, and root may be null when
        // attachToRoot is false.
        return ViewDataBinding.inflateInternal(inflater, com.alnolin.common.legolife.R.layout.view_detail_slideshow_album, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
}
