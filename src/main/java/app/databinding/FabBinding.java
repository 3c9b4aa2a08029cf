/*
 * Holds a floating action button and its icon for a layout that has several root views, and it
 * binds no variables. Its flags only follow the binding lifecycle: invalidateAll sets bit 1 and
 * requests a rebind, and executeBindings just clears them.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class FabBinding extends FabImageBinding {
   public long dirtyFlags;

   /**
    * mapBindings searches every root and fills two slots, the action button at 0 and the icon at
    * 1.
    */
   public FabBinding(final DataBindingComponent bindingComponent, final View[] views) {
      this(bindingComponent, views, ViewDataBinding.mapBindings(bindingComponent, views, 2, null, null));
   }

   private FabBinding(final DataBindingComponent bindingComponent, final View[] views, final Object[] bindings) {
      super(bindingComponent, views[0], (ImageView) bindings[1], (FloatingActionButton) bindings[0]);
      this.dirtyFlags = -1L;
      this.buttonIcon.setTag(null);
      this.actionButton.setTag(null);
      // Tags each root view with this binding, since there is no single root to tag.
      this.setRootTag(views);
      this.invalidateAll();
   }

   @Override
   public final boolean hasPendingBindings() {
      synchronized (this) {
         if (this.dirtyFlags != 0L) {
            return true;
         }
         return false;
      }
   }

   @Override
   public final void invalidateAll() {
      synchronized (this) {
         this.dirtyFlags = 1L;
      }
      this.requestRebind();
   }

   @Override
   public final boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
      return false;
   }

   /**
    * Every id is reported as handled, and nothing is stored.
    */
   @Override
   public final boolean setVariable(final int variableId, final Object variable) {
      return true;
   }

   @Override
   public final void executeBindings() {
      synchronized (this) {
         this.dirtyFlags = 0L;
      }
   }
}
