/*
 * Binds a single TextView to a nullable string resource id held in titleId. setTitleId sets dirty
 * bit 0x1 and invalidateAll sets 0x2. executeBindings acts when either bit is in mask 0x3 and
 * passes the unboxed id to setTextResource.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.ui.binding.BindingAdapters;

import com.alnolin.common.legolife.R;

public final class CountTextBinding extends ProfileTitleBinding {
    public long dirtyFlags;
    public final TextView countText;
    public CountTextBinding(DataBindingComponent bindingComponent, View view) {
        super(view, bindingComponent);
        this.dirtyFlags = -1L;
        // A one-slot map, in which the root view itself is the TextView.
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, view, 1, null, null);
        TextView textView = (TextView) bindings[0];
        this.countText = textView;
        textView.setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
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
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2;
        }
        requestRebind();
    }
    
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    
    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        Integer titleId = this.titleId;
        long n = dirtyFlags & 0x3L;
        int textResId = 0;
        if (n != 0L) {
            // safeUnbox turns a null titleId into 0, so clearing the title passes 0 to
            // setTextResource. For example, titleId null with flags 0x1 gives textResId 0.
            textResId = ViewDataBinding.safeUnbox(titleId);
        }
        if (n != 0L) {
            BindingAdapters.setTextResource(this.countText, textResId);
        }
    }
    
    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean b = true;
        // 22 is the same id setTitleId reports through notifyPropertyChanged, and any other id
        // returns false without touching the flags.
        if (22 == variableId) {
            this.setTitleId((Integer)variable);
        }
        else {
            b = false;
        }
        return b;
    }
    
    @Override
    public final void setTitleId(Integer titleId) {
        this.titleId = titleId;
        synchronized (this) {
            // The bit is set under the lock because executeBindings reads and clears the flags
            // under the same lock.
            this.dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(22);
        this.requestRebind();
    }
}
