/*
 * Abstract binding that holds a RecyclerView and a swipe-to-refresh layout, registers no
 * observable fields and leaves refreshItems to a subclass.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.alnolin.swiperefresh.CustomSwipeRefreshLayout;

public abstract class ListRefreshBinding extends ViewDataBinding {
    // fields
    public static final int layoutVersion = 0;

    // views
    public final RecyclerView recyclerView;
    public final CustomSwipeRefreshLayout swipeRefreshLayout;

    /**
     * The listView and refreshLayout arguments are stored as recyclerView and swipeRefreshLayout.
     */
    public ListRefreshBinding(Object dataBindingComponent, View root, RecyclerView listView, CustomSwipeRefreshLayout refreshLayout) {
        super(dataBindingComponent, root, 0);
        this.recyclerView = listView;
        this.swipeRefreshLayout = refreshLayout;
    }

    public abstract void refreshItems();
}
