/*
 * setVariable with id 24 stores a FeedItem.ExpiredLanviNix in titleState, sets bit 1 and requests
 * a rebind, while invalidateAll sets bit 2. executeBindings takes the bits under the lock and,
 * when either is set, reads the primary color of the item's group. It passes that color to the
 * text color adapter for both texts and to the background adapter for the root layout.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.group.GroupColor;
import app.detail.adapter.FeedItem;
import app.ui.binding.BindingAdapters;

import com.alnolin.common.legolife.R;
import com.alnolin.common.legolife.ui.interfaces.LegoLifeButton;

/**
 * Colors an expired leaf challenge row from its group color. The state (id 24) is a plain variable
 * and nothing is observed, so onFieldChange() always returns false.
 */
public final class LeafContributionsBinding extends TwoTextButtonBinding {

    public static final SparseIntArray viewIdMap = new SparseIntArray();

    // Bit 1: state changed, bit 2: invalidate all
    public long dirtyFlags = -1L;

    /**
     * The root is held in this class rather than the base class, since executeBindings sets its
     * background.
     */
    public final ConstraintLayout rootLayout;

    static {
        // Only the action button is found by id, at slot 3; slots 1 and 2 are the texts and slot 0
        // is the root.
        viewIdMap.put(R.id.leaf_contributions_action, 3);
    }

    public LeafContributionsBinding(DataBindingComponent dataBindingComponent, View view) {
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 4, null, viewIdMap));
    }

    private LeafContributionsBinding(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        super(dataBindingComponent, view, (TextView) bindings[2], (TextView) bindings[1],
                (LegoLifeButton) bindings[3]);
        primaryText.setTag(null);
        secondaryText.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 2 lies within mask 3, so the first pass after construction colors the row even
            // before a state is set.
            this.dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        if (24 != variableId) {
            return false;
        }
        this.titleState = (FeedItem.ExpiredLanviNix) variable;
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }
        notifyPropertyChanged(24);
        requestRebind();
        return true;
    }

    @Override
    public final void executeBindings() {
        long flags;
        synchronized (this) {
            flags = this.dirtyFlags;
            // Clearing inside the lock keeps a state set during binding for the next pass.
            this.dirtyFlags = 0L;
        }
        FeedItem.ExpiredLanviNix expiredLanviNix = this.titleState;
        // Mask 3 covers both bits, so every pass with a pending bit repaints all three views.
        long changed = flags & 3L;
        String colorHex = null;
        if (changed != 0L) {
            GroupColor groupColor;
            if (expiredLanviNix != null) {
                groupColor = expiredLanviNix.getGroupColor();
            } else {
                groupColor = null;
            }
            if (groupColor != null) {
                // A null state or a null group color leaves colorHex null, and all three adapters
                // then receive null.
                colorHex = groupColor.getPrimary();
            }
        }
        if (changed != 0L) {
            BindingAdapters.setTextColorForBackground(primaryText, colorHex);
            BindingAdapters.setTextColorForBackground(secondaryText, colorHex);
            BindingAdapters.setBackgroundColorHex(this.rootLayout, colorHex);
        }
    }
}
