/*
 * Abstract base for a badges list with pull-to-refresh. It holds the RecyclerView, the refresh
 * layout and a ProfileOthersBadgesViewModel, which getViewModel returns and subclasses update
 * through the abstract setter. bind creates this binding for a view that has already been
 * inflated.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RefreshableListBaseBinding extends ViewDataBinding {
    public static final int DEFAULT_INDEX = 0;

    /** The View Objects **/
    public final RecyclerView recyclerView;
    public final com.alnolin.swiperefresh.CustomSwipeRefreshLayout swipeRefresh;

    /** Constructors and Init Methods **/
    public RefreshableListBaseBinding(Object bindingComponent, View root, RecyclerView recyclerView, com.alnolin.swiperefresh.CustomSwipeRefreshLayout refreshLayout) {
        super(bindingComponent, root, DEFAULT_INDEX);

        this.recyclerView = recyclerView;
        // The refreshLayout parameter is stored under the field name swipeRefresh.
        this.swipeRefresh = refreshLayout;
    }

    protected app.badges.ProfileOthersBadgesViewModel mViewModel;

    public app.badges.ProfileOthersBadgesViewModel getViewModel() {
        return mViewModel;
    }

    public abstract void setViewModel(app.badges.ProfileOthersBadgesViewModel viewModel);

    public static RefreshableListBaseBinding bind(View view) {
        // The view must come from fragment_profile_others_badges for the result to be of this
        // type.
        return (RefreshableListBaseBinding) ViewDataBinding.bind(androidx.databinding.DataBindingUtil.getDefaultComponent(), view, com.alnolin.common.legolife.R.layout.fragment_profile_others_badges);
    }
}
