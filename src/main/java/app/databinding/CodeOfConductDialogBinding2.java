/*
 * Binds a code-of-conduct dialog layout that has no bound variables. The constructor maps views
 * with ids into a seven-slot array, hands them to ImageGalleryBinding and marks everything dirty,
 * while executeBindings only clears the dirty flags. The layout arrives as an array of root views,
 * and the first one is given to the superclass as the root.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

public final class CodeOfConductDialogBinding2 extends ImageGalleryBinding {
  /**
   * Maps view ids to slots in the array mapBindings fills; slot 0 holds the root ConstraintLayout,
   * so the ids start at 1.
   */
  public static final SparseIntArray idToIndex;

  static {
    idToIndex = new SparseIntArray();
    idToIndex.put(com.alnolin.common.legolife.R.id.image, 1);
    idToIndex.put(com.alnolin.common.legolife.R.id.title, 2);
    idToIndex.put(com.alnolin.common.legolife.R.id.message, 3);
    idToIndex.put(com.alnolin.common.legolife.R.id.close_button, 4);
    idToIndex.put(com.alnolin.common.legolife.R.id.code_of_conduct_button, 5);
    idToIndex.put(com.alnolin.common.legolife.R.id.buttons, 6);
  }

  /**
   * Starts with every bit set; the constructor's invalidateAll replaces it with 1.
   */
  public long pendingFlags = -1;

  public CodeOfConductDialogBinding2(DataBindingComponent _bindingComponent,
      View[] views) {
    // 7 is the slot count: the root plus the six ids in idToIndex.
    this(_bindingComponent, views, mapBindings(_bindingComponent, views, 7, null, idToIndex));
  }

  private CodeOfConductDialogBinding2(DataBindingComponent _bindingComponent,
      View[] views, Object[] bindings) {
    super(_bindingComponent, views[0], (ImageView) bindings[4], (ImageView) bindings[5], (ImageView) bindings[1], (TextView) bindings[3], (ConstraintLayout) bindings[0], (TextView) bindings[2]);
    final Barrier buttons = (Barrier) bindings[6];
    // Clears the root's view tag, then setRootTag stores this binding as the tag on the root views
    // so it can be found from them later.
    this.rootLayout.setTag(null);
    setRootTag(views);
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
    // Returns true for any variable id and stores nothing.
    return true;
  }

  }
