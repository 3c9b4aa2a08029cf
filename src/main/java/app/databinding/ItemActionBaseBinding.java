/*
 * Abstract base for a notification item binding. It keeps an avatar and a name view plus fields
 * for the header and author values, declares setters for both, and offers inflate, which creates
 * the binding from its layout with the default component.
 */
package app.databinding;

import com.alnolin.common.legolife.R;
import androidx.databinding.DataBindingUtil;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.imageloading.ImageLoader;
import notification.ui.NotificationsAdapter;

public abstract class ItemActionBaseBinding extends ViewDataBinding {
    public static final int DEFAULT_INDEX = 0;
    public NotificationsAdapter.UiModel.FriendMentionedOnAlbum mHeader;
    public ImageLoader mAuthor;

    /** The View Objects **/
    public final android.widget.ImageView avatar;
    public final android.widget.TextView name;

    /** Constructors and Init Methods **/
    public ItemActionBaseBinding(Object bindingComponent, View root, android.widget.ImageView avatar, android.widget.TextView name) {
        super(bindingComponent, root, DEFAULT_INDEX);

        this.avatar = avatar;
        this.name = name;
    }

     public abstract void setAuthor(ImageLoader author);

    public abstract void setHeader(NotificationsAdapter.UiModel.FriendMentionedOnAlbum header);

    public static ItemActionBaseBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // attachToRoot decides whether the inflated view is added to root; the binding is returned
        // either way.
        return ViewDataBinding.inflateInternal(inflater, R.layout.item_notification_friend_mentioned_on_album, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
