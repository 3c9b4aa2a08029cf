/*
 * Binds a comment-received notification row. setItemData stores the UI model and setViewState
 * stores an ImageLoader, and each one sets its own dirty bit and requests a rebind.
 * executeBindings snapshots and clears the flags, then reads the model's data for the message
 * text, read state and thumbnail. It passes the thumbnail, a placeholder drawable and the loader
 * to g_2.h for the avatar, colors the card for read or unread, and sets the message as HTML text
 * on the title. The bits are 0x1 for item data, 0x2 for view state and 0x4 for invalidateAll.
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

import app.imageloading.ImageLoader;
import app.notification.Notification2;
import notification.ui.NotificationsAdapter;
import app.ui.binding.BindingAdapters;

public final class NotificationItemBinding2 extends ActionBaseBinding {

    /**
     * Only the image container and the two spaces are found by id, in slots 3 to 5. Slots 0 to 2
     * come from view tags.
     */
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();
    /**
     * All bits start set. The constructor's invalidateAll replaces them with 0x4.
     */
    public long mDirtyFlags = -1L;
    /**
     * The root card is kept as a field because executeBindings sets its background color on every
     * text-and-color pass.
     */
    public final CardView mboundView0;
    static {
        VIEW_IDS.put(R.id.image_container, 3);
        VIEW_IDS.put(R.id.space_bottom, 4);
        VIEW_IDS.put(R.id.space_side, 5);
    }

    public NotificationItemBinding2(DataBindingComponent bindingComponent, View root) {
        // 6 covers slots 0 to 5. There are no included layouts.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, VIEW_IDS));
    }

    private NotificationItemBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (ImageView) bindings[1], (TextView) bindings[2]);
            CardView mboundView3 = (CardView) bindings[3];

            Space mboundView4 = (Space) bindings[4];

            Space mboundView5 = (Space) bindings[5];

        this.avatarImage.setTag(null);
        this.mboundView0 = (CardView) bindings[0];
        this.mboundView0.setTag(null);
        this.titleText.setTag(null);
        // root tag
        root.setTag(R.id.dataBinding, this);
        // Runs last so that the first rebind finds the root tagged and every view reference
        // assigned.
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
                // Copying the flags and zeroing them inside the lock means a setter running during
                // the pass sets its bit for the next pass instead of losing it.
                dirtyFlags = mDirtyFlags;
                mDirtyFlags = 0L;
        }
                // Both variables are read once into locals, so the whole pass works on one
                // consistent pair even if a setter swaps either one meanwhile.
                NotificationsAdapter.UiModel.CommentReceived notification = this.itemData;
                ImageLoader item = this.viewState;
                int colorRes = 0;
                Uri notificationDataThumbnail = null;
                String notificationCommentNotificationDataMessage;

            // 0x7 matches any of the three bits. The avatar depends on both the model and the
            // loader, so any change reaches this block.
            if ((dirtyFlags & 0x7L) != 0) {
                    Notification2.CommentReceived notificationData;
                    // read notification.data
                    notificationData = (notification != null) ? notification.getData() : null;

                // 0x5 holds the item-data and invalidate bits. Text and color depend only on the
                // model. After only setViewState, dirtyFlags is 0x2: 0x2 & 0x7 is non-zero so the
                // thumbnail is reread, but 0x2 & 0x5 is 0, so the message stays null and the color
                // and text updates below are skipped.
                long textDirtyFlags = dirtyFlags & 0x5L;
                if (textDirtyFlags != 0) {
                        boolean drawablePlaceholder = false;
                        // With a null model or null data, read stays false and the message null,
                        // so the card turns white and the title is given null text.
                        if (notificationData != null) {
                            // read notification.data.read
                            drawablePlaceholder = notificationData.isRead();
                            // read notification.data.message
                            notificationCommentNotificationDataMessage = notificationData.getText();
                        } else {
                            notificationCommentNotificationDataMessage = null;
                        }
                    if(textDirtyFlags != 0) {
                        if(drawablePlaceholder) {
                                dirtyFlags |= 0x10L;
                        }
                        else {
                                dirtyFlags |= 0x8L;
                        }
                    }

                        // read notification.data.read ? notification_read_color : white
                        colorRes = ViewDataBinding.getColorFromResource(mboundView0, drawablePlaceholder ? R.color.notification_read_color : R.color.white);
                } else {
                    notificationCommentNotificationDataMessage = null;
                }

                // Read whenever any of the 0x7 bits are set, independent of the text branch. Null
                // data leaves the thumbnail null for the avatar call.
                if (notificationData != null) {
                    // read notification.data.thumbnail
                    notificationDataThumbnail = notificationData.getThumbnail();
                }
            } else {
                notificationCommentNotificationDataMessage = null;
            }
        if ((dirtyFlags & 0x7L) != 0) {
            ImageView avatarImage = this.avatarImage;
            // Runs on any of the three bits. A null thumbnail or loader is passed through
            // unchanged along with the placeholder drawable.
            androidx.activity.g_2.h(avatarImage, R.drawable.bg_general_placeholder, avatarImage, notificationDataThumbnail, item);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // This block's condition matches the one that computed colorRes, and the bits added in
            // between are 0x8 and 0x10, outside 0x5. So colorRes here is always the resolved
            // color, never its 0 default.
            this.mboundView0.setCardBackgroundColor(colorRes);
            BindingAdapters.setHtmlText(this.titleText, notificationCommentNotificationDataMessage);
        }
    }
    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
                return mDirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Assigns 0x4 rather than OR-ing it. Because 0x4 lies in both the 0x7 and 0x5
                // masks, the next pass redraws the avatar, color and text together.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no change from outside sets a flag here.
        return false;
    }

    @Override
    public final boolean setVariable(int localClassId, Object object) {
        // Id 24 goes to the item-data setter and id 8 to the view-state setter. Any other id
        // returns false to signal it was not handled. An object of the wrong type throws
        // ClassCastException at the cast.
        if (24 == localClassId) {
            this.setItemData((NotificationsAdapter.UiModel.CommentReceived) object);
        }
        else {
            if (8 != localClassId) {
                return false;
            }
            this.setViewState((ImageLoader) object);
        }
        return true;
    }

    @Override
    public final void setItemData(NotificationsAdapter.UiModel.CommentReceived Notification) {
        // The value is stored before its bit is set, and property 24 is announced before the
        // rebind is requested, so the pass that follows reads the new model.
        this.itemData = Notification;
        synchronized(this) {
                mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(24);
        requestRebind();
    }
    @Override
    public final void setViewState(ImageLoader Item) {
        // Sets bit 0x2, which only the avatar block responds to. Listeners for property 8 are
        // notified before the rebind.
        this.viewState = Item;
        synchronized(this) {
                mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(8);
        requestRebind();
    }
}
