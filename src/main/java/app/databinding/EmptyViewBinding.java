package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Data binding base class for an empty view.
 */
public abstract class EmptyViewBinding extends ViewDataBinding {

	/**
	 * Creates a new empty view binding instance.
	 *
	 * @param root the root
	 * @param bindingComponent the binding component
	 */
	public EmptyViewBinding(View root, Object bindingComponent) {
		// Holds only the root. There are no child views and no observable fields.
		super(bindingComponent, root, 0);
	}
}
