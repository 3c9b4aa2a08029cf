/*
 * Abstract binding for the related album row: an image, a content layout, a divider, a
 * RotatableMediaView, and title and caption texts. It also has two variables set through abstract
 * setters. inflate creates it from the view_detail_related_npc_album layout.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.alnolin.common.legolife.feature.feed.view.RotatableMediaView;

import app.detail.related.RelatedItem;
import app.imageloading.ImageLoader;

public abstract class RotatableMediaBinding extends ViewDataBinding {
    public static final int DEFAULT_VALUE;
    public final TextView captionView;
    public final ConstraintLayout contentLayout;
    public final View divider;
    public final ImageView imageView;
    public final RotatableMediaView mediaView;
    public final TextView titleView;
    /**
     * item holds the ImageLoader, while handler holds the RelatedItem.RelatedNpcAlbum that
     * getModel returns.
     */
    public ImageLoader item;
    public RelatedItem.RelatedNpcAlbum handler;

    static {
        DEFAULT_VALUE = 0;
    }

    public RotatableMediaBinding(Object _bindingComponent, View _root,
                                 ImageView imageView, ConstraintLayout contentLayout, View divider, RotatableMediaView mediaView, TextView titleView, TextView captionView) {
        super(_bindingComponent, _root, 0);
        this.imageView = imageView;
        this.contentLayout = contentLayout;
        this.divider = divider;
        this.mediaView = mediaView;
        this.titleView = titleView;
        this.captionView = captionView;
    }

    public abstract void setItem(ImageLoader item);

    public abstract void setHandler(RelatedItem.RelatedNpcAlbum handler);

    // The holder sets the related album as model.
    public RelatedItem.RelatedNpcAlbum getModel() {
        // Returns the handler field, so getModel and setModel are aliases for the handler
        // variable.
        return handler;
    }

    public void setModel(RelatedItem.RelatedNpcAlbum model) {
        // Delegates to the abstract setHandler, so the subclass decides how the album is stored
        // and bound.
        setHandler(model);
    }

    public static RotatableMediaBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return androidx.databinding.ViewDataBinding.inflateInternal(inflater, com.alnolin.common.legolife.R.layout.view_detail_related_npc_album, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
}
