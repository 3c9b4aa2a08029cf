/*
 * Abstract binding for the other-profile albums screen: a RecyclerView and a
 * CustomSwipeRefreshLayout, with a ProfileOthersAlbumsViewModel held in mRefreshData, read through
 * getRefreshData and set by a subclass through setRefreshData.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.alnolin.swiperefresh.CustomSwipeRefreshLayout;

public abstract class RefreshableListBinding extends ViewDataBinding {

    public final RecyclerView recyclerView;
    public final CustomSwipeRefreshLayout swipeRefresh;
    protected app.profile.albums.ProfileOthersAlbumsViewModel mRefreshData;

    public app.profile.albums.ProfileOthersAlbumsViewModel getRefreshData() {
        return mRefreshData;
    }

    public abstract void setRefreshData(app.profile.albums.ProfileOthersAlbumsViewModel refreshData);

    public RefreshableListBinding(Object _bindingComponent, View _root, RecyclerView recyclerView, CustomSwipeRefreshLayout refreshLayout) {
        super(_bindingComponent, _root, 0);
        this.recyclerView = recyclerView;
        // The refreshLayout parameter is stored as swipeRefresh.
        this.swipeRefresh = refreshLayout;
    }

    /**
     * Binds an already-inflated fragment_profile_others_albums view instead of inflating one,
     * using the default binding component.
     */
    public static RefreshableListBinding bind(View view) {
        return (RefreshableListBinding) ViewDataBinding.bind(androidx.databinding.DataBindingUtil.getDefaultComponent(), view, com.alnolin.common.legolife.R.layout.fragment_profile_others_albums);
    }
}
