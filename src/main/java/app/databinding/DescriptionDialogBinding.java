/*
 * Binds a description dialog with no bound variables. mapBindings fills three slots (root,
 * description, close button), only the close button image goes to ImageOnlyBinding2, and
 * executeBindings just clears the dirty flags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.alnolin.common.legolife.R;

public final class DescriptionDialogBinding extends ImageOnlyBinding2 {
  public static final SparseIntArray idToIndex;

  static {
    idToIndex = new SparseIntArray();
    idToIndex.put(R.id.description, 1);
    idToIndex.put(R.id.close_button, 2);
  }

  public long pendingFlags = -1;

  public DescriptionDialogBinding(DataBindingComponent _bindingComponent,
      View view) {
    // 3 slots: index 0 for the root and one for each of the two ids in idToIndex.
    this(_bindingComponent, view, mapBindings(_bindingComponent, view, 3, null, idToIndex));
  }

  private DescriptionDialogBinding(DataBindingComponent _bindingComponent,
      View view, Object[] bindings) {
    // Only bindings[2], the close button, is passed up; the description and root are read into
    // locals, and the root is used just to clear its tag.
    super(view, (ImageView) bindings[2], _bindingComponent);
    final TextView description = (TextView) bindings[1];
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
    // Setting the bit and requesting a rebind schedules executeBindings, which resets the flags to
    // 0 so hasPendingBindings turns false.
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
    return true;
  }

  }
