/*
 * Binds a feed card layout with no bound variables. Three views found by id (color decoration
 * card, favorite image, type indicator) go to EditorialCardBinding14, and executeBindings only
 * clears the dirty flags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.alnolin.common.legolife.R;
import com.alnolin.common.legolife.feature.feed.view.EditorialTypeIndicatorView;

public final class FeedItemBinding7 extends EditorialCardBinding14 {
  public static final SparseIntArray idToIndex;

  static {
    idToIndex = new SparseIntArray();
    idToIndex.put(R.id.color_decoration, 1);
    idToIndex.put(R.id.favorite_image, 2);
    idToIndex.put(R.id.type_indicator, 3);
  }

  public long pendingFlags = -1;

  public FeedItemBinding7(DataBindingComponent _bindingComponent,
      View view) {
    // 4 slots: the root plus the three ids in idToIndex.
    this(_bindingComponent, view, mapBindings(_bindingComponent, view, 4, null, idToIndex));
  }

  private FeedItemBinding7(DataBindingComponent _bindingComponent,
      View view, Object[] bindings) {
    // Arguments are in a different order from the slots: favorite image (2), color decoration (1),
    // then type indicator (3).
    super(view, (ImageView) bindings[2], (CardView) bindings[1], (EditorialTypeIndicatorView) bindings[3], _bindingComponent);
    final ConstraintLayout rootLayout = (ConstraintLayout) bindings[0];
    rootLayout.setTag(null);
    setRootTag(view);
    invalidateAll();
  }

  @Override
  public final void executeBindings() {
    synchronized(this) {
        this.pendingFlags = 0L;
    }
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      if (pendingFlags != 0) {
        return true;
      }
      return false;
    }
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
      // The single bit just marks the binding as pending until executeBindings resets it.
      pendingFlags = 1L;
    }
    requestRebind();
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      default:
        return false;
      }
  }

  @Override
  public final boolean setVariable(int variableId, Object variable) {
    // Returns true for every variable id and stores nothing.
    return true;
  }

  }
