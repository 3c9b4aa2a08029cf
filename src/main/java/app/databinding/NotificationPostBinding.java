/*
 * Binds a moderation-approved notification row. setStateModel stores the UI model under bit 0x1
 * and setDataModel stores an ImageLoader under bit 0x2, and each requests a rebind.
 * executeBindings takes and clears the flags, then pulls the text, read state and thumbnail from
 * the model's data. It feeds the thumbnail, a placeholder drawable and the loader to g_2.h for the
 * avatar view, tints the root card for read or unread, and sets the text as HTML on the name view.
 * invalidateAll uses bit 0x4.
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

public final class NotificationPostBinding extends ProfileHeaderBinding6 {

    /**
     * The image container and two spaces are looked up by id into slots 3 to 5. The root card and
     * the two bound views in slots 0 to 2 come from tags.
     */
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();
    /**
     * Set to all ones until the constructor's invalidateAll overwrites it with 0x4.
     */
    public long mDirtyFlags = -1L;
    /**
     * Kept because each pass that changes the read state recolors this card.
     */
    public final CardView mboundView0;
    static {
        VIEW_IDS.put(R.id.image_container, 3);
        VIEW_IDS.put(R.id.space_bottom, 4);
        VIEW_IDS.put(R.id.space_side, 5);
    }

    public NotificationPostBinding(DataBindingComponent bindingComponent, View root) {
        // 6 slots, indices 0 to 5. The null means no included layouts.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, VIEW_IDS));
    }

    private NotificationPostBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (ImageView) bindings[1], (TextView) bindings[2]);
            CardView mboundView3 = (CardView) bindings[3];

            Space mboundView4 = (Space) bindings[4];

            Space mboundView5 = (Space) bindings[5];

        this.avatarView.setTag(null);
        this.mboundView0 = (CardView) bindings[0];
        this.mboundView0.setTag(null);
        this.nameView.setTag(null);
        // root tag
        root.setTag(R.id.dataBinding, this);
        // Placed after tagging and field setup, so the scheduled first pass sees a complete
        // binding.
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
                // The flags are snapshotted and reset while holding the lock, so a setter that
                // fires during the pass leaves its bit for the following pass.
                dirtyFlags = mDirtyFlags;
                mDirtyFlags = 0L;
        }
                // Both variables are captured once, so the pass never mixes an old model with a
                // new loader.
                NotificationsAdapter.UiModel.ModerationApproved post = this.stateModel;
                ImageLoader item = this.dataModel;
                int colorRes = 0;
                Uri postDataThumbnail = null;
                String postDataData;

            // The 0x7 mask covers state model, data model and invalidate, all of which affect the
            // avatar.
            if ((dirtyFlags & 0x7L) != 0) {
                    Notification2.ModerationApproved postData;
                    // read post.data
                    postData = (post != null) ? post.getData() : null;

                // 0x5 is the state-model and invalidate bits, the only inputs to color and text. A
                // lone setDataModel, with flags 0x2, reloads the avatar but skips the color and
                // text entirely.
                long textDirtyFlags = dirtyFlags & 0x5L;
                if (textDirtyFlags != 0) {
                        boolean drawablePlaceholder = false;
                        // Missing post or data leaves read false and the text null, which gives a
                        // white card with null text.
                        if (postData != null) {
                            // read post.data.read
                            drawablePlaceholder = postData.isRead();
                            // read post.data.data
                            postDataData = postData.getText();
                        } else {
                            postDataData = null;
                        }
                    if(textDirtyFlags != 0) {
                        if(drawablePlaceholder) {
                                dirtyFlags |= 0x10L;
                        }
                        else {
                                dirtyFlags |= 0x8L;
                        }
                    }

                        // read post.data.read ? notification_read_color : white
                        colorRes = ViewDataBinding.getColorFromResource(mboundView0, drawablePlaceholder ? R.color.notification_read_color : R.color.white);
                } else {
                    postDataData = null;
                }

                // The thumbnail is fetched under the wider 0x7 mask, so a loader change still
                // reloads the current thumbnail. Null data keeps it null.
                if (postData != null) {
                    // read post.data.thumbnail
                    postDataThumbnail = postData.getThumbnail();
                }
            } else {
                postDataData = null;
            }
        if ((dirtyFlags & 0x7L) != 0) {
            ImageView avatarView = this.avatarView;
            // Called for any dirty bit, with the placeholder drawable, the possibly null thumbnail
            // and the loader.
            androidx.activity.g_2.h(avatarView, R.drawable.bg_general_placeholder, avatarView, postDataThumbnail, item);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // Gated by the same 0x5 test that computed colorRes, and the bits OR-ed in between
            // fall outside 0x5. So the color set here was always resolved in this pass.
            this.mboundView0.setCardBackgroundColor(colorRes);
            BindingAdapters.setHtmlText(this.nameView, postDataData);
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
                // An assignment, not an OR. 0x4 is inside both masks, so every view is refreshed
                // on the next pass.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no registered observable fields, this never marks the binding dirty.
        return false;
    }

    @Override
    public final boolean setVariable(int localClassId, Object object) {
        // 24 routes to the state model and 8 to the data model, and unknown ids return false. A
        // mismatched object type fails at the cast with ClassCastException.
        if (24 == localClassId) {
            this.setStateModel((NotificationsAdapter.UiModel.ModerationApproved) object);
        }
        else {
            if (8 != localClassId) {
                return false;
            }
            this.setDataModel((ImageLoader) object);
        }
        return true;
    }

    @Override
    public final void setStateModel(NotificationsAdapter.UiModel.ModerationApproved StateModel) {
        // Field first, then bit 0x1, then the property-24 notification and the rebind request, so
        // the rebind reads the new value.
        this.stateModel = StateModel;
        synchronized(this) {
                mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(24);
        requestRebind();
    }
    @Override
    public final void setDataModel(ImageLoader DataModel) {
        // Bit 0x2 triggers only the avatar update. Property 8 listeners hear of it before the
        // rebind is scheduled.
        this.dataModel = DataModel;
        synchronized(this) {
                mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(8);
        requestRebind();
    }
}
