package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.g_2;

import com.alnolin.common.legolife.R;

/**
 * Layout with no variables; only the root view is held.
 */
public abstract class ItemLoadMoreBinding extends ViewDataBinding  {
    public ItemLoadMoreBinding(final Object bindingComponent, final View root) {
        super(0, root, bindingComponent);
    }

    public static ItemLoadMoreBinding inflate(LayoutInflater inflater, ViewGroup root) {
        // touches the shared binder mapper before inflating
        DataBinderMapperImpl mapper = g_2.a;
        // The result is cast to this type, so item_load_more must map to an ItemLoadMoreBinding
        // subclass.
        return (ItemLoadMoreBinding) ViewDataBinding.M(inflater, R.layout.item_load_more, root, false, null);
    }
}
