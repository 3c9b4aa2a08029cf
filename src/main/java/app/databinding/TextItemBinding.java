/*
 * Abstract binding for a single text view, with a public text value for a subclass to bind; it
 * registers no observed slots.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class TextItemBinding extends ViewDataBinding {

    public final TextView textView;
    public String text;

    public TextItemBinding(Object _bindingComponent, View _root, TextView textView) {
        super(_bindingComponent, _root, 0);
        this.textView = textView;
    }

}
