/*
 * Holds direct references to the commenting screen's views and the CommentingViewModel that a
 * subclass binds to them. The views are a recycler list, a divider, a loading view, two avatar
 * images, a title text and icon, two constraint layouts and a child-safety reminder. Callers get
 * an instance through inflate and then pass the model to setViewModel, whose subclass
 * implementation decides how the model reaches the views. Most view fields are final and assigned
 * once in the constructor.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.alnolin.common.legolife.R;

import com.alnolin.common.legolife.ui.animations.BrickLoadingAnimationView;
import com.alnolin.common.legolife.ui.interfaces.childsafety.ChildSafetyReminderView;
import com.alnolin.common.legolife.ui.interfaces.commenting.CommentingViewModel;

/**
 * Abstract holder of the comment list views. A subclass supplies the view lookup and the binding
 * logic behind setViewModel.
 */
public abstract class CommentListBinding extends ViewDataBinding {
   public static final int ZERO;
   public final FrameLayout avatarArea;
   public final ImageView avatarOne;
   public final ImageView avatarTwo;
   public final View divider;
   public FrameLayout frame;
   public final ConstraintLayout layoutOne;
   public final ConstraintLayout layoutTwo;
   public final BrickLoadingAnimationView loadingView;
   public final RecyclerView recyclerView;
   public final ChildSafetyReminderView safetyReminder;
   /**
    * Assigned by the subclass's setViewModel; null until then, and getViewModel returns it
    * unchanged.
    */
   protected CommentingViewModel viewModel;
   public CommentingViewModel getViewModel() { return viewModel; }
   public final ImageView titleIcon;
   public final TextView titleView;

   static {
      ZERO = 0;
   }

   /**
    * Receives the views already found in the inflated layout and stores each argument in its
    * matching field; reminderView goes to safetyReminder.
    */
   public CommentListBinding(
         final Object bindingComponent,
         final View root,
         final RecyclerView recyclerView,
         final View divider,
         final BrickLoadingAnimationView loadingView,
         final FrameLayout avatarArea,
         final ImageView avatarOne,
         final ImageView avatarTwo,
         final ConstraintLayout layoutOne,
         final TextView titleView,
         final ImageView titleIcon,
         final ConstraintLayout layoutTwo,
         final ChildSafetyReminderView reminderView) {
      // The 1 tells ViewDataBinding to reserve one local observable-field slot for change
      // tracking.
      super(bindingComponent, root, 1);
      this.recyclerView = recyclerView;
      this.divider = divider;
      this.loadingView = loadingView;
      this.avatarArea = avatarArea;
      this.avatarOne = avatarOne;
      this.avatarTwo = avatarTwo;
      this.layoutOne = layoutOne;
      this.titleView = titleView;
      this.titleIcon = titleIcon;
      this.layoutTwo = layoutTwo;
      this.safetyReminder = reminderView;
   }

   public abstract void setViewModel(CommentingViewModel viewModel);

   /**
    * Inflates activity_commenting with no parent, without attaching it, and with a null binding
    * component. It returns whatever binding the data-binding runtime creates for that layout,
    * typed through the generic return of inflateInternal.
    */
   public static CommentListBinding inflate(LayoutInflater inflater) {
      return ViewDataBinding.inflateInternal(inflater, R.layout.activity_commenting, null, false, null);
   }
}
