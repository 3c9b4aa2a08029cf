/*
 * Binds a FeedItem.DetailTermsAndServices item to a single ExpandCollapseView that is also the
 * layout root. Setting variable id 24 stores the item and sets bit 1, invalidateAll sets bit 2,
 * and executeBindings passes the item's ExpandCollapseUiModel to setData when either bit is dirty.
 * No observable fields are registered, so later changes inside the item only show once the
 * variable is set again.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.alnolin.common.legolife.feature.expandcollapse.ExpandCollapseView;

import app.detail.adapter.FeedItem;

import app.expandcollapse.ExpandCollapseUiModel;

public final class ExpandCollapseBinding4 extends ExpandCollapseBinding3 {
  public long pendingFlags = -1;

  public ExpandCollapseBinding4(DataBindingComponent _bindingComponent,
      View view) {
    // 1 slot: the root is the bound view itself, so no id map is passed.
    this(_bindingComponent, view, mapBindings(_bindingComponent, view, 1, null, null));
  }

  private ExpandCollapseBinding4(DataBindingComponent _bindingComponent,
      View view, Object[] bindings) {
    super(_bindingComponent, view, (ExpandCollapseView) bindings[0]);
    this.expandView.setTag(null);
    setRootTag(view);
    invalidateAll();
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags;
    synchronized(this) {
        dirtyFlags = this.pendingFlags;
        this.pendingFlags = 0L;
    }
    FeedItem.DetailTermsAndServices model = this.model;
    long modelFlags = dirtyFlags & 3L;
    // With a null item the view still gets setData(null) instead of being skipped.
    ExpandCollapseUiModel modelData = modelFlags != 0L && model != null ? model.getModel() : null;
    if (modelFlags != 0L) {
            this.expandView.setData(modelData);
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
      pendingFlags = 2L;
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
    switch(variableId) {
        case 24 :
            // The item is stored and bit 1 set; the view itself is only updated on the next
            // executeBindings, not here.
            this.model = (FeedItem.DetailTermsAndServices) variable;
            synchronized(this) {
              pendingFlags |= 1L;
            }
            notifyPropertyChanged(24);
            requestRebind();
            return true;
        default: {
            return false;
        }
    }
    }

  }
