/*
 * Binds the article card layout for the feed. It collects thirteen child views plus the root into
 * a fixed slot array and hands twelve of them to FeedItemBinding in that class's parameter order,
 * and then registers on the root view. No variables or observed fields exist. invalidateAll,
 * hasPendingBindings and executeBindings therefore only set, test and clear a single dirty bit,
 * and requestRebind schedules a pass that changes no views.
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

import com.alnolin.common.legolife.R;
import com.alnolin.common.legolife.feature.feed.view.AlternateTypeIndicatorView;
import com.alnolin.common.legolife.feature.feed.view.EditorialTypeIndicatorView;

public final class ArticleCardBinding extends FeedItemBinding {
  /**
   * Ids map to slots 2 to 13. Slot 0 is the root and slot 1 is the tagged secondary layout, which
   * are both found by tag rather than id. Slot 8, the image container, is located but not passed
   * to the superclass.
   */
  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.color_decoration, 2);
    sViewsWithIds.put(R.id.header, 3);
    sViewsWithIds.put(R.id.group_banner, 4);
    sViewsWithIds.put(R.id.avatar, 5);
    sViewsWithIds.put(R.id.name, 6);
    sViewsWithIds.put(R.id.header_space, 7);
    sViewsWithIds.put(R.id.article_image_container, 8);
    sViewsWithIds.put(R.id.article_image, 9);
    sViewsWithIds.put(R.id.hub_campaign_indicator, 10);
    sViewsWithIds.put(R.id.title, 11);
    sViewsWithIds.put(R.id.article_logo, 12);
    sViewsWithIds.put(R.id.article_campaign, 13);
  }

  public ArticleCardBinding(DataBindingComponent bindingComponent, View root) {
    // Fourteen slots match the highest index, 13, plus one. Adding a view to the layout means
    // raising this count and adding an entry above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 14, null, sViewsWithIds));
  }
  private ArticleCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Arguments follow the superclass parameter order, not slot order. For example, slot 13, the
    // campaign indicator, goes first and slot 11, the title, goes last. A reordered argument would
    // cast the wrong view or put it in the wrong field.
    super(bindingComponent, root
      , (AlternateTypeIndicatorView) bindings[13]
      , (ImageView) bindings[9]
      , (EditorialTypeIndicatorView) bindings[12]
      , (ImageView) bindings[5]
      , (CardView) bindings[2]
      , (ImageView) bindings[4]
      , (ConstraintLayout) bindings[3]
      , (ConstraintLayout) bindings[1]
      , (Space) bindings[7]
      , (ImageView) bindings[10]
      , (TextView) bindings[6]
      , (TextView) bindings[11]
      );
    this.layoutSecondary.setTag(null);
    ((ConstraintLayout) bindings[0]).setTag(null);
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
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
  public final boolean setVariable(int variableId, Object variable)  {
    // Stores nothing and returns true for every variable id.
    boolean variableSet = true;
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
  public long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): null
  flag mapping end*/
}
