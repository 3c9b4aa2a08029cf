/*
 * Attaches a binding to a favorite-item card layout with a card, an image and a type indicator
 * found by id, and no variables or bound values. The constructor passes those views to the parent
 * and tags the root with this binding; executeBindings only clears the bit invalidateAll sets.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.alnolin.common.legolife.R;
import com.alnolin.common.legolife.feature.feed.view.EditorialTypeIndicatorView;

public final class FavoriteItemBinding extends CardIndicatorBinding {
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  public long mDirtyFlags = -1L;

  static {
    sViewsWithIds.put(R.id.color_decoration, 1);
    sViewsWithIds.put(R.id.favorite_image, 2);
    sViewsWithIds.put(R.id.type_indicator, 3);
  }

  public FavoriteItemBinding(DataBindingComponent bindingComponent, View root) {
    // There are four slots: the root at 0 and the three id-mapped views at 1 to 3.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
  }

  private FavoriteItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The parent takes the root first and the binding component last. The views go in image, card,
    // indicator order, which is not slot order.
    super(root
        , (ImageView) bindings[2]
        , (CardView) bindings[1]
        , (EditorialTypeIndicatorView) bindings[3]
        , bindingComponent
        );
    ((ConstraintLayout) bindings[0]).setTag(null);
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      return mDirtyFlags != 0;
    }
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

  @Override
  public final boolean setVariable(int variableId, Object variable) {
    // Accepts every id and stores nothing.
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  public final void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0L;
    }
  }
}
