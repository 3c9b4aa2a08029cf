/*
 * Exposes a recycler and its swipe-refresh container for fragment_profile_favorites. It also
 * carries a FavoritesViewModel variable that getViewModel reads and the subclass's setViewModel
 * writes.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.alnolin.swiperefresh.CustomSwipeRefreshLayout;

public abstract class SwipeRefreshRecyclerBinding5 extends ViewDataBinding {
    public static final int layoutIdOffset;
    public final RecyclerView recycler;
    public final CustomSwipeRefreshLayout swipeRefresh;
    /**
     * Stays null until the subclass's setViewModel assigns it.
     */
    protected app.profile.favorites.FavoritesViewModel mViewModel;

    static {
        layoutIdOffset = 0;
    }

    public SwipeRefreshRecyclerBinding5(Object bindingComponent, View view, RecyclerView recyclerView, CustomSwipeRefreshLayout swipeRefreshLayout) {
        // Zero local fields, so the parent tracks no observable values for this binding.
        super(bindingComponent, view, 0);
        this.recycler = recyclerView;
        this.swipeRefresh = swipeRefreshLayout;
    }

    public app.profile.favorites.FavoritesViewModel getViewModel() {
        return mViewModel;
    }

    public abstract void setViewModel(app.profile.favorites.FavoritesViewModel viewModel);

    public static SwipeRefreshRecyclerBinding5 bind(View view) {
        // Binds an existing view of fragment_profile_favorites, using the default binding
        // component.
        return (SwipeRefreshRecyclerBinding5) ViewDataBinding.bind(androidx.databinding.DataBindingUtil.getDefaultComponent(), view, com.alnolin.common.legolife.R.layout.fragment_profile_favorites);
    }
}
