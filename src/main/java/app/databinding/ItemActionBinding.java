/*
 * Holds the avatar image and title text of a notification item for a friend's uploaded album. It
 * also holds two variables, an album upload model and an image loader, whose setters a subclass
 * implements. The getters return the protected fields those setters fill.
 */
package app.databinding;

import com.alnolin.common.legolife.R;
import androidx.databinding.DataBindingUtil;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.imageloading.ImageLoader;
import notification.ui.NotificationsAdapter;

/**
 * Binding for an item with an avatar image and a title.
 */
public abstract class ItemActionBinding extends ViewDataBinding {
    public static final int DEFAULT_ID;
    protected NotificationsAdapter.UiModel.FriendAlbumUploaded budget;
    public NotificationsAdapter.UiModel.FriendAlbumUploaded getBudget() { return budget; }
    protected ImageLoader media;
    public ImageLoader getMedia() { return media; }
    public final @NonNull ImageView avatar;
    public final @NonNull TextView title;

    static {
        DEFAULT_ID = 0;
    }

    public ItemActionBinding(@Nullable Object bindingComponent, @NonNull View view, @NonNull ImageView image, @NonNull TextView title) {
        // Passes zero local fields, because the variables are plain fields and are not observed.
        super(bindingComponent, view, 0);
        this.avatar = image;
        this.title = title;
    }

    public abstract void setMedia(final @Nullable ImageLoader media);

    public abstract void setBudget(final @Nullable NotificationsAdapter.UiModel.FriendAlbumUploaded budget);

    public static ItemActionBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Inflates the friend-album-uploaded notification layout with the default component from
        // DataBindingUtil, so component-scoped adapters come from that global default.
        return ViewDataBinding.inflateInternal(inflater, R.layout.item_notification_friend_album_uploaded, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
