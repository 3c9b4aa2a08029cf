/*
 * Abstract binding for the load-more list item, which has no bound views or variables; two static
 * helpers inflate that layout with the default binding component.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import com.alnolin.common.legolife.R;

public abstract class ItemLoadMoreBinding extends ViewDataBinding  {
    public ItemLoadMoreBinding(final Object bindingComponent, final View root) {
        // The 0 tells the base class there are no observable fields to watch.
        super(bindingComponent, root, 0);
    }

    /**
     * This overload always passes false for attachToRoot, so root only supplies layout parameters.
     */
    public static ItemLoadMoreBinding inflate(LayoutInflater inflater, ViewGroup root) {
        // touches the shared binder mapper before inflating
        DataBindingComponent component = DataBindingUtil.getDefaultComponent();
        return (ItemLoadMoreBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_load_more, root, false, component);
    }

    public static ItemLoadMoreBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.item_load_more, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
