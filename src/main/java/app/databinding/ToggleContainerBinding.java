/*
 * Abstract data binding for the item_search_section_divider layout, holding a frame container and
 * a divider view plus a Boolean toggle variable set through an abstract setter.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

public abstract class ToggleContainerBinding extends ViewDataBinding {

    public final FrameLayout toggleContainer;

    public final View toggleDivider;

    /**
     * A boxed Boolean, so it can be null as well as true or false.
     */
    public Boolean toggleState;

    public ToggleContainerBinding(Object _bindingComponent, View _root, FrameLayout toggleContainer,
                                  View toggleDivider) {
        super(_bindingComponent, _root, 0);
        this.toggleContainer = toggleContainer;
        this.toggleDivider = toggleDivider;
    }

    public abstract void setToggleState(Boolean toggleState);

    public static final int LAYOUT_DUMMY_FLAG;
    static {
        LAYOUT_DUMMY_FLAG = 0;
    }

    public static ToggleContainerBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        // Inflates with the default binding component.
        return ViewDataBinding.inflateInternal(inflater, com.alnolin.common.legolife.R.layout.item_search_section_divider, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
}
