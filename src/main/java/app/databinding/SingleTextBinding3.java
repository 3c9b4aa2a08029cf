/*
 * Binds a TutorialStep.Description (variable 18) to one TextView through a string resource id.
 * setItem stores the step and sets bit 1, and invalidateAll sets bit 2. executeBindings clears the
 * flags under the lock and applies the resource whenever either bit was set.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.tutorial.TutorialStep;
import app.ui.binding.BindingAdapters;
import com.alnolin.common.legolife.R;

public final class SingleTextBinding3 extends ItemTextBinding2 {
    /**
     * Bit 1 means the item changed and bit 2 means a full refresh is pending.
     */
    public long dirtyFlags;

    public SingleTextBinding3(DataBindingComponent component, View view) {
        // Two slots: slot 0 is the root FrameLayout and slot 1 is the text view, both found by
        // layout tags.
        this(component, view, ViewDataBinding.mapBindings(component, view, 2, null, null));
    }

    private SingleTextBinding3(DataBindingComponent component, View view, Object[] bindings) {
        super(component, view, (TextView) bindings[1]);
        this.dirtyFlags = -1;
        this.textView.setTag(null);
        ((FrameLayout) bindings[0]).setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Only variable id 18 is accepted, and it is routed through setItem.
        if (18 != variableId) {
            return false;
        }
        setItem((TutorialStep.Description) variable);
        return true;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 2 lies inside mask 3, so a full refresh reapplies the text.
            this.dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public final void setItem(TutorialStep.Description item) {
        this.item = item;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(18);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        int descriptionRes;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        TutorialStep.Description descriptionStep = this.item;
        // Mask 3 matches either bit; for example, after setItem only, 1 & 3 = 1, so the text is
        // updated.
        long itemFlags = dirtyFlags & 3;
        if (itemFlags != 0) {
            // With no item the resource id is 0.
            descriptionRes = descriptionStep != null ? descriptionStep.getDescriptionRes() : 0;
        } else {
            descriptionRes = 0;
        }
        if (itemFlags != 0) {
            // setTextResource receives 0 when there is no item.
            BindingAdapters.setTextResource(this.textView, descriptionRes);
        }
    }
}
