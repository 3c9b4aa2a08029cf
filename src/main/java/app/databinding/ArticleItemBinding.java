/*
 * Binds an inspirational detail view model to a list screen. It sets the title text and colours a
 * leading icon, the title, a root layout, a list and an action icon from the group colour of the
 * model's detail data. Setting the view model or invalidating sets a dirty bit and requests a
 * rebind. executeBindings later reads and clears those bits under the object's lock and pushes the
 * values through BindingAdapters. Bit 0x1 means the view model changed and 0x2 means a full
 * refresh, and either one reapplies every view.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.group.GroupColor;
import app.ui.binding.BindingAdapters;
import inspirational.InspirationalDetailViewModel;
import setdetail.inspiration.InspirationalDetailData;

import com.alnolin.common.legolife.R;

/**
 * Binds the title and group colours of the inspirational detail data.
 */
public final class ArticleItemBinding extends ListScreenBinding {
    /**
     * Dirty bits are guarded by synchronized(this). The field starts at -1, with all bits set, and
     * is replaced by invalidateAll in the constructor.
     */
    public long mDirtyFlags = -1L;

    public ArticleItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Finds six views under the root by their binding tags, with no included layouts and no id
        // table, into slots 0 to 5, which the private constructor then casts.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, null));
    }

    private ArticleItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(root,
                (ImageView) bindings[3],
                (ImageView) bindings[5],
                (TextView) bindings[2],
                (ConstraintLayout) bindings[1],
                (RecyclerView) bindings[4],
                bindingComponent);
        // Clears the tag that mapBindings used to find each view, since each view is now held in a
        // field.
        this.leadingIcon.setTag(null);
        this.recyclerView.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.titleText.setTag(null);
        this.rootLayout.setTag(null);
        this.actionIcon.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        root.setTag(R.id.dataBinding, this);
        // Marks everything dirty so the first executeBindings applies all values.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit means executeBindings still has work, and the check runs under the same
            // lock the setters use.
            if (mDirtyFlags != 0L) return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the flags rather than ORing them in; 0x2 alone is enough because
            // executeBindings tests the mask 0x3.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change ever dirties this binding.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Id 26 is the view model variable. Any other id returns false so the caller knows it was
        // not taken, and a value of another type fails the cast.
        if (26 == variableId) {
            setViewModel((InspirationalDetailViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable InspirationalDetailViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 0x1 records a view model change, and the field is written before the flag is
            // set.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Snapshot and reset under the lock, so a setter running meanwhile sets fresh bits for
            // the next pass instead of losing them.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        InspirationalDetailViewModel viewModel = this.viewModel;
        InspirationalDetailData inspirationalDetailData = null;
        String inspirationalDetailDataTitle = null;
        GroupColor inspirationalDetailDataGroupColor = null;
        String inspirationalDetailDataGroupColorAccentLight = null;
        String inspirationalDetailDataGroupColorSecondary = null;
        String inspirationalDetailDataGroupColorPrimaryColor = null;

        // Each null step leaves the later values null. With no view model, or with detail data
        // that has no group colour, the title and all three colours stay null and are passed to
        // the adapters as null.
        if ((dirtyFlags & 0x3L) != 0) {
            if (viewModel != null) {
                inspirationalDetailData = viewModel.getInspirationalDetailData();
            }
            if (inspirationalDetailData != null) {
                inspirationalDetailDataTitle = inspirationalDetailData.getTitle();
                inspirationalDetailDataGroupColor = inspirationalDetailData.getGroupColor();
            }
            if (inspirationalDetailDataGroupColor != null) {
                inspirationalDetailDataGroupColorAccentLight = inspirationalDetailDataGroupColor.getAccentLight();
                inspirationalDetailDataGroupColorSecondary = inspirationalDetailDataGroupColor.getSecondary();
                inspirationalDetailDataGroupColorPrimaryColor = inspirationalDetailDataGroupColor.getPrimary();
            }
        }

        if ((dirtyFlags & 0x3L) != 0) {
            // The primary colour drives the back icon, the title text colour and the root
            // background. The secondary colour paints the list background, and the light accent
            // tints the action icon.
            BindingAdapters.setBackIconForColor(this.leadingIcon, inspirationalDetailDataGroupColorPrimaryColor);
            BindingAdapters.setBackgroundColorHex(this.recyclerView, inspirationalDetailDataGroupColorSecondary);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, inspirationalDetailDataTitle);
            BindingAdapters.setTextColorForBackground(this.titleText, inspirationalDetailDataGroupColorPrimaryColor);
            BindingAdapters.setBackgroundColorHex(this.rootLayout, inspirationalDetailDataGroupColorPrimaryColor);
            BindingAdapters.setColorFilterHex(this.actionIcon, inspirationalDetailDataGroupColorAccentLight);
        }
    }
}
