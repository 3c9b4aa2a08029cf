/*
 * Binds a settings screen with four NotificationSettingsEntryView entries whose titles and
 * descriptions come from fixed string resources. There are no variables and no observed fields, so
 * invalidateAll is the only source of dirty bits. executeBindings then loads the eight strings
 * through each entry's resources and writes them. Views that carry no data are still mapped by id
 * so that the base class can hold the ones it needs.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public final class ChildSafetyNotificationsBinding2 extends ChildSafetyNotificationsBinding {

    /**
     * Maps view ids to slots in the bindings array, for example title to 6 and button_up to 7.
     * Slots 0 to 4 have no entry here.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    
    /**
     * Starts with every bit set, so hasPendingBindings reports pending work from the moment the object exists.
     */
    public long mDirtyFlags = -1L;
    
    static {
        sViewsWithIds.put(com.alnolin.common.legolife.R.id.title_container, 5);
        sViewsWithIds.put(com.alnolin.common.legolife.R.id.title, 6);
        sViewsWithIds.put(com.alnolin.common.legolife.R.id.settings_decoration, 8);
        sViewsWithIds.put(com.alnolin.common.legolife.R.id.child_safety_reminder, 9);
        sViewsWithIds.put(com.alnolin.common.legolife.R.id.button_up, 7);
    }
    
    
    public ChildSafetyNotificationsBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 10 is the size of the bindings array, one slot for each index from 0 to 9 used below.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
    }
    private ChildSafetyNotificationsBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slot order must match the base constructor parameters: button_up at 7, the reminder
        // at 9, the root layout at 0, then the setting entries at 3, 4, 1 and 2.
        super(bindingComponent, root, (android.widget.ImageView) bindings[7]
            , (com.alnolin.common.legolife.ui.interfaces.childsafety.ChildSafetyReminderView) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.alnolin.common.legolife.ui.interfaces.settings.NotificationSettingsEntryView) bindings[3]
            , (com.alnolin.common.legolife.ui.interfaces.settings.NotificationSettingsEntryView) bindings[4]
            , (com.alnolin.common.legolife.ui.interfaces.settings.NotificationSettingsEntryView) bindings[1]
            , (com.alnolin.common.legolife.ui.interfaces.settings.NotificationSettingsEntryView) bindings[2]
            );
        // Mapped views that the binding keeps no field for
        ImageView settingsDecoration = (ImageView) bindings[8];
        TextView titleView = (TextView) bindings[6];
        FrameLayout titleContainer = (FrameLayout) bindings[5];
        this.container.setTag(null);
        this.emailSetting.setTag(null);
        this.pushSetting.setTag(null);
        this.soundSetting.setTag(null);
        this.marketingSetting.setTag(null);
        root.setTag(com.alnolin.common.legolife.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing, which replaces the initial -1. Any nonzero value makes
                // the next executeBindings write all the strings.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no change callback can mark this binding dirty.
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Bit 0x1 is the only flag, and only invalidateAll sets it.
        if ((dirtyFlags & 0x1L) != 0) {

            // Each string is resolved through the entry view's own resources. The pairs are:
            // emailSetting gets the friend request texts, pushSetting the friends' posts texts,
            // soundSetting the about-your-posts texts and marketingSetting the mention-shares
            // texts.
            this.emailSetting.setDescription(emailSetting.getResources().getString(com.alnolin.common.legolife.R.string.friend_requests_description));
            this.emailSetting.setTitle(emailSetting.getResources().getString(com.alnolin.common.legolife.R.string.friend_requests_title));
            this.pushSetting.setDescription(pushSetting.getResources().getString(com.alnolin.common.legolife.R.string.friends_posts_description));
            this.pushSetting.setTitle(pushSetting.getResources().getString(com.alnolin.common.legolife.R.string.friends_posts_title));
            this.soundSetting.setDescription(soundSetting.getResources().getString(com.alnolin.common.legolife.R.string.about_your_posts_description));
            this.soundSetting.setTitle(soundSetting.getResources().getString(com.alnolin.common.legolife.R.string.about_your_posts_title));
            this.marketingSetting.setDescription(marketingSetting.getResources().getString(com.alnolin.common.legolife.R.string.mention_shares_description));
            this.marketingSetting.setTitle(marketingSetting.getResources().getString(com.alnolin.common.legolife.R.string.mention_shares_title));
        }
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Returns true for every id without storing the value or requesting a rebind.
        return true;
    }
}
