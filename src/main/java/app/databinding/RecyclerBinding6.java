/*
 * Abstract binding that holds one RecyclerView in a public final field and observes no data, since
 * ID_NONE passes zero local fields to ViewDataBinding.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerBinding6 extends ViewDataBinding {
    public static final int ID_NONE;

    static {
        ID_NONE = 0;
    }

    public final RecyclerView recyclerView;

    public RecyclerBinding6(final Object bindingComponent, final View root, final RecyclerView recyclerView) {
        super((Object) bindingComponent, root, ID_NONE);
        this.recyclerView = recyclerView;
    }
}
