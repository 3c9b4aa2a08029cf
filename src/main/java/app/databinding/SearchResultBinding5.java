package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.ui.binding.BindingAdapters;
import com.alnolin.common.legolife.R;
import com.alnolin.common.legolife.feature.search.SearchItem;

/**
 * Binds a search section title: a label and an optional count shown beside it.
 */
public final class SearchResultBinding5 extends TwoTextBinding3 {
  /**
   * Bit 0x1 is the view model and 0x2 the full rebind from invalidateAll(). -1L keeps all bits set until the
   * constructor calls invalidateAll().
   */
  public long mDirtyFlags = -1L;

  public SearchResultBinding5(DataBindingComponent bindingComponent, View root) {
    // Array of 3 with no id map: root is slot 0, subtitle slot 1, trailing text slot 2.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, null));
  }

  private SearchResultBinding5(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, (TextView) bindings[2] /* trailingTextView */, (TextView) bindings[1] /* subtitleTextView */ );
    this.subtitleView.setTag(null);
    ((ConstraintLayout) bindings[0]).setTag(null);
    this.titleView.setTag(null);
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
      return false;
    }
  }

  @Override
  public final boolean setVariable(int variableId, Object variable) {
    // Only id 24 is accepted. A value that is not a SearchItem.Title throws ClassCastException.
    switch(variableId) {
      case 24 :
        setViewModel((SearchItem.Title) variable);
        return true;
    }
    return false;
  }

  @Override
  public final void setViewModel(SearchItem.Title ViewModel) {
    // The view model is stored before bit 0x1 is set, so executeBindings() reads the new value.
    this.viewModel = ViewModel;
    synchronized(this) {
        mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(24);
    super.requestRebind();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    // Snapshot and clear the flags under the lock, so a setter running during executeBindings() is not lost.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    SearchItem.Title viewModel = this.viewModel;
    boolean viewModelIsCountVisible = false;
    // label is an int and goes to setText(int), so it is a string resource id, not text.
    int viewModelLabel = 0;
    java.lang.String viewModelCountText = null;
    java.lang.String javaLangStringSpaceViewModelCountText = null;

    if ((dirtyFlags & 0x3L) != 0) {



      // A null view model leaves visibility false, label 0 and the count text null.
      if (viewModel != null) {
        // read viewModel.isCountVisible
        viewModelIsCountVisible = viewModel.isCountVisible();
        // read viewModel.label
        viewModelLabel = viewModel.getLabel();
        // read viewModel.countText
        viewModelCountText = viewModel.getCountText();
      }
    if((dirtyFlags & 0x3L) != 0) {

            // read "(" + (viewModel.countText) + ")"
        javaLangStringSpaceViewModelCountText = androidx.activity.g_2.d("(", viewModelCountText) + ")";
    }
    }
    if ((dirtyFlags & 0x3L) != 0) {

      TextViewBindingAdapter.setText(this.subtitleView, javaLangStringSpaceViewModelCountText);
      // Visibility follows isCountVisible alone, whatever the count text holds.
      BindingAdapters.setVisibleOrGone(this.subtitleView, viewModelIsCountVisible);
      this.titleView.setText(viewModelLabel);
    }
  }
}
