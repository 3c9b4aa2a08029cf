/*
 * Binds a card for a LikeReceived notification model: a thumbnail icon, a text label, and a card
 * background that depends on the read state. setItemData and setItem each store their value, set a
 * dirty bit and request a rebind. Later, executeBindings() copies and clears the bits under the
 * lock and updates only the views whose masks match. Bit 0 marks the item data, bit 1 the image
 * loader and bit 2 a full rebind from invalidateAll().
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

import app.imageloading.ImageLoader;
import app.notification.Notification2;
import app.ui.binding.BindingAdapters;
import com.alnolin.common.legolife.R;
import notification.ui.NotificationsAdapter;

public final class CardImageBinding2 extends ImageTextItemBinding {

    /**
     * Maps the image container and the two spacers to slots 3 to 5. The root card in slot 0 and
     * the icon and label in slots 1 and 2 are located by mapBindings without entries here.
     */
    public static final SparseIntArray viewIds;
    public long mDirtyFlags;

    /**
     * Kept as a field because executeBindings() sets its card background colour.
     */
    public final CardView mboundView0;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIds = sparseIntArray;
        sparseIntArray.put(R.id.image_container, 3);
        sparseIntArray.put(R.id.space_bottom, 4);
        sparseIntArray.put(R.id.space_side, 5);
    }

    public CardImageBinding2(DataBindingComponent bindingComponent, View root) {
        // Six slots: 0 is the root card, 1 and 2 are the icon and label handed to the superclass,
        // and 3 to 5 are the views in viewIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, viewIds));
    }

    private CardImageBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (ImageView) bindings[1], (TextView) bindings[2]);
        this.mDirtyFlags = -1L;
        CardView imageContainer = (CardView) bindings[3];
        Space spaceBottom = (Space) bindings[4];
        Space spaceSide = (Space) bindings[5];
        this.icon.setTag(null);
        CardView cardView = (CardView) bindings[0];
        this.mboundView0 = cardView;
        cardView.setTag(null);
        this.label.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Replaces the all-bits value with the full-rebind bit, so the first executeBindings()
        // fills every view.
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 2 (value 4) lies inside both masks 7 and 5 used in executeBindings(), so a full
            // rebind updates the icon, the background and the label.
            this.mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean setVariable(int variableId, Object variable) {
        // Ids 24 and 8 route to the typed setters. Any other id returns false, so the caller knows
        // it was not handled.
        if (24 == variableId) {
            setItemData((NotificationsAdapter.UiModel.LikeReceived) variable);
        } else if (8 != variableId) {
            return false;
        } else {
            setItem((ImageLoader) variable);
        }
        return true;
    }

    @Override
    public final void setItem(ImageLoader imageLoader) {
        this.mItem = imageLoader;
        synchronized (this) {
            // Bit 1 alone rebinds the icon but not the label or background, because only mask 7
            // includes it.
            this.mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(8);
        requestRebind();
    }

    @Override
    public final void setItemData(NotificationsAdapter.UiModel.LikeReceived likeReceived) {
        this.mItemData = likeReceived;
        synchronized (this) {
            // Bit 0 falls in both masks, so new item data refreshes the icon, the background
            // colour and the label.
            this.mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(24);
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void executeBindings() {
        long dirty;
        synchronized (this) {
            dirty = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        NotificationsAdapter.UiModel.LikeReceived itemData = this.mItemData;
        ImageLoader item = this.mItem;
        int color = 0;
        Uri uri = null;
        String message;
        if ((dirty & 7) != 0) {
            Notification2.LikeReceived data;
            if (itemData != null) {
                // Null item data leaves data null, which gives a null thumbnail, a null message
                // and read = false.
                data = itemData.getData();
            } else {
                data = null;
            }
            long itemDataDirty = dirty & 5;
            if (itemDataDirty != 0) {
                boolean read = false;
                if (data != null) {
                    read = data.isRead();
                    message = data.getText();
                } else {
                    message = null;
                }
                if (itemDataDirty != 0) {
                    if (read) {
                        dirty |= 16;
                    } else {
                        dirty |= 8;
                    }
                }
                // Example: a read notification takes notification_read_color, while an unread one
                // or a missing data object takes white. The colour is resolved through the card
                // view.
                color = ViewDataBinding.getColorFromResource(this.mboundView0, read ? R.color.notification_read_color : R.color.white);
            } else {
                message = null;
            }
            if (data != null) {
                // The thumbnail is read whenever any bit in 7 is set, because the icon call below
                // needs it even when only the image loader changed.
                uri = data.getThumbnail();
            }
        } else {
            message = null;
        }
        if ((dirty & 7) != 0) {
            ImageView imageView = this.icon;
            // Example: after setItem alone, dirty is 2, so this call runs with the current
            // thumbnail and the new loader while the block below is skipped.
            androidx.activity.g_2.h(imageView, R.drawable.bg_general_placeholder, imageView, uri, item);
        }
        if ((dirty & 5) != 0) {
            this.mboundView0.setCardBackgroundColor(color);
            // When item data or its data object is missing, a null message is passed on as it is.
            BindingAdapters.setHtmlText(this.label, message);
        }
    }
}
