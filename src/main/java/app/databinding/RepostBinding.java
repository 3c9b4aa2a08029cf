/*
 * Binds a button bar layout with a title, a description and two buttons; its only binding work is
 * coloring the primary button. The constructor passes the mapped views to the superclass, tags the
 * root and requests a pass. executeBindings then takes label and icon colors for the default and
 * pressed states from color resources and applies them, but only when the full-rebind bit is set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.alnolin.common.legolife.R;
import com.alnolin.common.legolife.ui.interfaces.LegoLifeButton;

public final class RepostBinding extends ButtonBarBinding {
  public long dirtyFlags = -1L;

  public static final SparseIntArray VIEW_ID_MAP = new SparseIntArray();
  static {
    VIEW_ID_MAP.put(R.id.fake_elevation, 2);
    VIEW_ID_MAP.put(R.id.title, 3);
    VIEW_ID_MAP.put(R.id.description, 4);
    VIEW_ID_MAP.put(R.id.repost, 5);
  }

  public RepostBinding(DataBindingComponent bindingComponent, View root) {
    // Six slots: slot 0 is the root, used as the button container; slot 1 is the primary button,
    // found by its layout tag; slots 2 to 5 come from VIEW_ID_MAP.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, VIEW_ID_MAP));
  }

  private RepostBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root,
        (ConstraintLayout) bindings[0],
        (TextView) bindings[4],
        (LegoLifeButton) bindings[1],
        (LegoLifeButton) bindings[5],
        (TextView) bindings[3]
        );
    // Clears the layout tags of the two tagged views, which only mapBindings needed.
    this.buttonContainer.setTag(null);
    this.primaryButton.setTag(null);
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      return dirtyFlags != 0;
    }
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
      dirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public final boolean setVariable(int variableId, Object variable) {
      return true;
  }


    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Reads and clears the flags under the lock, so a rebind requested during this pass is
            // not lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Only invalidateAll sets bit 0x1, so the colors are applied on the first pass and on each
        // full rebind.
        if ((dirtyFlags & 0x1L) != 0) {
            LegoLifeButton primaryButton = this.primaryButton;
            primaryButton.setLabelColors(ViewDataBinding.getColorFromResource(primaryButton, R.color.text_only_button_default), ViewDataBinding.getColorFromResource(this.primaryButton, R.color.text_only_button_default_pressed));
            LegoLifeButton button = this.primaryButton;
            // Both color setters get the same default and pressed resources, so the label and the
            // icon always have matching colors.
            Integer defaultColor = ViewDataBinding.getColorFromResource(button, R.color.text_only_button_default);
            button.setIconColors(defaultColor, ViewDataBinding.getColorFromResource(this.primaryButton, R.color.text_only_button_default_pressed));
        }
    }
}
