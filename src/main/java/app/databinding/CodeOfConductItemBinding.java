/*
 * Binds one code-of-conduct page item by pushing a SimplePage's icon and two text resource ids
 * into an icon view and two text views. setCodeOfConduct stores the page, sets dirty bit 1 and
 * requests a rebind, and invalidateAll sets bit 2. executeBindings applies all three values when
 * either bit is set. Nothing inside the page is observed, so its changes appear only after the
 * page is set again or the binding is invalidated.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.ui.binding.BindingAdapters;
import com.alnolin.common.legolife.R;
import com.alnolin.common.legolife.ui.interfaces.childsafety.codeofconduct.CodeOfConductPage;

public final class CodeOfConductItemBinding extends CodeOfConductBinding4 {
    /**
     * Bit 1 means a new page, bit 2 a full invalidation.
     */
    public long mDirtyFlags;

    public CodeOfConductItemBinding(DataBindingComponent dataBindingComponent, View view) {
        this(dataBindingComponent, view, (Object[]) ViewDataBinding.mapBindings(dataBindingComponent, view, 4, null, null));
    }

    private CodeOfConductItemBinding(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        // The layout has four slots and no id-only views: 0 is the root, 1 the icon, and 2 and 3
        // the text views.
        super(view, (ImageView) objArr[1], (TextView) objArr[3], (TextView) objArr[2], dataBindingComponent);
        this.mDirtyFlags = -1;
        this.titleView.setTag(null);
        this.iconView.setTag(null);
        ((ConstraintLayout) objArr[0]).setTag(null);
        this.bodyView.setTag(null);
        view.setTag(R.id.dataBinding, this);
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
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so every change notification is ignored.
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean setVariable(int variableId, Object variable) {
        // Only id 24 is accepted; any other id returns false and leaves the state unchanged.
        if (24 != variableId) {
            return false;
        }
        setCodeOfConduct((CodeOfConductPage.SimplePage) variable);
        return true;
    }

    @Override
    public final void setCodeOfConduct(CodeOfConductPage.SimplePage simplePage) {
        this.mCodeOfConduct = simplePage;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(24);
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void executeBindings() {
        long j;
        int i;
        int title;
        int imageRes;
        synchronized (this) {
            j = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        CodeOfConductPage.SimplePage simplePage = this.mCodeOfConduct;
        long j2 = j & 3;
        int description = 0;
        // With no page, all three resource ids stay 0; for the icon this means
        // setBackgroundResource(0), which removes the background.
        if (j2 == 0 || simplePage == null) {
            imageRes = 0;
            title = 0;
        } else {
            imageRes = simplePage.getImageRes();
            title = simplePage.getTitle();
            description = simplePage.getDescription();
        }
        // Views are written only when bit 1 or 2 was set (mask 3), so a rebind with no change
        // leaves them untouched.
        if (j2 != 0) {
            BindingAdapters.setTextResource(this.titleView, description);
            this.iconView.setBackgroundResource(imageRes);
            BindingAdapters.setTextResource(this.bodyView, title);
        }
    }
}
