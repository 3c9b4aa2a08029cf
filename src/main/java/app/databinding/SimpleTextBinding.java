/*
 * Binds a tutorial title step to a single text view by writing the step's string resource id into
 * it. setItem marks bit 1 and invalidateAll sets bit 2; executeBindings clears both under the lock
 * and applies the text when either was set.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.ui.binding.BindingAdapters;
import com.alnolin.common.legolife.R;
import app.tutorial.TutorialStep;

public final class SimpleTextBinding extends TextItemBinding2 {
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
         this.mDirtyFlags = 2L;
      }

      this.requestRebind();
   }

   @Override
   public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      return false;
   }

   @Override
   public final boolean setVariable(int variableId, Object variable) {
      if (18 == variableId) {
         this.setItem((TutorialStep.Title)variable);
         return true;
      } else {
         return false;
      }
   }

   /**
    * Stores the step, marks bit 1, announces id 18 and requests a rebind.
    */
   @Override
   public final void setItem(TutorialStep.Title item) {
      this.item = item;
      synchronized(this) {
         this.mDirtyFlags |= 1L;
      }

      this.notifyPropertyChanged(18);
      this.requestRebind();
   }

   @Override
   public final void executeBindings() {
      long dirtyFlags;
      synchronized(this) {
         dirtyFlags = this.mDirtyFlags;
         this.mDirtyFlags = 0L;
      }

      TutorialStep.Title item = this.item;
      // Mask 3 covers the item bit and the invalidation bit.
      long itemDirty = dirtyFlags & 3L;
      // Example: after invalidateAll with no item set, titleRes is 0, and setTextResource receives
      // 0 for titleView.
      int titleRes = itemDirty != 0L && item != null ? item.getTitleRes() : 0;

      if (itemDirty != 0L) {
         BindingAdapters.setTextResource(this.titleView, titleRes);
      }

   }

   public SimpleTextBinding(DataBindingComponent bindingComponent, View view) {
      // Maps 2 slots with no includes or id map: the root FrameLayout at 0 and the title at 1.
      this(bindingComponent, view, mapBindings(bindingComponent, view, 2, null, null));
   }

   private SimpleTextBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
      super(bindingComponent, view, (TextView)bindings[1]);
      this.mDirtyFlags = -1L;
      ((FrameLayout)bindings[0]).setTag(null);
      this.titleView.setTag(null);
      view.setTag(R.id.dataBinding, this);
      // Queues the first bind through bit 2.
      this.invalidateAll();
   }
}
