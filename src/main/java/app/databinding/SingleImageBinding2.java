package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

/**
 * Data binding base class for a single image.
 */
public abstract class SingleImageBinding2 extends ViewDataBinding {

	/** The no id. */
	public static final int NO_ID = 0;

	/** The image. */
	public final ImageView image;

	/**
	 * Creates a new single image binding 2 instance.
	 *
	 * @param root the root
	 * @param image the image
	 * @param bindingComponent the binding component
	 */
	public SingleImageBinding2(View root, ImageView image, Object bindingComponent) {
		// The argument order is root, image, component, so callers must not swap image and
		// component. No observable local fields are tracked.
		super(bindingComponent, root, 0);
		this.image = image;
	}
}
