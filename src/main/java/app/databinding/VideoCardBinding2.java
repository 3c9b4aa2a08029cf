/*
 * Gives typed access to the views of a video card and binds no variables. The views are a header
 * with avatar and name, a thumbnail, a title, a description, and like, comment and favorite
 * controls with their counts. The constructor fills a 19-slot array from the view tree and passes
 * the views to the parent. invalidateAll sets bit 1 and requests a rebind, and executeBindings
 * just clears the flags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.alnolin.common.legolife.R;
import com.alnolin.common.legolife.ui.interfaces.reactions.likebutton.LikeButtonView;

public final class VideoCardBinding2 extends LikeItemBinding {
   /**
    * Seventeen untagged ids fill slots 2 to 18; slot 0 is the root and slot 1 a tagged constraint
    * layout.
    */
   public static final SparseIntArray VIEW_IDS;
   public long dirtyFlags;
   static {
      VIEW_IDS = new SparseIntArray();
      VIEW_IDS.put(R.id.video_card, 2);
      VIEW_IDS.put(R.id.header, 3);
      VIEW_IDS.put(R.id.group_banner, 4);
      VIEW_IDS.put(R.id.avatar, 5);
      VIEW_IDS.put(R.id.name, 6);
      VIEW_IDS.put(R.id.header_space, 7);
      VIEW_IDS.put(R.id.video_image_container, 8);
      VIEW_IDS.put(R.id.video_thumbnail, 9);
      VIEW_IDS.put(R.id.hub_campaign_indicator, 10);
      VIEW_IDS.put(R.id.actions_container, 11);
      VIEW_IDS.put(R.id.title, 12);
      VIEW_IDS.put(R.id.description, 13);
      VIEW_IDS.put(R.id.like_button, 14);
      VIEW_IDS.put(R.id.likes_count, 15);
      VIEW_IDS.put(R.id.comment_button, 16);
      VIEW_IDS.put(R.id.comment_count, 17);
      VIEW_IDS.put(R.id.favorite_button, 18);
   }

   public VideoCardBinding2(
         final DataBindingComponent bindingComponent,
         final View view) {
      // mapBindings returns 19 slots, one for the root, one for the tagged layout and one for each
      // VIEW_IDS entry.
      this(bindingComponent, view,
            ViewDataBinding.mapBindings(bindingComponent, view, 19, null, VIEW_IDS));
   }

   private VideoCardBinding2(
         final DataBindingComponent bindingComponent,
         final View view,
         final Object[] bindings) {
      // The parent's parameter order differs from slot order; the avatar, for example, is slot 5
      // but the first argument. Any change to the slot layout must be mirrored here.
      super(bindingComponent, view
         , (ImageView) bindings[5]
         , (ImageView) bindings[16]
         , (TextView) bindings[17]
         , (TextView) bindings[13]
         , (ImageView) bindings[18]
         , (ImageView) bindings[4]
         , (ConstraintLayout) bindings[3]
         , (ConstraintLayout) bindings[1]
         , (Space) bindings[7]
         , (ImageView) bindings[10]
         , (LikeButtonView) bindings[14]
         , (TextView) bindings[15]
         , (TextView) bindings[6]
         , (TextView) bindings[12]
         , (CardView) bindings[2]
         , (ImageView) bindings[9]
      );
      // All bits stay set until invalidateAll narrows them to bit 1.
      this.dirtyFlags = -1L;
      this.contentLayout.setTag(null);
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
    * Every id is reported as handled, and nothing is stored.
    */
   @Override
   public final boolean setVariable(final int variableId, final Object variable) {
      return true;
   }

   /**
    * No view depends on data, so a pass only clears the flags.
    */
   @Override
   public final void executeBindings() {
      synchronized (this) {
         this.dirtyFlags = 0L;
      }
   }
}
