/*
 * A decorate-screen binding that binds no variables. executeBindings only clears the dirty flag,
 * and the views are reached through superclass fields. Six slots are mapped; the recycler sits at
 * 1 and the button_up image at 4.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.alnolin.common.legolife.R;

public final class DecorateBinding extends ImageRecyclerBinding {
   public static final SparseIntArray VIEWS_WITH_IDS;
   public long mDirtyFlags;

   @Override
   public final boolean hasPendingBindings() {
      synchronized(this) {
         return this.mDirtyFlags != 0L;
      }
   }

   @Override
   public final void invalidateAll() {
      synchronized(this) {
         this.mDirtyFlags = 1L;
      }

      this.requestRebind();
   }

   @Override
   public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      return false;
   }

   /**
    * Reports every variable id as handled and stores nothing.
    */
   @Override
   public final boolean setVariable(int variableId, Object variable) {
      return true;
   }

   @Override
   public final void executeBindings() {
      synchronized(this) {
         this.mDirtyFlags = 0L;
      }
   }

   public DecorateBinding(DataBindingComponent bindingComponent, View view) {
      // There are no included layouts; slots 1 to 5 are found by id through VIEWS_WITH_IDS.
      this(bindingComponent, view, mapBindings(bindingComponent, view, 6, (ViewDataBinding.IncludedLayouts)null, VIEWS_WITH_IDS));
   }

   private DecorateBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
      // This superclass takes the view first and the binding component last.
      super(view, (ImageView)bindings[4], (RecyclerView)bindings[1], bindingComponent);
      this.mDirtyFlags = -1L;
      ((ConstraintLayout)bindings[0]).setTag(null);
      view.setTag(R.id.dataBinding, this);
      // Sets bit 1 and schedules a rebind, which simply clears it.
      this.invalidateAll();
   }

   static {
      SparseIntArray viewsWithIds = new SparseIntArray();
      VIEWS_WITH_IDS = viewsWithIds;
      viewsWithIds.put(R.id.image_recycler, 1);
      VIEWS_WITH_IDS.put(R.id.decorate_header, 2);
      VIEWS_WITH_IDS.put(R.id.decorate_challenge_title, 3);
      VIEWS_WITH_IDS.put(R.id.button_up, 4);
      VIEWS_WITH_IDS.put(R.id.decor, 5);
   }
}
