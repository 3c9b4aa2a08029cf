package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.detail.adapter.FeedItem;

import com.alnolin.common.legolife.R;

/**
 * Flag 0x1 belongs to item and 0x2 to a full rebind. setVariable() takes item without storing it or setting a
 * flag, and executeBindings() only clears flags.
 */
public final class HubCampaignImageBinding extends IconPairBinding {

  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.image, 1);
    sViewsWithIds.put(R.id.hub_campaign_indicator, 2);
  }

  public HubCampaignImageBinding(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
  }
  private HubCampaignImageBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Index 2 goes first and index 1 second. The order must match the superclass parameters, not
    // the index order.
    super(bindingComponent, root
        , (android.widget.ImageView) bindings[2]
        , (android.widget.ImageView) bindings[1]
        );
    ((ConstraintLayout) bindings[0]).setTag(null);
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        // invalidateAll() sets the full-rebind flag 0x2, not the item flag 0x1.
        mDirtyFlags = 0x2L;
    }
    requestRebind();
}

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public final boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
      // Only id 24 is accepted. Any other id returns false to report that the variable was not
      // taken.
      if (24 == variableId) {
        // the item is accepted but not used by any binding
        FeedItem.VideoImageItem item = (FeedItem.VideoImageItem) variable;
      }
      else {
        variableSet = false;
      }
    return variableSet;
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public final void executeBindings() {
    synchronized(this) {
        mDirtyFlags = 0;
    }
  }
  // dirty flag
  public long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
  flag 0 (0x1L): item
  flag 1 (0x2L): null
  flag mapping end*/
}
