/*
 * An abstract binding for the brick counter list item. It holds the title, container and root
 * views plus the BrickCounter item, and leaves setItem to a concrete subclass.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import com.alnolin.common.legolife.R;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.profile.sets.ProfileSetsAdapter;

public abstract class ItemTextBinding extends ViewDataBinding {
   public static final int DEFAULT_VALUE = 0;
   protected ProfileSetsAdapter.UiModel.BrickCounter item;
   public ProfileSetsAdapter.UiModel.BrickCounter getItem() { return item; }
   public final TextView title;
   public final FrameLayout container;
   public final ConstraintLayout root;

   public ItemTextBinding(Object bindingComponent, View view, TextView textView, FrameLayout frameLayout, ConstraintLayout constraintLayout) {
      // Declares zero locally observed fields.
      super(bindingComponent, view, 0);
      this.title = textView;
      this.container = frameLayout;
      this.root = constraintLayout;
   }

   /**
    * Implementations store the item and schedule a rebind.
    */
   public abstract void setItem(ProfileSetsAdapter.UiModel.BrickCounter brickCounter);

    /**
     * Inflates item_profile_sets_brick_counter with the default binding component and attachToRoot
     * false, so the caller must add the returned root to the parent itself.
     */
    public static ItemTextBinding inflate(LayoutInflater inflater, ViewGroup root) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.item_profile_sets_brick_counter, root, false, DataBindingUtil.getDefaultComponent());
    }
}
