/*
 * Holds one label TextView and a text string; subclasses decide how setText updates them.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Data binding base class for a single text.
 */
public abstract class TextValueBinding extends ViewDataBinding {
	public static final int NO_ID = 0;

	public final TextView label;

	public String text;

	public TextValueBinding(Object bindingComponent, View view, TextView label) {
		super(bindingComponent, view, 0);
		this.label = label;
	}

	/**
	 * Subclasses implement this to store the text and bind it.
	 */
	public abstract void setText(String text);
}
