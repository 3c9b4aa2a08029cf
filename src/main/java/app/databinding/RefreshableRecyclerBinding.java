/*
 * Exposes a recycler and its swipe-refresh container for fragment_profile_own_albums. It also
 * carries an OwnAlbumsViewModel variable that getViewModel reads and the subclass's setViewModel
 * writes.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.alnolin.swiperefresh.CustomSwipeRefreshLayout;

/**
 * Holds a list and its refresh container, with no observed fields. Subclasses define
 * setViewModel.
 */
public abstract class RefreshableRecyclerBinding extends ViewDataBinding {
    public static final int layoutIdOffset;
    public final RecyclerView recycler;
    public final CustomSwipeRefreshLayout swipeRefresh;

    static {
        layoutIdOffset = 0;
    }

    public RefreshableRecyclerBinding(Object bindingComponent, View view, RecyclerView recyclerView, CustomSwipeRefreshLayout swipeRefreshLayout) {
        // Zero local fields, so the parent tracks no observable values for this binding.
        super(bindingComponent, view, 0);
        this.recycler = recyclerView;
        this.swipeRefresh = swipeRefreshLayout;
    }

    /**
     * Stays null until the subclass's setViewModel assigns it.
     */
    protected app.profile.albums.OwnAlbumsViewModel mViewModel;

    public app.profile.albums.OwnAlbumsViewModel getViewModel() {
        return mViewModel;
    }

    public abstract void setViewModel(app.profile.albums.OwnAlbumsViewModel viewModel);

    public static RefreshableRecyclerBinding bind(View view) {
        // Binds an existing view of fragment_profile_own_albums, using the default binding
        // component.
        return (RefreshableRecyclerBinding) ViewDataBinding.bind(androidx.databinding.DataBindingUtil.getDefaultComponent(), view, com.alnolin.common.legolife.R.layout.fragment_profile_own_albums);
    }
}
