/*
 * A content-type indicator binding that exposes an image, a hub campaign indicator and two type
 * indicator views through its superclass. It declares variable id 24 but updates no views from it,
 * so executeBindings only clears the dirty flag. invalidateAll sets bit 2, and hasPendingBindings
 * reports any nonzero flags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.alnolin.common.legolife.R;
import com.alnolin.common.legolife.feature.feed.view.AlternateTypeIndicatorView;
import com.alnolin.common.legolife.feature.feed.view.EditorialTypeIndicatorView;
import app.detail.adapter.FeedItem;

public final class FeedItemTypeBinding extends ContentTypeIndicatorBinding {
   public static final SparseIntArray VIEWS_WITH_IDS;
   public long mDirtyFlags;

   @Override
   public final boolean hasPendingBindings() {
      synchronized(this) {
         return this.mDirtyFlags != 0L;
      }
   }

   /**
    * Replaces the flags with 2 and schedules a rebind.
    */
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
      if (24 == variableId) {
         FeedItem.SingleImageItem singleImage = (FeedItem.SingleImageItem)variable;
         return true;
      } else {
         return false;
      }
   }

   @Override
   public final void executeBindings() {
      synchronized(this) {
         this.mDirtyFlags = 0L;
      }
   }

   public FeedItemTypeBinding(DataBindingComponent bindingComponent, View view) {
      // Maps 5 slots with no includes: the root at 0, and slots 1 to 4 by id.
      this(bindingComponent, view, mapBindings(bindingComponent, view, 5, (ViewDataBinding.IncludedLayouts)null, VIEWS_WITH_IDS));
   }

   private FeedItemTypeBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
      // The slots are passed in the superclass's parameter order (4, 2, 1, 3), not in slot order.
      super(bindingComponent, view, (AlternateTypeIndicatorView)bindings[4], (ImageView)bindings[2], (ImageView)bindings[1], (EditorialTypeIndicatorView)bindings[3]);
      this.mDirtyFlags = -1L;
      ((ConstraintLayout)bindings[0]).setTag(null);
      view.setTag(R.id.dataBinding, this);
      this.invalidateAll();
   }

   static {
      SparseIntArray viewsWithIds = new SparseIntArray();
      VIEWS_WITH_IDS = viewsWithIds;
      // These ids fill slots 1 to 4 in the array read by the private constructor.
      viewsWithIds.put(R.id.image, 1);
      VIEWS_WITH_IDS.put(R.id.hub_campaign_indicator, 2);
      VIEWS_WITH_IDS.put(R.id.type, 3);
      VIEWS_WITH_IDS.put(R.id.alternate_type, 4);
   }
}
