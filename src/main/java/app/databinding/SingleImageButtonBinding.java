/*
 * Binds a badge-detail layout with no variables: the root ConstraintLayout holds a button, an
 * image, a banner and text boxes, passed to the parent in the parent's own argument order. The
 * only binding work is giving the action button its default and pressed label colors. That happens
 * on the first pass after invalidateAll.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.lego.util.ButtonBindingAdapters;
import com.alnolin.common.legolife.R;
import com.alnolin.common.legolife.ui.interfaces.LegoLifeButton;

public final class SingleImageButtonBinding extends ProfileBadgeDetailBinding {
  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    // Views without expressions are found by id into slots 2 to 6; slots 0 and 1 are the tagged
    // root and the action button.
    sViewsWithIds.put(R.id.single_image, 2);
    sViewsWithIds.put(R.id.banner, 3);
    sViewsWithIds.put(R.id.text, 4);
    sViewsWithIds.put(R.id.primary_box, 5);
    sViewsWithIds.put(R.id.secondary_box, 6);
  }

  public SingleImageButtonBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    // Seven slots, indexes 0 to 6.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
  }
  private SingleImageButtonBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root
        , (LegoLifeButton) bindings[1]
        , (ConstraintLayout) bindings[3]
        , (ConstraintLayout) bindings[0]
        , (TextView) bindings[5]
        , (TextView) bindings[6]
        , (ImageView) bindings[2]
        , (TextView) bindings[4]
        );
    // Clearing the tags removes the markers mapBindings used to place these views.
    this.actionButton.setTag(null);
    this.contentLayout.setTag(null);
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
    // Any id is reported as set; the value is ignored.
    return true;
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
      mDirtyFlags = 0;
    }
    // 0x1 is the only flag and only invalidateAll sets it, so the colors are applied after
    // construction or after an explicit invalidateAll.
    if ((dirtyFlags & 0x1L) != 0) {
            // Both colors are resolved from resources through the button's context.
            ButtonBindingAdapters.setLabelColors(this.actionButton,
                getColorFromResource(this.actionButton, R.color.text_only_button_default),
                getColorFromResource(this.actionButton, R.color.text_only_button_default_pressed));
      }
  }
  // dirty flag
  public long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): null
    flag mapping end*/
}
