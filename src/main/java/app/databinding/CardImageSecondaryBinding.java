/*
 * Binds a notification card for a comment rejected by moderation: an image and an HTML title
 * inside a CardView. setDetail sets bit 0x1, setItem (the ImageLoader) sets 0x2 and invalidateAll
 * sets 0x4. executeBindings reads and clears those bits under the lock, then pulls the read state,
 * text and thumbnail from the detail's data. The image is refreshed when any bit is set.
 * Background color and title are refreshed only on a detail change or a full invalidation.
 */
package app.databinding;

import android.net.Uri;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.activity.g_2;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.imageloading.ImageLoader;
import app.notification.Notification2;
import app.ui.binding.BindingAdapters;
import notification.ui.NotificationsAdapter;

import com.alnolin.common.legolife.R;

public final class CardImageSecondaryBinding extends ImageTextDetailBinding {

    /**
     * The root card, used for the read-state background. The superclass holds only the image and
     * title views.
     */
    public final CardView cardView;


    public static final SparseIntArray sViewsWithIds;

    /**
     * Starts at -1 so everything is pending. The constructor's invalidateAll narrows it to 0x4.
     */
    public long mDirtyFlags = -1L;

    public CardImageSecondaryBinding(final DataBindingComponent bindingComponent, final View root) {
        // Six slots: the card at 0, the image at 1, the title at 2, and the id-only views at 3 to
        // 5 listed in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private CardImageSecondaryBinding(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        super(bindingComponent, root, (ImageView) bindings[1], (TextView) bindings[2]);
        this.imageView.setTag(null);
        this.cardView = (CardView) bindings[0];
        this.cardView.setTag(null);
        this.titleView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        final NotificationsAdapter.UiModel.ModerationRejectedComment detail = this.detail;
        final ImageLoader item = this.item;
        // Defaults to false, so a null detail or null data gives a white card and a null title.
        boolean detailDataRead = false;
        int cardBackgroundColor = 0;
        Uri detailDataThumbnail = null;
        String detailDataMessage;
        if ((dirtyFlags & 0x7L) != 0) {
            final Notification2.ModerationRejectedComment detailData = detail != null ? detail.getData() : null;
            // Only a detail change (0x1) or a full invalidation (0x4) affects text and color. With
            // just 0x2 set this is 0 and the title block below is skipped too.
            final long dirtyFlagsAndRead = dirtyFlags & 0x5L;
            if (dirtyFlagsAndRead != 0) {
                if (detailData != null) {
                    detailDataRead = detailData.isRead();
                    detailDataMessage = detailData.getText();
                } else {
                    detailDataMessage = null;
                }
                if (dirtyFlagsAndRead != 0) {
                    if (detailDataRead) {
                        // These local bits fall outside the masks 0x7 and 0x5 tested further down,
                        // so they do not alter what gets applied.
                        dirtyFlags |= 0x10L;
                    } else {
                        dirtyFlags |= 0x8L;
                    }
                }
                // A read notification gets notification_read_color and an unread one gets white.
                cardBackgroundColor = ViewDataBinding.getColorFromResource(this.cardView, detailDataRead ? R.color.notification_read_color : R.color.white);
            } else {
                detailDataMessage = null;
            }
            // Read on any of the three bits, so replacing only the loader reloads the current
            // thumbnail.
            if (detailData != null) {
                detailDataThumbnail = detailData.getThumbnail();
            }
        } else {
            detailDataMessage = null;
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // Receives the placeholder, the thumbnail (null when the detail or its data is
            // missing) and the current loader.
            g_2.h(this.imageView, R.drawable.bg_general_placeholder, this.imageView, detailDataThumbnail, item);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            this.cardView.setCardBackgroundColor(cardBackgroundColor);
            BindingAdapters.setHtmlText(this.titleView, detailDataMessage);
        }
    }

    @Override
    public final boolean setVariable(final int variableId, final Object variable) {
        boolean variableSet = true;
        // Id 24 must carry a ModerationRejectedComment, or the cast throws. Id 8 carries the
        // loader, and other ids return false.
        if (24 == variableId) {
            setDetail((NotificationsAdapter.UiModel.ModerationRejectedComment) variable);
        } else if (8 == variableId) {
            setItem((ImageLoader) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void setItem(final ImageLoader item) {
        this.item = item;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    public final void setDetail(final NotificationsAdapter.UiModel.ModerationRejectedComment detail) {
        this.detail = detail;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // Nothing observable is registered, so field changes never cause a rebind.
        return false;
    }

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.image_container, 3);
        sViewsWithIds.put(R.id.space_bottom, 4);
        sViewsWithIds.put(R.id.space_side, 5);
    }
}
