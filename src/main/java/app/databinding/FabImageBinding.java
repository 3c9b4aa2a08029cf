/*
 * Holds a floating action button and the image view used as its icon, both set once by the
 * constructor for subclasses to bind.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

/**
 * Data binding base class for a single fab with an image.
 */
public abstract class FabImageBinding extends ViewDataBinding {
	public static final int NO_ID = 0;

	public final ImageView buttonIcon;

	public final FloatingActionButton actionButton;

	public FabImageBinding(Object obj, View view, ImageView icon, FloatingActionButton actionButton) {
		// The 0 tells the superclass that no local fields are observed.
		super(obj, view, 0);
		this.buttonIcon = icon;
		this.actionButton = actionButton;
	}
}
