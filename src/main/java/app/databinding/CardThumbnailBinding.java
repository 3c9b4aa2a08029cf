/*
 * Binds a friend-album-upload notification to a thumbnail card. Each setter stores the model or
 * the image loader, sets a dirty bit and requests a rebind. executeBindings later reads those bits
 * and sets the card background, the HTML title and the avatar image. Bit 1 marks the model, bit 2
 * the image loader, and bit 4, set by invalidateAll, forces everything. The flags are read and
 * cleared under the object lock, so a setter running on another thread between the read and the
 * reset cannot lose its bit.
 */
package app.databinding;

import android.net.Uri;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.alnolin.common.legolife.R;

import app.ui.binding.BindingAdapters;
import app.imageloading.ImageLoader;
import app.notification.Notification2;
import notification.ui.NotificationsAdapter;

public final class CardThumbnailBinding extends ItemActionBinding {
    /**
     * Maps the three layout ids that have no bound expressions to slots 3 to 5 of the mapped view
     * array. Slots 0 to 2 come from binding tags in the layout.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final CardView cardView;
    /**
     * Pending-change bits. It starts at -1, so every bit is set until invalidateAll narrows it to
     * 4.
     */
    public long dirtyFlags;

    static {
        sViewsWithIds.put(R.id.image_container, 3);
        sViewsWithIds.put(R.id.space_bottom, 4);
        sViewsWithIds.put(R.id.space_side, 5);
    }

    public CardThumbnailBinding(DataBindingComponent bindingComponent, View root) {
        // Six slots cover the three tagged views (0 to 2) plus the three id-mapped views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private CardThumbnailBinding(DataBindingComponent bindingComponent, View view, Object[] objArr) {
        super(bindingComponent, view, (ImageView) objArr[1], (TextView) objArr[2]);
        this.dirtyFlags = -1;
        ImageView imageView = (ImageView) objArr[1];
        CardView imageContainer = (CardView) objArr[3];
        Space spaceBottom = (Space) objArr[4];
        Space spaceSide = (Space) objArr[5];
        // Clears the binding tags, which were needed only for the lookup in mapBindings.
        this.avatar.setTag(null);
        CardView cardView = (CardView) objArr[0];
        this.cardView = cardView;
        this.cardView.setTag(null);
        TextView textView = (TextView) objArr[2];
        this.title.setTag(null);
        // Registers this binding on the root view so it can be found from that view later.
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 4 is the full-rebind bit, so it matches both the 7 and the 5 masks in
            // executeBindings.
            this.dirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // 24 and 8 are the variable ids for budget and media. Any other id is rejected with false.
        if (24 == variableId) {
            setBudget((NotificationsAdapter.UiModel.FriendAlbumUploaded) variable);
        } else if (8 == variableId) {
            setMedia((ImageLoader) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void setMedia(ImageLoader imageLoader) {
        this.media = imageLoader;
        synchronized (this) {
            dirtyFlags |= 2;
        }
        notifyPropertyChanged(8);
        requestRebind();
    }

    @Override
    public final void setBudget(NotificationsAdapter.UiModel.FriendAlbumUploaded uiModel) {
        this.budget = uiModel;
        synchronized (this) {
            dirtyFlags |= 1;
        }
        notifyPropertyChanged(24);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        NotificationsAdapter.UiModel.FriendAlbumUploaded uiModel = this.budget;
        ImageLoader imageLoader = this.media;
        int cardColor = 0;
        Uri uri = null;
        String text;
        if ((7 & dirtyFlags) != 0) {
            Notification2.FriendAlbumUploaded notification;
            if (uiModel != null) {
                notification = uiModel.getData();
            } else {
                notification = null;
            }
            // Mask 5 means a new model or a full rebind. A change of the image loader alone gives
            // 2 & 5 = 0, so text and color are skipped.
            long textDirtyFlags = dirtyFlags & 5;
            if (textDirtyFlags != 0) {
                // Holds the read flag until it is replaced by the matching card color
                if (notification != null) {
                    cardColor = notification.isRead() ? 1 : 0;
                    text = notification.getText();
                } else {
                    text = null;
                }
                if (textDirtyFlags != 0) {
                    dirtyFlags |= cardColor != 0 ? 16 : 8;
                }
                // Resolves the color against the card's context. A read notification gets
                // notification_read_color; an unread one or a null model gets white.
                cardColor = getColorFromResource(this.cardView, cardColor != 0 ? R.color.notification_read_color : R.color.white);
            } else {
                text = null;
            }
            if (notification != null) {
                uri = notification.getActorAvatarUri();
            }
        } else {
            text = null;
        }
        // The avatar depends on both the model's URI and the image loader, so it rebinds on any of
        // the three bits. A null model passes a null URI together with the placeholder drawable.
        if ((dirtyFlags & 7) != 0) {
            ImageView avatar = this.avatar;
            androidx.activity.g_2.h(avatar, R.drawable.bg_general_placeholder, avatar, uri, imageLoader);
        }
        // Card color and title use mask 5 only, so they keep their last values when only the image
        // loader changes.
        if ((5 & dirtyFlags) != 0) {
            this.cardView.setCardBackgroundColor(cardColor);
            BindingAdapters.setHtmlText(this.title, text);
        }
    }
}
