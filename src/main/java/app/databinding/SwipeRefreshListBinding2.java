/*
 * Holds a list and its swipe-refresh container for the fragment_profile_groups layout, with an
 * abstract, argument-less setLoading.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.alnolin.swiperefresh.CustomSwipeRefreshLayout;

public abstract class SwipeRefreshListBinding2 extends ViewDataBinding {
    public final RecyclerView list;
    public final CustomSwipeRefreshLayout swipeRefresh;

    public abstract void setLoading();

    public SwipeRefreshListBinding2(Object bindingComponent, View view, RecyclerView recyclerView, CustomSwipeRefreshLayout customSwipeRefreshLayout) {
        // 0 observable slots: this class registers nothing to watch.
        super(bindingComponent, view, 0);
        this.list = recyclerView;
        this.swipeRefresh = customSwipeRefreshLayout;
    }

    public RecyclerView getRecycler() {
        return this.list;
    }

    public static SwipeRefreshListBinding2 bind(View view) {
        // The cast assumes view is the root of a fragment_profile_groups layout.
        return (SwipeRefreshListBinding2) ViewDataBinding.bind(androidx.databinding.DataBindingUtil.getDefaultComponent(), view, com.alnolin.common.legolife.R.layout.fragment_profile_groups);
    }
}
