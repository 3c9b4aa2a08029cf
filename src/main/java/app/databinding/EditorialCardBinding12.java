/*
 * Binds a RelatedItem.RelatedChallengeItem and an ImageLoader to a card layout. The item's image
 * is loaded into the avatar view with a placeholder, its group color's primary value colors the
 * type indicator and the card, and its title fills the subtitle. Setters record a bit in
 * dirtyFlags and call requestRebind. executeBindings later takes and clears those bits and updates
 * only the views whose inputs changed. Bit 1 is the view model, bit 2 the image loader, and bit 4
 * a full refresh from invalidateAll.
 */
package app.databinding;

import android.net.Uri;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.detail.related.RelatedItem;
import app.group.GroupColor;
import app.imageloading.ImageLoader;
import androidx.databinding.adapters.TextViewBindingAdapter;
import com.alnolin.common.legolife.R;
import com.alnolin.common.legolife.feature.feed.view.EditorialTypeIndicatorView;
import app.ui.binding.BindingAdapters;

public final class EditorialCardBinding12 extends EditorialFeedItemBinding2 {
   /**
    * Ids of views that have no binding expressions, mapped to slots 6 to 12 so that mapBindings
    * can place them; slots 0 to 5 hold the tagged views.
    */
   public static final SparseIntArray VIEW_IDS;
   public long dirtyFlags;
   static {
      VIEW_IDS = new SparseIntArray();
      VIEW_IDS.put(R.id.header, 6);
      VIEW_IDS.put(R.id.group_banner, 7);
      VIEW_IDS.put(R.id.avatar, 8);
      VIEW_IDS.put(R.id.name, 9);
      VIEW_IDS.put(R.id.header_space, 10);
      VIEW_IDS.put(R.id.challenge_image_container, 11);
      VIEW_IDS.put(R.id.hub_campaign_indicator, 12);
   }

   public EditorialCardBinding12(
         final DataBindingComponent bindingComponent,
         final View view) {
      // mapBindings walks the view tree and returns a 13-slot array, one slot for each tagged view
      // or VIEW_IDS entry.
      this(bindingComponent, view,
            ViewDataBinding.mapBindings(bindingComponent, view, 13, null, VIEW_IDS));
   }

   private EditorialCardBinding12(
         final DataBindingComponent bindingComponent,
         final View view,
         final Object[] bindings) {
      // Arguments follow the parent constructor's parameter order, not slot order, so each slot
      // index must match the view the parent expects at that position.
      super(view, (ImageView) bindings[8]
         , (ImageView) bindings[3]
         , (ImageView) bindings[7]
         , (ImageView) bindings[12]
         , (Space) bindings[10]
         , (TextView) bindings[9]
         , (TextView) bindings[4]
         , (CardView) bindings[1]
         , (ConstraintLayout) bindings[6]
         , (ConstraintLayout) bindings[2]
         , (EditorialTypeIndicatorView) bindings[5]
         , bindingComponent
      );
      // Starts with every bit set; invalidateAll below narrows it to bit 4 and schedules the first
      // binding pass.
      this.dirtyFlags = -1L;
      // Clears the layout tags that mapBindings used to locate the bound views.
      this.avatar.setTag(null);
      this.typeIndicator.setTag(null);
      this.cardView.setTag(null);
      this.infoLayout.setTag(null);
      ((FrameLayout) bindings[0]).setTag(null);
      this.subtitle.setTag(null);
      // Stores this binding on the root view so that the data-binding runtime can find it from the
      // view.
      view.setTag(R.id.dataBinding, this);
      invalidateAll();
   }

   /**
    * Reads dirtyFlags under the same lock the setters write it with; any set bit means
    * executeBindings still has work to do.
    */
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
         dirtyFlags = 4L;
      }
      requestRebind();
   }

   @Override
   public final boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
      return false;
   }

   /**
    * Variable id 24 stores the view model and marks bit 1, and id 8 is routed through setItem. Any
    * other id returns false, so the caller knows the value was not consumed. A value of the wrong
    * type throws ClassCastException at the cast.
    */
   @Override
   public final boolean setVariable(final int variableId, final Object variable) {
      final boolean b = true;
      if (24 == variableId) {
         this.viewModel = (RelatedItem.RelatedChallengeItem) variable;
         synchronized (this) {
            this.dirtyFlags |= 1L;
         }
         this.notifyPropertyChanged(24);
         this.requestRebind();
         return b;
      } else if (8 == variableId) {
         this.setItem((ImageLoader) variable);
         return b;
      }
      return false;
   }

   /**
    * Marks bit 2 and schedules a rebind; for this bit alone, only the image load reruns.
    */
   @Override
   public final void setItem(ImageLoader val) {
      this.item = val;
      synchronized (this) {
         this.dirtyFlags |= 2L;
      }

      this.notifyPropertyChanged(8);
      this.requestRebind();
   }

   @Override
   public final void executeBindings() {
      long dirtyFlags;
      // Copies and clears the flags in one locked step, so a setter that runs during this pass
      // sets a fresh bit and triggers another pass instead of being lost.
      synchronized (this) {
         dirtyFlags = this.dirtyFlags;
         this.dirtyFlags = 0L;
      }

      final RelatedItem.RelatedChallengeItem viewModel = this.viewModel;
      String title = null;
      final ImageLoader item = this.item;
      String primary = null;
      // Mask 0x7 covers all three bits, so the image reloads on any change, while mask 0x5 covers
      // only the view model and a full refresh. Example: after setItem alone the flags are 2, and
      // 2 & 0x7 is nonzero, so the avatar reloads. But 2 & 0x5 is 0, so the colors and the
      // subtitle are left as they are.
      long dirtyFlags2 = dirtyFlags & 0x7L;
      Uri imageUri = null;
      if (dirtyFlags2 != 0L) {
         // With a null view model, imageUri, title and primary stay null and are passed on to the
         // adapters as null.
         if (viewModel != null) {
            imageUri = viewModel.getImage();
         }
         if ((dirtyFlags & 0x5L) != 0L) {
            final GroupColor groupColor = (viewModel != null) ? viewModel.getGroupColor() : null;
            if (viewModel != null) {
               title = viewModel.getTitle();
            }
            if (groupColor != null) {
               primary = groupColor.getPrimary();
            }
         }
      }

      final long dirtyFlags3 = dirtyFlags & 0x5L;
      // The image load takes both the URI and the loader, which is why it depends on bits 1 and 2;
      // the placeholder drawable is resolved from the avatar's context on each load.
      if (dirtyFlags2 != 0L) {
         app.ui.binding.ImageBindingAdapters.loadImageWithPlaceholder(this.avatar, imageUri, item, androidx.appcompat.content.res.AppCompatResources.getDrawable(this.avatar.getContext(), R.drawable.bg_general_placeholder));
      }
      if (dirtyFlags3 != 0L) {
         BindingAdapters.setIndicatorBackgroundColor(this.typeIndicator, primary);
         BindingAdapters.setCardBackgroundColorHex(this.cardView, primary);
         TextViewBindingAdapter.setText(this.subtitle, title);
      }
   }
}
