/*
 * Binds a code-of-conduct page to an icon, a title and a body text through a two-bit dirty mask:
 * bit 0x1 marks a new page from setCodeOfConduct and bit 0x2 marks a full rebind from
 * invalidateAll. Setters and invalidateAll only set bits and request a rebind. executeBindings
 * later takes and clears the bits under the lock, reads the page's three resource ids and pushes
 * them to the views. Both bits fall inside the 0x3 mask, so either one refreshes all three views.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;

import app.ui.binding.BindingAdapters;
import app.ui.binding.ImageBindingAdapters;

import com.alnolin.common.legolife.R;
import com.alnolin.common.legolife.ui.interfaces.childsafety.codeofconduct.CodeOfConductPage;

public final class CodeOfConductBinding5 extends CodeOfConductBinding4 {

  /**
   * Maps the two guideline ids to slots 4 and 5 of the bindings array. Slots 0 to 3 are found by
   * their layout tags instead.
   */
  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.guideline_start, 4);
    sViewsWithIds.put(R.id.guideline_end, 5);
  }

  public CodeOfConductBinding5(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root) {
    // Six slots: the scroll view root, the icon, the body, the title and the two guidelines.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
  }
  private CodeOfConductBinding5(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(root
        , (android.widget.ImageView) bindings[1]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[2]
        , bindingComponent
        );
    // Clears the layout tag that mapBindings used to find each view, once that view is stored.
    this.bodyView.setTag(null);
    this.iconView.setTag(null);
    ((ScrollView) bindings[0]).setTag(null);
    this.titleView.setTag(null);
    // Stores this binding on the root view so the library can find it again from that view.
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        // Replaces any set bits with the full-rebind bit alone. Because 0x2 falls inside the 0x3
        // mask, every view is still rebound.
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
      // Only variable id 24 is accepted. Any other id returns false, telling the caller the
      // variable does not belong to this layout.
      if (24 == variableId) {
        setCodeOfConduct((CodeOfConductPage.SimplePage) variable);
      }
      else {
        variableSet = false;
      }
    return variableSet;
  }

  @Override
  public final void setCodeOfConduct(CodeOfConductPage.SimplePage CodeOfConduct) {
    this.mCodeOfConduct = CodeOfConduct;
    synchronized(this) {
        mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(24);
    requestRebind();
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        // The bits are cleared before any view is touched. A setter called during binding
        // therefore sets a fresh bit for the next pass instead of being lost.
        mDirtyFlags = 0;
    }
    int codeOfConductImageRes = 0;
    int codeOfConductDescription = 0;
    CodeOfConductPage.SimplePage codeOfConduct = mCodeOfConduct;
    int codeOfConductTitle = 0;

    if ((dirtyFlags & 0x3L) != 0) {

                // A null page leaves all three ids at 0, and those zeros are still passed to the
                // adapters below.
                if (codeOfConduct != null) {
                    // read codeOfConduct.imageRes
                    codeOfConductImageRes = codeOfConduct.getImageRes();
                    // read codeOfConduct.title
                    codeOfConductTitle = codeOfConduct.getTitle();
                    // read codeOfConduct.description
                    codeOfConductDescription = codeOfConduct.getDescription();
                }
    }
    if ((dirtyFlags & 0x3L) != 0) {

        BindingAdapters.setTextResource(this.bodyView, codeOfConductDescription);
        ImageBindingAdapters.setImageResourceIfNotNull(this.iconView, codeOfConductImageRes);
        BindingAdapters.setTextResource(this.titleView, codeOfConductTitle);
    }
  }
  // dirty flag
  public long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
  flag 0 (0x1L): codeOfConduct
  flag 1 (0x2L): null
  flag mapping end*/
}
