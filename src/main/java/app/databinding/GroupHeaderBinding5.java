/*
 * Sets up the binding for a group header layout. mapBindings fills a 13-slot array from the root's
 * view tree, the constructor hands eleven of those views to FeedItemBaseBinding, and the root is
 * tagged with this binding. There are no variables, so the dirty flag only records that a rebind
 * is pending, and executeBindings just clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.alnolin.common.legolife.feature.feed.view.EditorialTypeIndicatorView;

public final class GroupHeaderBinding5 extends FeedItemBaseBinding {

    /**
     * Maps each view id to its slot in the array from mapBindings. For example, the header id
     * lands in slot 3, which the constructor casts to ConstraintLayout. Slots 0 and 1 have no
     * entry and are found through view tags instead.
     */
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();
    /**
     * Starts with every bit set. invalidateAll in the constructor then narrows it to 0x1.
     */
    public long mDirtyFlags = -1L;
    static {
        VIEW_IDS.put(com.alnolin.common.legolife.R.id.color_decoration, 2);
        VIEW_IDS.put(com.alnolin.common.legolife.R.id.header, 3);
        VIEW_IDS.put(com.alnolin.common.legolife.R.id.group_banner, 4);
        VIEW_IDS.put(com.alnolin.common.legolife.R.id.avatar, 5);
        VIEW_IDS.put(com.alnolin.common.legolife.R.id.name, 6);
        VIEW_IDS.put(com.alnolin.common.legolife.R.id.header_space, 7);
        VIEW_IDS.put(com.alnolin.common.legolife.R.id.competition_image_container, 8);
        VIEW_IDS.put(com.alnolin.common.legolife.R.id.competition_image, 9);
        VIEW_IDS.put(com.alnolin.common.legolife.R.id.hub_campaign_indicator, 10);
        VIEW_IDS.put(com.alnolin.common.legolife.R.id.title, 11);
        VIEW_IDS.put(com.alnolin.common.legolife.R.id.competition_logo, 12);
    }
    public GroupHeaderBinding5(DataBindingComponent bindingComponent, View root) {
        // 13 is one past the highest slot, 12, in VIEW_IDS. The null means the layout has no
        // included bindings.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, null, VIEW_IDS));
    }

    private GroupHeaderBinding5(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(root, (ImageView) bindings[5], (ImageView) bindings[9], (ImageView) bindings[4], (ImageView) bindings[10], (Space) bindings[7], (TextView) bindings[6], (TextView) bindings[11], (CardView) bindings[2], (ConstraintLayout) bindings[3], (ConstraintLayout) bindings[1], (EditorialTypeIndicatorView) bindings[12], bindingComponent);
            FrameLayout mboundView8 = (FrameLayout) bindings[8];

        // This view and the root below are located by their tags rather than ids, so their tags
        // are cleared once mapBindings has found them.
        this.bottomSection.setTag(null);
        ConstraintLayout mboundView0 = (ConstraintLayout) bindings[0];
        mboundView0.setTag(null);
        // root tag
        root.setTag(com.alnolin.common.legolife.R.id.dataBinding, this);
        // Runs after the super call and root tagging, so the first rebind sees a fully built
        // binding. It sets the only flag and schedules executeBindings.
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        // With nothing to bind, it only clears the flags under the lock, after which
        // hasPendingBindings reports false.
        synchronized(this) {
                mDirtyFlags = 0L;
                return;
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
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change can mark this binding dirty.
        return false;
    }

    @Override
    public final boolean setVariable(int localClassId, Object object) {
        // Returns true for every id while storing nothing, so a caller cannot tell from the result
        // that a variable was ignored.
        return true;
    }
}
