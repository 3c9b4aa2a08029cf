/*
 * Binds an editorial feed card with no variables. mapBindings fills a 13-slot array: the id table
 * places eleven views in slots 2 to 12, and slots 0 and 1, the root layout and the card, are left
 * out of it. The constructor passes the views to the base class, resets the two untabled tags,
 * tags the root and invalidates. executeBindings only clears the flags, so hasPendingBindings is
 * true just between an invalidation and the next pass.
 */
package app.databinding;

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

import com.alnolin.common.legolife.R;
import com.alnolin.common.legolife.feature.feed.view.EditorialTypeIndicatorView;

public final class EditorialFeedItemBinding extends FeedCardBaseBinding {
  public static final SparseIntArray sViewsWithIds;

  static {
    // Keys are view ids; values are slot indexes into the array that mapBindings returns.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.color_decoration, 2);
    sViewsWithIds.put(R.id.header, 3);
    sViewsWithIds.put(R.id.group_banner, 4);
    sViewsWithIds.put(R.id.avatar, 5);
    sViewsWithIds.put(R.id.name, 6);
    sViewsWithIds.put(R.id.header_space, 7);
    sViewsWithIds.put(R.id.product_image_container, 8);
    sViewsWithIds.put(R.id.product_image, 9);
    sViewsWithIds.put(R.id.hub_campaign_indicator, 10);
    sViewsWithIds.put(R.id.title, 11);
    sViewsWithIds.put(R.id.product_logo, 12);
  }

  /**
   * Starting at -1L sets every dirty bit. The constructor's call to invalidateAll then narrows the flags to
   * 0x1.
   */
  public long mDirtyFlags = -1L;

  public EditorialFeedItemBinding(DataBindingComponent bindingComponent,
      View root) {
    // The 13 must stay one above the highest slot index in sViewsWithIds, which is 12.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, null, sViewsWithIds));
  }

  private EditorialFeedItemBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(root, (ImageView) bindings[5] /* avatar */, (ImageView) bindings[4] /* groupBanner */, (ImageView) bindings[10] /* hubCampaignIndicator */, (ImageView) bindings[9] /* productImage */, (Space) bindings[7] /* headerSpace */, (TextView) bindings[6] /* name */, (TextView) bindings[11] /* title */, (CardView) bindings[2] /* colorDecoration */, (ConstraintLayout) bindings[3] /* header */, (ConstraintLayout) bindings[1] /* card */, (EditorialTypeIndicatorView) bindings[12] /* productLogo */, bindingComponent);
    FrameLayout productImageContainer = (FrameLayout) bindings[8];
    ((ConstraintLayout) bindings[0]).setTag(null);
    // Only slots 0 and 1 have their tags reset; the views found through sViewsWithIds keep theirs.
    this.card.setTag(null);
    // Tagging the root with R.id.dataBinding lets this binding be looked up from its root view.
    root.setTag(R.id.dataBinding, this);
    // Comes last, after every field is set, because requestRebind schedules a binding pass on this
    // object.
    invalidateAll();
  }

  @Override
  public final void executeBindings() {
    synchronized(this) {
        mDirtyFlags = 0;
    }
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
      return false;
    }
  }

  @Override
  public final boolean setVariable(int variableId, Object variable) {
    // Accepts any id and ignores the value, returning true without storing anything.
    return true;
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
