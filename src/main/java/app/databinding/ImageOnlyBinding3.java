package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.alnolin.common.legolife.R;

/**
 * Layout whose only view is the image root. It has no variables and binds nothing.
 */
public final class ImageOnlyBinding3 extends ImageBinding5 {

    public long dirtyFlags = -1;

    public ImageOnlyBinding3(@NonNull final DataBindingComponent component, @NonNull final View root) {
        // One slot and no id map means slot 0 is the root view, which must be an ImageView or the
        // cast fails.
        super(component, root, (ImageView) ViewDataBinding.mapBindings(component, root, 1, null, null)[0]);
        this.image.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Keeps hasPendingBindings true until the next executeBindings clears it.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // No expressions exist, so clearing the flag is the whole rebind.
            this.dirtyFlags = 0;
        }
    }
}
