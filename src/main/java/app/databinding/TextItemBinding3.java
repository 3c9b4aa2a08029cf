/*
 * Binds a text item layout with no bound variables. The root and the text view are read from the
 * mapped slots, but only the root's tag is cleared, and executeBindings just resets the dirty
 * flags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.alnolin.common.legolife.R;

public final class TextItemBinding3 extends EmptyBinding3 {
  public static final SparseIntArray idToIndex;

  static {
    idToIndex = new SparseIntArray();
    idToIndex.put(R.id.text, 1);
  }

  /**
   * Starts with every bit set; the constructor's invalidateAll replaces it with 1.
   */
  public long pendingFlags = -1;

  public TextItemBinding3(DataBindingComponent _bindingComponent,
      View view) {
    // 2 slots: the root and the text view from idToIndex.
    this(_bindingComponent, view, mapBindings(_bindingComponent, view, 2, null, idToIndex));
  }

  private TextItemBinding3(DataBindingComponent _bindingComponent,
      View view, Object[] bindings) {
    // EmptyBinding3 receives only the component and the root, not the text view.
    super(_bindingComponent, view);
    final TextView text = (TextView) bindings[1];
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
    // Accepts any variable id without storing it.
    return true;
  }

  }
