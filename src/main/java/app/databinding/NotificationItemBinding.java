/*
 * Fills a notification card with a mention-in-comment item: avatar thumbnail, bold-formatted text
 * and a background color chosen by read state. Bit 1 follows the item, bit 2 the image loader and
 * bit 4 a full rebind. Nothing is observed, so only the two setters and invalidateAll() mark bits.
 * executeBindings() reads the notification out of the item once and splits the work between mask 7
 * for the thumbnail and mask 5 for text and color.
 */
package app.databinding;

import android.net.Uri;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import app.imageloading.ImageLoader;
import app.notification.Notification2;
import app.ui.binding.BindingAdapters;
import com.alnolin.common.legolife.R;
import notification.ui.NotificationsAdapter;

public final class NotificationItemBinding extends ItemDetailBinding5  {

    /**
     * Maps the image container and two spacing views to slots 3 to 5; the constructor casts only
     * slots 0 to 2.
     */
    public static final SparseIntArray VIEWS_WITH_IDS;
    public final CardView cardView;
    public long dirtyFlags;

    public NotificationItemBinding(androidx.databinding.DataBindingComponent f_, View view) {
        this(f_, view, ViewDataBinding.mapBindings(f_, view, 6, null, VIEWS_WITH_IDS));
    }

    private NotificationItemBinding(androidx.databinding.DataBindingComponent f_, View view, Object[] objArr) {
        super(f_, view, (ImageView) objArr[1], (TextView) objArr[2]);
        dirtyFlags = -1;
        avatar.setTag(null);
        CardView cardView2 = (CardView) objArr[0];
        cardView = cardView2;
        cardView2.setTag(null);
        name.setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // The lock makes this read consistent with the read-and-clear in executeBindings().
            return false | (dirtyFlags != 0);
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 4;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean setVariable(int variableId, Object variable) {
        // Id 24 takes the item and id 8 the loader, the same ids each setter passes to
        // notifyPropertyChanged().
        if (24 == variableId) {
            setSectionItem((NotificationsAdapter.UiModel.MentionedInComment) variable);
        } else if (8 != variableId) {
            return false;
        } else {
            setProfile((ImageLoader) variable);
        }
        return true;
    }

    @Override
    public final void setProfile(ImageLoader imageLoader) {
        this.profile = imageLoader;
        synchronized (this) {
            // Bit 2 is outside mask 5, so a new loader reloads the thumbnail without recomputing
            // the text or card color.
            dirtyFlags |= 2;
        }
        notifyPropertyChanged(8);
        requestRebind();
    }

    @Override
    public final void setSectionItem(NotificationsAdapter.UiModel.MentionedInComment mentionedInComment) {
        this.sectionItem = mentionedInComment;
        synchronized (this) {
            dirtyFlags |= 1;
        }
        notifyPropertyChanged(24);
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void executeBindings() {
        String message;
        String userDisplayName;
        int cardColor = 0;
        boolean read = false;
        Uri uri = null;
        long flags;
        synchronized (this) {
            flags = dirtyFlags;
            dirtyFlags = 0;
        }
        NotificationsAdapter.UiModel.MentionedInComment mentionedInComment = this.sectionItem;
        ImageLoader imageLoader = this.profile;
        if ((flags & 7) != 0) {
            // Read on any dirty bit, since both the thumbnail and the text branch need it; a null
            // item gives a null notification.
            Notification2.MentionedInComment notification = mentionedInComment != null ? mentionedInComment.getData() : null;
            if ((flags & 5) != 0) {
                if (notification != null) {
                    userDisplayName = notification.getUserDisplayName();
                    read = notification.isRead();
                    message = notification.getText();
                } else {
                    userDisplayName = null;
                    message = null;
                }
                if ((flags & 5) != 0) {
                    flags |= read ? 16L : 8L;
                }
                // For example, a read notification picks notification_read_color and an unread one
                // white; getColorFromResource resolves the id through the card view.
                cardColor = ViewDataBinding.getColorFromResource(cardView, read ? R.color.notification_read_color : R.color.white);
            } else {
                userDisplayName = null;
                message = null;
            }
            // uri stays null when there is no item, and it is still passed on below.
            if (notification != null) {
                uri = notification.getThumbnail();
            }
        } else {
            userDisplayName = null;
            message = null;
        }
        if ((flags & 7) != 0) {
            ImageView imageView = this.avatar;
            androidx.activity.g_2.h(imageView, R.drawable.bg_general_placeholder, imageView, uri, imageLoader);
        }
        // Card color and text are applied only for bits 1 and 4, because only the item changes
        // them.
        if ((flags & 5) != 0) {
            cardView.setCardBackgroundColor(cardColor);
            BindingAdapters.setTextWithBold(name, message, userDisplayName);
        }
    }

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        VIEWS_WITH_IDS = sparseIntArray;
        sparseIntArray.put(R.id.image_container, 3);
        VIEWS_WITH_IDS.put(R.id.space_bottom, 4);
        VIEWS_WITH_IDS.put(R.id.space_side, 5);
    }
}
