/*
 * Binds one FeatureFlagUiModel to a flag row: setItem stores the model and sets a dirty bit, and
 * executeBindings later takes the flags, reads the model's fields and writes them into the four
 * text views; the switch is only located, not bound.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import app.featureflag.FeatureFlagUiModel;
import androidx.databinding.adapters.TextViewBindingAdapter;
import com.alnolin.common.legolife.R;

public final class FlagItemBindingImpl extends FlagItemBinding {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Only the switch is found by id; the root and text views fill the other slots from their
        // binding tags, which the constructor clears.
        sViewsWithIds.put(R.id.flag_item_switch, 5);
    }

    public long mDirtyFlags = -1L;

    public FlagItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private FlagItemBindingImpl(
        DataBindingComponent bindingComponent,
        View root,
        Object[] bindings
    ) {
        // Slot 1 is the title, 2 the primary text, 3 the subtitle, 4 the secondary text and 5 the
        // switch.
        super(bindingComponent, root, (TextView) bindings[2], (TextView) bindings[4], (TextView) bindings[1], (TextView) bindings[3], (SwitchCompat) bindings[5]
        );
        this.primaryText.setTag(null);
        this.secondaryText.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);

        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copying and clearing under one lock means a setItem arriving during this pass sets a
            // new bit and schedules another rebind rather than being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // If item is null these defaults stay, so the texts are set to null and title colour 0 is
        // fully transparent.
        int itemTitleColor = 0;
        String itemExperimentStatus = null;
        FeatureFlagUiModel item = this.item;
        String itemDescription = null;
        String itemIdentifier = null;
        String itemOwner = null;

        // Mask 0x3 covers the item bit 0x1 and the invalidate bit 0x2; after construction
        // dirtyFlags is 0x2, and 0x2 & 0x3 is nonzero, so the row is filled.
        if ((dirtyFlags & 0x3L) != 0) {

                if (item != null) {
                    itemExperimentStatus = item.getExperimentStatus();
                    itemOwner = item.getOwner();
                    itemDescription = item.getDescription();
                    itemTitleColor = item.getColorRes();
                    itemIdentifier = item.getIdentifier();
                }
                // resolve the color resource against the root view's context
                if (item != null) itemTitleColor = getRoot().getContext().getColor(itemTitleColor);

        }
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.primaryText, itemDescription);
            TextViewBindingAdapter.setText(this.secondaryText, itemExperimentStatus);
            TextViewBindingAdapter.setText(this.titleText, itemIdentifier);
            this.titleText.setTextColor(itemTitleColor);
            TextViewBindingAdapter.setText(this.subtitleText, itemOwner);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 24 is the item variable's id; any other id returns false so the caller knows it was not
        // set.
        if (24 == variableId) {
            setItem((FeatureFlagUiModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setItem(@Nullable FeatureFlagUiModel Item) {
        this.item = Item;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so a pending 0x1 is replaced, but 0x2 still falls inside
            // the 0x3 mask and the next pass refreshes all views.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }
}
