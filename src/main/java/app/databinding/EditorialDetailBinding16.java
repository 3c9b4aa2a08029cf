/*
 * Binds a CompetitionDetailViewModel to an editorial header, a list and a loading animation. Four
 * LiveData values from the model are each observed through their own local field slot (0 to 3),
 * and a change arrives in onFieldChange, which sets that slot's dirty bit. executeBindings
 * snapshots and clears pendingFlags under the lock, re-reads only the LiveData whose bit, the
 * model bit 16 or the full-rebind bit 32 is set, and then pushes the values into the header and
 * the loading view. setModel, reached directly or through setVariable id 26, swaps the model and
 * marks everything that depends on it dirty.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.BindingAdapters;

import com.alnolin.common.legolife.feature.detail.common.view.EditorialDetailHeaderView;
import com.alnolin.common.legolife.ui.animations.BrickLoadingAnimationView;

import competition.detail.CompetitionDetailViewModel;

import app.group.GroupColor;

import header.HeaderItem;

import app.imageloading.ImageLoader;

import util.AppUtils;

public final class EditorialDetailBinding16 extends EditorialDetailBinding14 {
  public static final SparseIntArray idToIndex;

  static {
    idToIndex = new SparseIntArray();
    // Only the list has an id entry; the loading view and the header fill slots 1 and 2 without
    // one.
    idToIndex.put(com.alnolin.common.legolife.R.id.list, 3);
  }

  public long pendingFlags = -1;

  public EditorialDetailBinding16(DataBindingComponent _bindingComponent,
      View view) {
    // 4 slots: root, loading view, header and list.
    this(_bindingComponent, view, mapBindings(_bindingComponent, view, 4, null, idToIndex));
  }

  private EditorialDetailBinding16(DataBindingComponent _bindingComponent,
      View view, Object[] bindings) {
    // The 4 is the count of observed local fields, one for each LiveData slot registered in
    // executeBindings; the two trailing superclass arguments are null.
    super(_bindingComponent, view, 4, (ConstraintLayout) bindings[0], (EditorialDetailHeaderView) bindings[2], (RecyclerView) bindings[3], (BrickLoadingAnimationView) bindings[1], null, null);
    this.rootLayout.setTag(null);
    this.headerView.setTag(null);
    this.firstLoading.setTag(null);
    setRootTag(view);
    invalidateAll();
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags;
    synchronized(this) {
        // Copying and resetting the flags inside the lock means changes arriving while the views
        // are updated set fresh bits and cause another pass.
        dirtyFlags = this.pendingFlags;
        this.pendingFlags = 0L;
    }
    CompetitionDetailViewModel model = this.model;
    boolean isLoading = false;
    String title;
    ImageLoader imageLoader;
    HeaderItem headerItem;
    String color;
    // bits 1..8 are the observed LiveData fields, 16 is the model variable
    if ((dirtyFlags & 0x3fL) != 0L) {
      if ((dirtyFlags & 0x31L) != 0L) {
        LiveData isLoadingData = model != null ? model.isLoading() : null;
        // Moves slot 0 onto the current LiveData, so its later updates call onFieldChange(0, ...);
        // with a null model the old registration is dropped.
        updateLiveDataRegistration(0, isLoadingData);
        // safeUnbox turns a null Boolean, from a null model or an unset LiveData, into false,
        // which hides the loading view.
        isLoading = safeUnbox(isLoadingData != null ? (Boolean) isLoadingData.getValue() : null);
      }
      if ((dirtyFlags & 0x32L) != 0L) {
        LiveData titleData = model != null ? model.getTitle() : null;
        updateLiveDataRegistration(1, titleData);
        title = titleData != null ? (String) titleData.getValue() : null;
      } else {
        title = null;
      }
      if ((dirtyFlags & 0x34L) != 0L) {
        LiveData headerItemData;
        if (model != null) {
          headerItemData = model.getAlbumIdentifierState();
          // The image loader is a plain getter and is not observed, so it is only re-read when bit
          // 4 or the model bit is set.
          imageLoader = model.getImageLoader();
        } else {
          headerItemData = null;
          imageLoader = null;
        }
        updateLiveDataRegistration(2, headerItemData);
        headerItem = headerItemData != null ? (HeaderItem) headerItemData.getValue() : null;
      } else {
        headerItem = null;
        imageLoader = null;
      }
      if ((dirtyFlags & 0x38L) != 0L) {
        LiveData groupColorData = model != null ? model.getStatus() : null;
        updateLiveDataRegistration(3, groupColorData);
        GroupColor groupColor = groupColorData != null ? (GroupColor) groupColorData.getValue() : null;
        // A null GroupColor yields a null color string, which is still passed to
        // setBackgroundColor.
        color = groupColor != null ? groupColor.getPrimary() : null;
      } else {
        color = null;
      }
    } else {
      color = null;
      title = null;
      headerItem = null;
      imageLoader = null;
    }
    // Views are only touched for dirty bits; a title change leaves the header background and image
    // as they are.
    if ((dirtyFlags & 0x38L) != 0L) {
      this.headerView.setBackgroundColor(color);
    }
    if ((dirtyFlags & 0x32L) != 0L) {
      this.headerView.setTitle(title);
    }
    if ((dirtyFlags & 0x34L) != 0L) {
      AppUtils.bindEditorialHeader(this.headerView, headerItem, imageLoader);
    }
    if ((dirtyFlags & 0x31L) != 0L) {
      BindingAdapters.setVisibleOrGone(this.firstLoading, isLoading);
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
      // 32 is outside every LiveData and model bit but inside every mask in executeBindings,
      // forcing a full pass.
      pendingFlags = 32L;
    }
    requestRebind();
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    boolean changed = false;
    switch (localFieldId) {
      case 0: {
        LiveData isLoading = (LiveData) object;
        // fieldId 0 is the whole-value change a LiveData observer reports; any other id leaves the
        // flags alone and returns false.
        if (fieldId == 0) {
          synchronized(this) {
            pendingFlags |= 1L;
            changed = true;
          }
        }
        return changed;
      }
      case 1: {
        LiveData title = (LiveData) object;
        if (fieldId == 0) {
          synchronized(this) {
            pendingFlags |= 2L;
            changed = true;
          }
        }
        return changed;
      }
      case 2: {
        LiveData headerItem = (LiveData) object;
        if (fieldId == 0) {
          synchronized(this) {
            pendingFlags |= 4L;
            changed = true;
          }
        }
        return changed;
      }
      case 3: {
        LiveData groupColor = (LiveData) object;
        if (fieldId == 0) {
          synchronized(this) {
            pendingFlags |= 8L;
            changed = true;
          }
        }
        return changed;
      }
      default:
        return false;
      }
  }

  @Override
  public final boolean setVariable(int variableId, Object variable) {
    switch(variableId) {
        case 26 :
            setModel((CompetitionDetailViewModel) variable);
            return true;
        default: {
            return false;
        }
    }
    }

  @Override
  public final void setModel(CompetitionDetailViewModel model) {
    // The field is written before the bit is set, so any rebind that sees the bit already reads
    // the new model.
    this.model = model;
    synchronized(this) {
      pendingFlags |= 16L;
    }
    // Tells listeners on this binding that the variable with id 26 changed.
    notifyPropertyChanged(26);
    requestRebind();
  }

  }
