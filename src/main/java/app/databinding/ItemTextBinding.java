package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.profile.sets.ProfileSetsAdapter;

/**
 * Holds the title, container and root views of a brick counter row. The item stays null until it
 * is assigned.
 */
public abstract class ItemTextBinding extends ViewDataBinding {
   public static final int DEFAULT_VALUE = 0;
   public ProfileSetsAdapter.UiModel.BrickCounter item;
   public final TextView title;
   public final FrameLayout container;
   public final ConstraintLayout root;

   public ItemTextBinding(Object obj, View view, TextView textView, FrameLayout frameLayout, ConstraintLayout constraintLayout) {
      super(0, view, obj);
      this.title = textView;
      this.container = frameLayout;
      this.root = constraintLayout;
   }

   public abstract void setItem(ProfileSetsAdapter.UiModel.BrickCounter brickCounter);
}
