/*
 * Abstract binding that holds a single button view and registers no observed local fields. Its
 * static inflate() builds a binding from the search see-more button layout, using the default
 * binding component.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.alnolin.common.legolife.ui.interfaces.LegoLifeButton;

public abstract class ButtonViewBinding extends ViewDataBinding {

    public static final int VARIANT = 0;

    public final LegoLifeButton button;

    public ButtonViewBinding(
        Object bindingComponent,
        View root,
        LegoLifeButton button
    ) {
        // The subclass supplies the button it found in the layout; zero means this binding
        // observes no local fields.
        super(bindingComponent, root, 0);
        this.button = button;
    }

    public static ButtonViewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, com.alnolin.common.legolife.R.layout.item_search_see_more_button, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
