/*
 * Binds a title string to the label of an error-state layout and gives its button fixed text
 * colors from resources. setTitle, or setVariable with id 5, stores the title, sets bit 1 and
 * requests a rebind, while invalidateAll sets bit 2. executeBindings reapplies the title on either
 * bit but restyles the button only on bit 2. The button's colors come from constant resources, not
 * from the title.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import buttonadapters.ButtonBindingAdapters;
import app.color.ButtonColorHelper;
import com.alnolin.common.legolife.R;
import com.alnolin.common.legolife.ui.interfaces.LegoLifeButton;
import app.ui.binding.BindingAdapters;

public final class ErrorStateBinding2 extends TitleBinding2 {
   public static final SparseIntArray VIEW_IDS;
   public long dirtyFlags;
   static {
      // The untagged guidelines and the illustration go to slots 3 to 5; slot 0 is the root, 1 the
      // label and 2 the button.
      VIEW_IDS = new SparseIntArray();
      VIEW_IDS.put(R.id.error_start_guideline, 3);
      VIEW_IDS.put(R.id.error_end_guideline, 4);
      VIEW_IDS.put(R.id.error_illustration, 5);
   }

   public ErrorStateBinding2(
         final DataBindingComponent bindingComponent,
         final View view) {
      this(bindingComponent, view,
            ViewDataBinding.mapBindings(bindingComponent, view, 6, null, VIEW_IDS));
   }

   private ErrorStateBinding2(
         final DataBindingComponent bindingComponent,
         final View view,
         final Object[] bindings) {
      // The parent takes its views in the order button, illustration, label, which differs from
      // slot order.
      super(bindingComponent, view
         , (LegoLifeButton) bindings[2]
         , (ImageView) bindings[5]
         , (TextView) bindings[1]
      );
      this.dirtyFlags = -1L;
      this.button.setTag(null);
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
    * Only id 5 is handled, and it is routed to setTitle; any other id returns false.
    */
   @Override
   public final boolean setVariable(final int variableId, final Object variable) {
      boolean handled = false;
      if (5 == variableId) {
         handled = true;
         setTitle((String) variable);
      }

      return handled;
   }

   @Override
   public final void setTitle(String val) {
      this.title = val;
      synchronized (this) {
         this.dirtyFlags |= 1L;
      }

      this.notifyPropertyChanged(5);
      this.requestRebind();
   }

   @Override
   public final void executeBindings() {
      long dirtyFlags;
      // Flags are copied and cleared under the lock, so changes made during this pass schedule
      // another one.
      synchronized (this) {
         dirtyFlags = this.dirtyFlags;
         this.dirtyFlags = 0L;
      }

      String title = this.title;
      final long dirtyFlags2 = dirtyFlags & 0x3L;
      // Bit 2 is set only by invalidateAll, so the button colors are applied on the first pass and
      // after each full refresh, never on a title change. Example: after setTitle the flags are 1,
      // and 1 & 0x2 is 0, so the button is skipped.
      if ((dirtyFlags & 0x2L) != 0L) {
         final LegoLifeButton button = this.button;
         // Sets the default and pressed text colors, both read from color resources through the
         // button's context.
         ButtonBindingAdapters.setTextColors(
               button,
               ViewDataBinding.getColorFromResource(button, R.color.text_only_button_default),
               ViewDataBinding.getColorFromResource(this.button, R.color.text_only_button_default_pressed));
         final LegoLifeButton button2 = this.button;
         // Reads the default color again and hands it, along with the pressed color's resource id,
         // to ButtonColorHelper.applyPressedColor.
         final Integer k = ViewDataBinding.getColorFromResource(button2, R.color.text_only_button_default);
         ButtonColorHelper.applyPressedColor(this.button, R.color.text_only_button_default_pressed, button2, k);
      }

      // Mask 0x3 covers bits 1 and 2; the title is null if it was never set.
      if (dirtyFlags2 != 0L) {
         BindingAdapters.setTextColorForBackground(label, title);
      }
   }
}
