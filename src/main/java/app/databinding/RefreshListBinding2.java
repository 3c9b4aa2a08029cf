/*
 * Abstract binding holding a RecyclerView and a CustomSwipeRefreshLayout, with no observed local
 * fields. Both references are fixed at construction, and subclasses supply setOnRefreshAction,
 * which takes no argument.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.alnolin.swiperefresh.CustomSwipeRefreshLayout;

public abstract class RefreshListBinding2 extends ViewDataBinding {

    public static final int NO_INCLUDE_ID = 0;
    public final RecyclerView listView;
    public final CustomSwipeRefreshLayout refreshLayout;

    public RefreshListBinding2(Object _bindingComponent, View _root, RecyclerView listView, CustomSwipeRefreshLayout refreshLayout

) {
        super(_bindingComponent, _root, NO_INCLUDE_ID);
        this.listView = listView;
        this.refreshLayout = refreshLayout;
    }

    public abstract void setOnRefreshAction();

}
