/*
 * Abstract holder for an image-editing screen's views: two images, two frame layouts, a relative
 * layout, a child-safety reminder, a zoomable photo view, a constraint layout and a ViewPager2.
 * The constructor stores the found views in final fields. A subclass implements setMedia to bind
 * an ImageEditViewModel to them.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.github.chrisbanes.photoview.PhotoView;
import app.upload2.ImageEditViewModel;
import com.alnolin.common.legolife.ui.interfaces.childsafety.ChildSafetyReminderView;

public abstract class MediaPagerBinding extends ViewDataBinding {
   public static final int ZERO;
   public final FrameLayout frameLayoutOne;
   public final FrameLayout frameLayoutTwo;
   public final ImageView imageViewOne;
   public final ImageView imageViewTwo;
   public final ConstraintLayout layoutOne;
   public final PhotoView photoView;
   public final RelativeLayout relativeLayout;
   public final ChildSafetyReminderView reminderView;
   public final ViewPager2 viewPager;
   /**
    * Public and not final; it is never assigned in this class, so it stays null until something
    * sets it.
    */
   public ImageEditViewModel pagerItem;

   static {
      ZERO = 0;
   }

   /**
    * Each view argument is stored as it is; the root itself goes only to the ViewDataBinding
    * constructor.
    */
   public MediaPagerBinding(
         final Object bindingComponent,
         final View root,
         final ImageView imageViewOne,
         final ImageView imageViewTwo,
         final FrameLayout frameLayoutOne,
         final RelativeLayout relativeLayout,
         final ChildSafetyReminderView reminderView,
         final PhotoView photoView,
         final ConstraintLayout layoutOne,
         final FrameLayout frameLayoutTwo,
         final ViewPager2 viewPager) {
      // The 2 tells ViewDataBinding to reserve two local observable-field slots for change
      // tracking.
      super(bindingComponent, root, 2);
      this.imageViewOne = imageViewOne;
      this.imageViewTwo = imageViewTwo;
      this.frameLayoutOne = frameLayoutOne;
      this.relativeLayout = relativeLayout;
      this.reminderView = reminderView;
      this.photoView = photoView;
      this.layoutOne = layoutOne;
      this.frameLayoutTwo = frameLayoutTwo;
      this.viewPager = viewPager;
   }

   public abstract void setMedia(ImageEditViewModel viewModel);
}
