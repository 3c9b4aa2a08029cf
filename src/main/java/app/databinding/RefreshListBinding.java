/*
 * Holds the recycler view and swipe-refresh layout of the profile friends screen, plus a view
 * model field with a plain getter and setter. Unlike the setters of the concrete bindings in this
 * package, setViewModel() here only stores the value: it sets no dirty bit and requests no rebind.
 * bind() attaches to an existing view through the fragment_profile_friends layout and casts the
 * result to this type.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.alnolin.swiperefresh.CustomSwipeRefreshLayout;

@SuppressWarnings({"unchecked","deprecation"})
public abstract class RefreshListBinding extends ViewDataBinding {

  public static final int NO_FLAGS;

  public final RecyclerView recycler;

  public final CustomSwipeRefreshLayout swipeRefresh;

  static {
    NO_FLAGS = 0;
  }

  public RefreshListBinding(Object _bindingComponent, View _root,
      RecyclerView recycler, CustomSwipeRefreshLayout swipeRefresh) {
    // Zero observed local fields are declared for this binding.
    super(_bindingComponent, _root, 0);
    this.recycler = recycler;
    this.swipeRefresh = swipeRefresh;
  }

  public abstract void setRefreshData();

  protected profile.friends.ProfileFriendsViewModel mViewModel;

  public profile.friends.ProfileFriendsViewModel getViewModel() {
    return mViewModel;
  }

  public void setViewModel(profile.friends.ProfileFriendsViewModel viewModel) {
    this.mViewModel = viewModel;
  }

  public static RefreshListBinding bind(View view) {
    return (RefreshListBinding) ViewDataBinding.bind(androidx.databinding.DataBindingUtil.getDefaultComponent(), view, com.alnolin.common.legolife.R.layout.fragment_profile_friends);
  }
}
