/*
 * Abstract binding for the related-album layout: an action view, a like-button binding, a content
 * layout, a media view, and title and body text views. mediaState is a public slot. The image
 * loader is set through the abstract setViewModel and read through getViewModel.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import com.alnolin.common.legolife.R;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.detail.related.RelatedItem;
import app.imageloading.ImageLoader;
import com.alnolin.common.legolife.feature.feed.view.RotatableMediaView;
import com.alnolin.common.legolife.ui.interfaces.reactions.ContentActionView;

public abstract class ContentActionBinding3 extends ViewDataBinding {
    public final ContentActionView actionView;
    public final ConstraintLayout contentLayout;
    public final ImageBindingBase likeButton;
    public final RotatableMediaView mediaView;
    public RelatedItem.RelatedAlbumItem mediaState;
    public final TextView bodyView;
    protected ImageLoader viewModel;
    public ImageLoader getViewModel() { return viewModel; }
    public final TextView titleView;
    public static final int NO_ID = 0;

    public abstract void setViewModel(ImageLoader imageLoader);

    public ContentActionBinding3(Object _bindingComponent, View _root, ContentActionView actionView, ImageBindingBase likeButton, ConstraintLayout contentLayout, RotatableMediaView mediaView, TextView titleView, TextView bodyView) {
        // One local field slot, so a subclass can track one observable, unlike the other bases
        // here that pass zero.
        super(_bindingComponent, _root, 1);
        this.actionView = actionView;
        this.likeButton = likeButton;
        this.contentLayout = contentLayout;
        this.mediaView = mediaView;
        this.titleView = titleView;
        this.bodyView = bodyView;
    }

    public static ContentActionBinding3 inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Inflates view_detail_related_album through the default binding component and returns the
        // binding made for that layout.
        return ViewDataBinding.inflateInternal(inflater, R.layout.view_detail_related_album, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
