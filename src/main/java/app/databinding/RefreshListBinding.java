package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.alnolin.swiperefresh.CustomSwipeRefreshLayout;

/**
 * Abstract binding for a list inside a swipe-to-refresh layout. setRefreshData takes no argument,
 * so subclasses decide what it binds.
 */
@SuppressWarnings({"unchecked","deprecation"})
public abstract class RefreshListBinding extends ViewDataBinding {

  public static final int NO_FLAGS;

  public final RecyclerView list;

  public final CustomSwipeRefreshLayout refreshLayout;

  static {
    NO_FLAGS = 0;
  }

  public RefreshListBinding(Object _bindingComponent, View _root,
      RecyclerView list, CustomSwipeRefreshLayout refreshLayout) {
    super(_bindingComponent, _root, 0);
    this.list = list;
    this.refreshLayout = refreshLayout;
  }

  public abstract void setRefreshData();
}
