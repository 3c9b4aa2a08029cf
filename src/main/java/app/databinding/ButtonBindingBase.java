/*
 * Abstract data binding for the tutorial action layout. It exposes that layout's single
 * LegoLifeButton and offers a static inflate helper.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.alnolin.common.legolife.ui.interfaces.LegoLifeButton;

public abstract class ButtonBindingBase extends ViewDataBinding {

    public final LegoLifeButton button;

    public ButtonBindingBase(Object bindingComponent, View root, LegoLifeButton button) {
        super(bindingComponent, root, 0);
        this.button = button;
    }

    public static final int NO_ID = 0;

    /**
     * Inflates item_tutorial_action with the default binding component. When attachToRoot is
     * false, root only supplies layout parameters and the new view is not added to it.
     */
    public static ButtonBindingBase inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, com.alnolin.common.legolife.R.layout.item_tutorial_action, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
