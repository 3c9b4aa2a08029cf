/*
 * Abstract binding for a notification center screen with a child safety reminder, an error view, a
 * list, a swipe image and a swipe-to-refresh container. It is bound to a notification center view
 * model through a subclass's setModel.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.alnolin.common.legolife.ui.interfaces.childsafety.ChildSafetyReminderView;
import com.alnolin.common.legolife.ui.views.LegoLifeErrorView;
import com.alnolin.swiperefresh.CustomSwipeRefreshLayout;

import notification.ui.NotificationCenterViewModel;

public abstract class ChildSafetyBinding extends ViewDataBinding {
  public static final int DEFAULT;

  @NonNull
  public final ChildSafetyReminderView  reminderView;

  @NonNull
  public final LegoLifeErrorView  errorView;

  @NonNull
  public final RecyclerView  recyclerView;

  @NonNull
  public final ImageView  swipeImage;

  @NonNull
  public final CustomSwipeRefreshLayout  swipeRefresh;

  /**
   * Public and writable. This class never reads it; a subclass's setModel keeps it.
   */
  public NotificationCenterViewModel model;

  static {
    DEFAULT = 0;
  }

  public ChildSafetyBinding(Object _bindingComponent, View _root,
      ChildSafetyReminderView reminderView, LegoLifeErrorView errorView, RecyclerView recyclerView,
      ImageView swipeImage, CustomSwipeRefreshLayout swipeRefresh) {
    // Four observable slots are reserved, so a subclass can watch up to four objects from the view
    // model at the same time.
    super(_bindingComponent, _root, 4);
    this.reminderView = reminderView;
    this.errorView = errorView;
    this.recyclerView = recyclerView;
    this.swipeImage = swipeImage;
    this.swipeRefresh = swipeRefresh;
  }

  public abstract void setModel(@Nullable NotificationCenterViewModel model);
}
