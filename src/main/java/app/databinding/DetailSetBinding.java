/*
 * Binds one DbixUiModel to the row. The constructor maps the three views by id, tags the root with
 * this binding and marks everything dirty. setVariable stores the detail under variable id 24 and
 * sets bit 0x1. executeBindings takes and clears the dirty bits under the lock and, when either
 * bit is set, colours the button from the model's group colour.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import app.group.GroupColor;
import app.lego.util.ButtonBindingAdapters;

import com.alnolin.common.legolife.R;
import com.alnolin.common.legolife.feature.detail.set.SetDetailUiModel;
import com.alnolin.common.legolife.ui.interfaces.LegoLifeButton;

/**
 * Binding of item_set_detail_dbix: the set's digital building instructions row. The button takes
 * the group's accent colours, as the set detail screen's own buttons do (SetDetailBinding3/4).
 */
public final class DetailSetBinding extends SetDetailBinding {
  /**
   * Maps layout ids to slots in the bindings array; slot 0 is the root, so title, subtitle and
   * button take 1 to 3 and the array needs four entries.
   */
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.title_view, 1);
    sViewsWithIds.put(R.id.subtitle_view, 2);
    sViewsWithIds.put(R.id.button, 3);
  }

  public DetailSetBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
  }

  private DetailSetBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, (LegoLifeButton) bindings[3], (TextView) bindings[1], (TextView) bindings[2]);
    ((View) bindings[0]).setTag(null);
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
      // 0x2 is the full-rebind bit, so executeBindings sees a non-zero mask after any invalidate,
      // even before a detail has been set.
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      return mDirtyFlags != 0;
    }
  }

  @Override
  public final boolean setVariable(int variableId, Object variable) {
    // Id 24 is the only variable accepted; any other id returns false so the caller knows it was
    // not set here.
    if (24 == variableId) {
      this.detail = (SetDetailUiModel.DbixUiModel) variable;
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      notifyPropertyChanged(24);
      requestRebind();
      return true;
    }
    return false;
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    SetDetailUiModel.DbixUiModel detail = this.detail;
    GroupColor groupColor = null;
    String accentLight = null;
    String accentDark = null;
    // 0x3 covers both bits; after setVariable alone the mask is 0x1, and 0x1 & 0x3 = 0x1, so the
    // button is recoloured.
    if ((dirtyFlags & 0x3L) != 0) {
      if (detail != null) {
        groupColor = detail.getGroupColor();
      }
      // A null detail or a null group colour leaves both hex strings null, and the adapter is
      // still called with those nulls.
      if (groupColor != null) {
        accentLight = groupColor.getAccentLight();
        accentDark = groupColor.getAccentDark();
      }
      ButtonBindingAdapters.setIconColorsFromHex(this.button, accentLight, accentDark);
    }
  }

  // dirty flags: 0x1 detail, 0x2 full rebind
  public long mDirtyFlags = 0xffffffffffffffffL;
}
