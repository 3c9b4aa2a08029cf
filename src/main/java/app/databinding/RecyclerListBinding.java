package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Base binding that holds one RecyclerView.
 */
public abstract class RecyclerListBinding extends ViewDataBinding {
    public static final int sDefault = 0;

    public final RecyclerView recyclerView;

    public RecyclerListBinding(Object obj, View view, RecyclerView recyclerView2) {
        super(0, view, obj);
        this.recyclerView = recyclerView2;
    }

    /**
     * Takes no argument; subclasses decide what fills the list.
     */
    public abstract void setListItems();
}
