/*
 * Concrete binding for a layout whose root is an array of sibling views rather than a single view.
 * It maps five tagged views to a button, two guidelines, an icon and a label. It binds no data;
 * setters and executeBindings only manage the single dirty flag.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.alnolin.common.legolife.ui.interfaces.LegoLifeButton;

public final class MultiButtonBinding extends ButtonGuidelineBinding {
    public long dirtyFlags;

    public MultiButtonBinding(DataBindingComponent bindingComponent, View[] root) {
        // No id map is passed, so all five views are found through binding tags, giving slots 0 to
        // 4.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, null));
    }

    private MultiButtonBinding(DataBindingComponent bindingComponent, View[] viewArr, Object[] objArr) {
        // The superclass receives slot 4 first and slot 0 as the bottom guideline, so the slot
        // order and the parameter order differ.
        super(bindingComponent, viewArr[0], (LegoLifeButton) objArr[4], (Guideline) objArr[1], (ImageView) objArr[2], (Guideline) objArr[0], (TextView) objArr[3]);
        this.dirtyFlags = -1;
        LegoLifeButton legoLifeButton = (LegoLifeButton) objArr[4];
        this.actionButton.setTag(null);
        Guideline guideline = (Guideline) objArr[1];
        this.topGuideline.setTag(null);
        ImageView imageView = (ImageView) objArr[2];
        this.icon.setTag(null);
        guideline = (Guideline) objArr[0];
        this.bottomGuideline.setTag(null);
        TextView textView = (TextView) objArr[3];
        this.label.setTag(null);
        // Tags every root view with this binding, because there are several roots instead of one.
        setRootTag(viewArr);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // A single bit marks the one possible state, everything pending.
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Accepts any id without storing the value.
        return true;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }
}
