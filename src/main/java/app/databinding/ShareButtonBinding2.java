/*
 * Gives access to a share button inside a constraint layout and binds no data. The constructor
 * maps the root to slot 0 and the button to slot 1, tags the root with this binding and starts one
 * pass. invalidateAll sets bit 1, and executeBindings only clears the flags. So hasPendingBindings
 * is true only between a rebind request and the next pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.alnolin.common.legolife.R;
import com.alnolin.common.legolife.ui.interfaces.LegoLifeButton;

public final class ShareButtonBinding2 extends LegoButtonBinding {
   public static final SparseIntArray VIEW_IDS;
   public long dirtyFlags;
   static {
      VIEW_IDS = new SparseIntArray();
      // share_button carries no binding tag, so it is found by id and placed in slot 1.
      VIEW_IDS.put(R.id.share_button, 1);
   }

   public ShareButtonBinding2(
         final DataBindingComponent bindingComponent,
         final View view) {
      this(bindingComponent, view,
            ViewDataBinding.mapBindings(bindingComponent, view, 2, null, VIEW_IDS));
   }

   private ShareButtonBinding2(
         final DataBindingComponent bindingComponent,
         final View view,
         final Object[] bindings) {
      super(bindingComponent, view,
            (LegoLifeButton) bindings[1]
      );
      // All bits stay set until invalidateAll narrows them to bit 1.
      this.dirtyFlags = -1L;
      ((ConstraintLayout) bindings[0]).setTag(null);
      view.setTag(R.id.dataBinding, this);
      invalidateAll();
   }

   @Override
   public final boolean hasPendingBindings() {
      synchronized (this) {
         if (dirtyFlags != 0L) {
            return true;
         }
         return false;
      }
   }

   @Override
   public final void invalidateAll() {
      synchronized (this) {
         dirtyFlags = 1L;
      }
      requestRebind();
   }

   @Override
   public final boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
      return false;
   }

   /**
    * Reports any id as handled without storing it.
    */
   @Override
   public final boolean setVariable(final int variableId, final Object variable) {
      return true;
   }

   /**
    * No view depends on data, so a pass only clears the flags under the lock.
    */
   @Override
   public final void executeBindings() {
      synchronized (this) {
         this.dirtyFlags = 0L;
      }
   }
}
