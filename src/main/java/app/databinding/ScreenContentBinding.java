/*
 * Exposes a paged detail screen with loading, error, child-safety and swipe-refresh views, and
 * leaves binding of a ReelViewModel to a subclass through setState. getViewModel and setViewModel
 * are aliases over mState and setState. bind gets this binding type for an existing view of the
 * fragment_detail_reel layout.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.alnolin.common.legolife.ui.animations.BrickLoadingAnimationView;
import com.alnolin.common.legolife.ui.interfaces.childsafety.ChildSafetyReminderView;
import com.alnolin.common.legolife.ui.views.LegoLifeErrorView;
import com.alnolin.swiperefresh.CustomSwipeRefreshLayout;
import reel.ReelViewModel;

public abstract class ScreenContentBinding extends ViewDataBinding {
  public static final int INITIAL_VALUE;

  public final BrickLoadingAnimationView loadingView;

  public final ChildSafetyReminderView childSafetyReminder;

  /**
   * errorHolder is a nested TextValueBinding, not a plain view.
   */
  public final TextValueBinding errorHolder;

  public final LegoLifeErrorView errorView;

  public final ViewPager2 pager;

  public final CustomSwipeRefreshLayout swipeRefresh;

  public ReelViewModel mState;

  static {
    INITIAL_VALUE = 0;
  }

  public ScreenContentBinding(Object _bindingComponent, View _root,
      BrickLoadingAnimationView loadingView, ChildSafetyReminderView childSafetyReminder,
      TextValueBinding errorHolder, LegoLifeErrorView errorView, ViewPager2 pager,
      CustomSwipeRefreshLayout swipeRefresh) {
    // Five local observable field slots are reserved in the base class.
    super(_bindingComponent, _root, 5);
    this.loadingView = loadingView;
    this.childSafetyReminder = childSafetyReminder;
    this.errorHolder = errorHolder;
    this.errorView = errorView;
    this.pager = pager;
    this.swipeRefresh = swipeRefresh;
  }

  public abstract void setState(ReelViewModel state);

  public ReelViewModel getViewModel() {
    // Returns mState directly; it is null until something assigns it.
    return mState;
  }

  public void setViewModel(ReelViewModel viewModel) {
    // Forwards to the subclass's setState, so both names behave the same.
    setState(viewModel);
  }

    public static ScreenContentBinding bind(View view) {
        // Uses the default binding component and the fragment_detail_reel layout id; the cast
        // assumes the binding made for that layout is a ScreenContentBinding.
        return (ScreenContentBinding) ViewDataBinding.bind(androidx.databinding.DataBindingUtil.getDefaultComponent(), view, com.alnolin.common.legolife.R.layout.fragment_detail_reel);
    }
}
