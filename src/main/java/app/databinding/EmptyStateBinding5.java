/*
 * Binds one string to a label in an empty-state layout by handing it to
 * BindingAdapters.setTextColorForBackground. setText, or setVariable with id 5, stores the string,
 * sets bit 1 and requests a rebind, while invalidateAll sets bit 2. executeBindings clears the
 * flags and reapplies the string when either bit is set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.alnolin.common.legolife.R;
import app.ui.binding.BindingAdapters;

public final class EmptyStateBinding5 extends TextValueBinding {
   /**
    * The untagged guidelines and the illustration go to slots 2 to 4; slot 0 is the root layout
    * and slot 1 the label.
    */
   public static final SparseIntArray VIEW_IDS;
   public long dirtyFlags;
   static {
      VIEW_IDS = new SparseIntArray();
      VIEW_IDS.put(R.id.empty_start_guideline, 2);
      VIEW_IDS.put(R.id.empty_end_guideline, 3);
      VIEW_IDS.put(R.id.empty_illustration, 4);
   }

   public EmptyStateBinding5(
         final DataBindingComponent bindingComponent,
         final View view) {
      this(bindingComponent, view,
            ViewDataBinding.mapBindings(bindingComponent, view, 5, null, VIEW_IDS));
   }

   private EmptyStateBinding5(
         final DataBindingComponent bindingComponent,
         final View view,
         final Object[] bindings) {
      super(bindingComponent, view
         , (TextView) bindings[1]
      );
      // All bits stay set until invalidateAll replaces them with bit 2 and schedules the first
      // pass.
      this.dirtyFlags = -1L;
      label.setTag(null);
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
         dirtyFlags = 2L;
      }
      requestRebind();
   }

   @Override
   public final boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
      return false;
   }

   /**
    * Only id 5 is handled. The value must be a String or null, or the cast throws.
    */
   @Override
   public final boolean setVariable(final int variableId, final Object variable) {
      boolean handled = false;
      if (5 == variableId) {
         handled = true;
         setText((String) variable);
      }

      return handled;
   }

   @Override
   public final void setText(String val) {
      this.text = val;
      synchronized (this) {
         this.dirtyFlags |= 1L;
      }

      this.notifyPropertyChanged(5);
      this.requestRebind();
   }

   @Override
   public final void executeBindings() {
      long dirtyFlags;
      // Takes and clears the flags under the lock, so a setText during this pass leaves a new bit
      // for the next pass.
      synchronized (this) {
         dirtyFlags = this.dirtyFlags;
         this.dirtyFlags = 0L;
      }

      String text = this.text;
      // Mask 0x3 covers bit 1 (setText) and bit 2 (invalidateAll); the text is null if it was
      // never set.
      final long dirtyFlags2 = dirtyFlags & 0x3L;
      if (dirtyFlags2 != 0L) {
         BindingAdapters.setTextColorForBackground(label, text);
      }
   }
}
