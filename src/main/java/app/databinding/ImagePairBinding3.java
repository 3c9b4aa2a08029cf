package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Data binding for two images spread over several root views.
 */
public final class ImagePairBinding3 extends ImagePairBinding2 {

	/** The dirty flags. */
	public long dirtyFlags = -1L;

	/**
	 * Creates a new image pair binding 3 instance.
	 *
	 * @param bindingComponent the binding component
	 * @param roots the root views
	 */
	public ImagePairBinding3(DataBindingComponent bindingComponent, View[] roots) {
		// Both slots are found by tag across every root view. There is no id map.
		this(bindingComponent, roots, ViewDataBinding.mapBindings(bindingComponent, roots, 2, null, null));
	}

	private ImagePairBinding3(DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
		// roots[0] becomes the binding's root, so at least one root view is required.
		super(bindingComponent, roots[0], (ImageView) bindings[0], (ImageView) bindings[1]);
		this.firstImage.setTag(null);
		this.secondImage.setTag(null);
		// Tags every root view with this binding, rather than only the single root.
		setRootTag(roots);
		invalidateAll();
	}

	@Override
	public final void invalidateAll() {
		synchronized (this) {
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
	public final boolean setVariable(int variableId, Object variable) {
		return true;
	}

	@Override
	public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		return false;
	}

	@Override
	public final void executeBindings() {
		// Nothing to bind. Clearing the flag ends the pending state.
		synchronized (this) {
			dirtyFlags = 0;
		}
	}
}
