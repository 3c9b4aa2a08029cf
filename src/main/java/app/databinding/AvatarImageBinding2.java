/*
 * Binds a layout whose single mapped view is an image and which has no variables or observables,
 * so a binding pass only clears the pending state. invalidateAll marks the binding dirty and
 * requests a rebind; executeBindings resets the flag without touching any view.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

public final class AvatarImageBinding2 extends SingleImageBaseBinding {
	public long dirtyFlags;

	public AvatarImageBinding2(DataBindingComponent component, View[] root) {
		// mapBindings scans the root array for one binding slot; slot 0 is the image handed to the
		// base class.
		super(component, root[0], (ImageView) ViewDataBinding.mapBindings(component, root, 1, null, null)[0]);
		// -1 marks everything dirty until invalidateAll below replaces it with 1.
		this.dirtyFlags = -1L;
		this.image.setTag(null);
		setRootTag(root);
		invalidateAll();
	}

	@Override
	public final boolean hasPendingBindings() {
		synchronized (this) {
			return this.dirtyFlags != 0;
		}
	}

	@Override
	public final void invalidateAll() {
		synchronized (this) {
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
		return true;
	}

	@Override
	public final void executeBindings() {
		synchronized (this) {
			this.dirtyFlags = 0;
		}
	}
}
