/*
 * Binds an expand/collapse section, from a layout with several root views, to a view model that
 * exposes LiveData for the UI model, the row count, a force-count-row switch and the expanded
 * state. Each observed LiveData owns one local field id (0 to 4) and one dirty bit. onFieldChange
 * sends a change to the matching handler, which sets that bit, and setViewModel sets the
 * view-model bit. executeBindings takes a snapshot of the bits. For each mask that matches, it
 * re-reads and re-registers only that LiveData, then updates only the views that depend on it.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.ui.binding.BindingAdapters;
import com.alnolin.common.legolife.R;
import app.expandcollapse.ExpandCollapseUiModel;
import app.expandcollapse.ExpandCollapseViewModel;
import app.expandcollapse.HasTitlePredicate;
import app.data.model.TextValue;
import androidx.databinding.adapters.TextViewBindingAdapter;

public final class CharactersTabBinding extends GuidelineBinding {
  // 0x1-0x10: observed LiveData fields, 0x20: view model, 0x40: full rebind
  public long dirtyFlags = -1L;

  /**
   * Nine slots, all found by layout tags because no id map is given; the array covers every root
   * view of the layout.
   */
  public CharactersTabBinding(DataBindingComponent bindingComponent, View[] root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, null, null));
  }

  private CharactersTabBinding(DataBindingComponent bindingComponent, View[] root, Object[] bindings) {
    super(bindingComponent, root[0],
        (ImageView) bindings[8],
        (ConstraintLayout) bindings[6],
        (TextView) bindings[4],
        (TextView) bindings[5],
        (Guideline) bindings[1],
        (Guideline) bindings[0],
        (View) bindings[2],
        (TextView) bindings[7],
        (TextView) bindings[3]
        );
    this.imageView.setTag(null);
    this.rootLayout.setTag(null);
    this.titleView.setTag(null);
    this.subtitleView.setTag(null);
    this.startGuideline.setTag(null);
    this.endGuideline.setTag(null);
    this.dividerView.setTag(null);
    this.countView.setTag(null);
    this.captionView.setTag(null);
    // Tags each root view with this binding, which is the multi-root form of the single-root tag.
    setRootTag(root);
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
      // Setting 0x40 makes every mask in executeBindings match, so all LiveData are re-read and
      // all views are updated.
      dirtyFlags = 0x40L;
    }
    requestRebind();
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // The case numbers must match the local field ids passed to updateLiveDataRegistration in
    // executeBindings; any other id is reported as not handled.
    switch (localFieldId) {
      case 0 :
        return onChangeViewModelUiModel((LiveData<ExpandCollapseUiModel>) object, fieldId);
      case 1 :
        return onChangeViewModelHasTitle((LiveData<Boolean>) object, fieldId);
      case 2 :
        return onChangeViewModelRowCount((LiveData<Integer>) object, fieldId);
      case 3 :
        return onChangeViewModelForceCountRow((LiveData<Boolean>) object, fieldId);
      case 4 :
        return onChangeViewModelIsExpanded((LiveData<Boolean>) object, fieldId);
    }
    return false;
  }
  // fieldId 0 means any property of the observed value changed
  private boolean onChangeViewModelUiModel(LiveData<ExpandCollapseUiModel> ViewModelUiModel, int fieldId) {
    // Returning true tells the runtime that a rebind is needed, and the bit that is set limits
    // that rebind to the views fed by the UI model.
    if (fieldId == 0) {
      synchronized(this) {
          dirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelHasTitle(LiveData<Boolean> ViewModelHasTitle, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          dirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelRowCount(LiveData<Integer> ViewModelRowCount, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          dirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelForceCountRow(LiveData<Boolean> ViewModelForceCountRow, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          dirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelIsExpanded(LiveData<Boolean> ViewModelIsExpanded, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          dirtyFlags |= 0x10L;
      }
      return true;
    }
    return false;
  }

  @Override
  public final boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    // 26 is the id of the view model variable
    if (26 == variableId) {
      setViewModel((ExpandCollapseViewModel) variable);
    }
    else {
      // For any other id the caller gets false and learns that this layout has no such variable.
      variableSet = false;
    }
    return variableSet;
  }

    @Override
    public final void setViewModel(ExpandCollapseViewModel ViewModel) {
      // The old view model's LiveData stay registered until executeBindings re-registers each slot
      // against the new one.
      this.viewModel = ViewModel;
      synchronized(this) {
          dirtyFlags |= 0x20L;
      }
      // Notifies listeners on this binding that variable 26 changed, then schedules a pass that
      // sees bit 0x20.
      notifyPropertyChanged(26);
      requestRebind();
  }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // The bits are read and cleared under the lock, so a change that arrives during this pass
        // sets fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ExpandCollapseViewModel viewModel = this.viewModel;
        Boolean viewModelIsExpandedValue = null;
        boolean viewModelHasTitleValue;
        int viewModelRowCountValue;
        TextValue viewModelTitle;
        String viewModelDescription;
        boolean rootLayoutVisible;
        String countViewText;

        // 0x7f covers all seven bits. Each inner mask adds the view-model bit 0x20 and the
        // full-rebind bit 0x40 to one LiveData bit. For example, after only the row count changes
        // the flags are 0x4, so only the 0x64 branch runs and only titleView's line limit is
        // updated. After setViewModel the flags are 0x20 and every branch runs.
        if ((dirtyFlags & 0x7fL) != 0) {

            if ((dirtyFlags & 0x61L) != 0) {
                LiveData viewModelUiModel = (viewModel != null) ? viewModel.getUiModel() : null;
                // With no view model, null is passed and the observer at slot 0 is dropped;
                // otherwise the observer moves to the current UI model LiveData.
                updateLiveDataRegistration(0, viewModelUiModel);
                ExpandCollapseUiModel viewModelUiModelValue = (viewModelUiModel != null) ? (ExpandCollapseUiModel) viewModelUiModel.getValue() : null;
                if (viewModelUiModelValue != null) {
                    viewModelDescription = viewModelUiModelValue.getDescription();
                    viewModelTitle = viewModelUiModelValue.getTitle();
                }
                else {
                    // With no UI model value, title and description become null, which clears the
                    // texts below.
                    viewModelTitle = null;
                    viewModelDescription = null;
                }
            }
            else {
                // This default is never applied to a view, because each view update at the end is
                // guarded by the same mask as the branch that computes its value.
                viewModelTitle = null;
                viewModelDescription = null;
            }

            if ((dirtyFlags & 0x62L) != 0) {
                // Each pass through this branch builds a new mapped LiveData, which replaces the
                // registration at slot 1. Its value comes from the predicate applied to the UI
                // model, and a null value unboxes to false, which hides the caption.
                LiveData viewModelHasTitle = (viewModel != null) ? androidx.lifecycle.Transformations.map(viewModel.getUiModel(), HasTitlePredicate.INSTANCE) : null;
                updateLiveDataRegistration(1, viewModelHasTitle);
                viewModelHasTitleValue = ViewDataBinding.safeUnbox((viewModelHasTitle != null) ? (Boolean) viewModelHasTitle.getValue() : null);
            }
            else {
                viewModelHasTitleValue = false;
            }

            if ((dirtyFlags & 0x64L) != 0) {
                LiveData viewModelRowCount = (viewModel != null) ? viewModel.getRowCount() : null;
                updateLiveDataRegistration(2, viewModelRowCount);
                // A missing view model or a missing value unboxes to 0, which is then passed to
                // setMaxLines.
                viewModelRowCountValue = ViewDataBinding.safeUnbox((viewModelRowCount != null) ? (Integer) viewModelRowCount.getValue() : null);
            }
            else {
                viewModelRowCountValue = 0;
            }

            if ((dirtyFlags & 0x68L) != 0) {
                LiveData viewModelForceCountRow = (viewModel != null) ? viewModel.getForceCountRow() : null;
                updateLiveDataRegistration(3, viewModelForceCountRow);
                // The layout is visible exactly when force-count-row is not true. A true value
                // gives false; false or null both unbox to false and are negated to true.
                rootLayoutVisible = ViewDataBinding.safeUnbox(!ViewDataBinding.safeUnbox((viewModelForceCountRow != null) ? (Boolean) viewModelForceCountRow.getValue() : null));
            }
            else {
                rootLayoutVisible = false;
            }

            if ((dirtyFlags & 0x70L) != 0) {
                LiveData viewModelIsExpanded = (viewModel != null) ? viewModel.isExpanded() : null;
                updateLiveDataRegistration(4, viewModelIsExpanded);
                if (viewModelIsExpanded != null) {
                    viewModelIsExpandedValue = (Boolean) viewModelIsExpanded.getValue();
                }
                // A null expanded value counts as collapsed.
                boolean isExpanded = ViewDataBinding.safeUnbox(viewModelIsExpandedValue);
                if((dirtyFlags & 0x70L) != 0) {
                    if(isExpanded) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }

                // When expanded, the count view shows the collapse label; when collapsed, it shows
                // the expand label.
                countViewText = ((isExpanded) ? (countView.getResources().getString(R.string.groupDetail_collapseButtonTitle_charactersTab)) : (countView.getResources().getString(R.string.groupDetail_expandButtonTitle_charactersTab)));
            }
            else {
                viewModelIsExpandedValue = null;
                countViewText = null;
            }
        }
        else {
            // Nothing is dirty, so none of the view updates below run and these values go unused.
            viewModelIsExpandedValue = null;
            countViewText = null;
            viewModelDescription = null;
            viewModelTitle = null;
            viewModelHasTitleValue = false;
            viewModelRowCountValue = 0;
            rootLayoutVisible = false;
        }
        if ((dirtyFlags & 0x70L) != 0) {
            // The boxed value is passed on as is, so the adapter receives null when the expanded
            // state is unknown.
            BindingAdapters.setRotationFlip(this.imageView, viewModelIsExpandedValue);
            TextViewBindingAdapter.setText(this.countView, countViewText);
        }
        if ((dirtyFlags & 0x68L) != 0) {
            BindingAdapters.setVisibleOrGone(this.rootLayout, rootLayoutVisible);
        }
        if ((dirtyFlags & 0x64L) != 0) {
            this.titleView.setMaxLines(viewModelRowCountValue);
        }
        if ((dirtyFlags & 0x61L) != 0) {
            // titleView and subtitleView both receive the description, while captionView gets the
            // TextValue title through the adapter.
            TextViewBindingAdapter.setText(this.titleView, viewModelDescription);
            TextViewBindingAdapter.setText(this.subtitleView, viewModelDescription);
            BindingAdapters.setTextFromModel(this.captionView, viewModelTitle);
        }
        if ((dirtyFlags & 0x62L) != 0) {
            BindingAdapters.setVisibleOrGone(this.captionView, viewModelHasTitleValue);
        }
    }
}
