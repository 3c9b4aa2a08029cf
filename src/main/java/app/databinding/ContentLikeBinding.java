/*
 * Abstract binding for the album description row. It holds the avatar, title, description,
 * thumbnail, like button and count views, plus a FeedItem.SocialAlbumDescriptionItem for a
 * subclass to bind. inflate creates it from the view_detail_album_description layout with the
 * default binding component.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import com.alnolin.common.legolife.R;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.alnolin.common.legolife.ui.interfaces.reactions.likebutton.LikeButtonView;

import app.detail.adapter.FeedItem;

public abstract class ContentLikeBinding extends ViewDataBinding {
    public static final int DEFAULT_VALUE;
    public final LikeButtonView likeButton;
    public final TextView countView;
    public final ImageView avatarView;
    public final TextView titleView;
    public final TextView description;
    public final ImageView thumbnailView;
    public final ConstraintLayout bottomSection;
    public FeedItem.SocialAlbumDescriptionItem item;

    static {
        DEFAULT_VALUE = 0;
    }

    public ContentLikeBinding(Object _bindingComponent, View _root,
                              ConstraintLayout root, ImageView avatarView, TextView titleView, TextView subtitleView, ImageView thumbnailView, LikeButtonView likeButton, TextView countView) {
        // Passes 0 observable slots, so this base registers no LiveData itself.
        super(_bindingComponent, _root, 0);
        // The parameter named root is the bottom section layout and not the binding's root view,
        // which is _root. In the same way, subtitleView is stored as description.
        this.bottomSection = root;
        this.avatarView = avatarView;
        this.titleView = titleView;
        this.description = subtitleView;
        this.thumbnailView = thumbnailView;
        this.likeButton = likeButton;
        this.countView = countView;
    }

    public static ContentLikeBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // inflateInternal returns the generated binding for that layout, cast to this type, and
        // attaches it to root only when attachToRoot is true.
        return ViewDataBinding.inflateInternal(inflater, R.layout.view_detail_album_description, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
