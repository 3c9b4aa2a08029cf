package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.alnolin.swiperefresh.CustomSwipeRefreshLayout;

/**
 * Holds a list and its refresh container, with no observed fields. Subclasses define
 * invalidateRefresh.
 */
public abstract class SwipeRefreshRecyclerBinding5 extends ViewDataBinding {
    public static final int layoutIdOffset;
    public final RecyclerView recyclerView;
    public final CustomSwipeRefreshLayout swipeRefreshLayout;

    static {
        layoutIdOffset = 0;
    }

    public SwipeRefreshRecyclerBinding5(Object bindingComponent, View view, RecyclerView recyclerView, CustomSwipeRefreshLayout swipeRefreshLayout) {
        super(bindingComponent, view, 0);
        this.recyclerView = recyclerView;
        this.swipeRefreshLayout = swipeRefreshLayout;
    }

    public abstract void invalidateRefresh();
}
