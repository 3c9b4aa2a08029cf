/*
 * An abstract binding for an entries list screen. It exposes an icon, the root and footer
 * containers, a recycler, a loading animation, a message text and an included header binding, and
 * keeps the EntriesViewModel section. A subclass implements setSection and decides which views the
 * section drives.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.challenge.EntriesViewModel;
import com.alnolin.common.legolife.ui.animations.BrickLoadingAnimationView;

public abstract class LoadingListBinding4 extends ViewDataBinding {

   public static final int DEFAULT_VALUE = 0;
   protected EntriesViewModel section;
   public EntriesViewModel getSection() { return section; }
   public final ImageView icon;
   public final ConstraintLayout root;
   /**
    * The header is an included TitleBinding2 binding, not a plain view, so it carries its own
    * title variable and rebinds.
    */
   public final TitleBinding2 header;
   public final RecyclerView list;
   public final BrickLoadingAnimationView loader;
   public final TextView message;
   public final ConstraintLayout footer;

   public LoadingListBinding4(Object bindingComponent,
                              View view,
                              ImageView imageView,
                              ConstraintLayout constraintLayout,
                              TitleBinding2 titleBinding2,
                              RecyclerView recyclerView,
                              BrickLoadingAnimationView brickLoadingAnimationView,
                              TextView textView,
                              ConstraintLayout constraintLayout2) {

      // Reserves 3 locally observed field slots for the subclass's onFieldChange ids.
      super(bindingComponent, view, 3);
      this.icon = imageView;
      this.root = constraintLayout;
      this.header = titleBinding2;
      this.list = recyclerView;
      this.loader = brickLoadingAnimationView;
      this.message = textView;
      this.footer = constraintLayout2;
   }

   /**
    * Implementations store the view model and schedule a rebind.
    */
   public abstract void setSection(EntriesViewModel entriesViewModel);
}
