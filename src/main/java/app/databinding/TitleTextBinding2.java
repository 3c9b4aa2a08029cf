/*
 * Binds a FeedItem.PollQuestion to one text view: the question becomes its text, and the group
 * color's primary string drives both its text color and its background through BindingAdapters.
 * setVariable stores the model and sets bit 0x1. executeBindings takes and clears the flags, reads
 * the model and its group color with null checks, and applies all three updates when either bit is
 * set.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.detail.adapter.FeedItem;
import com.alnolin.common.legolife.R;
import app.group.GroupColor;
import app.ui.binding.BindingAdapters;

public final class TitleTextBinding2 extends ViewModelBaseBinding {
  /**
   * Bit 0x1 marks a new view model and 0x2 the full rebind from invalidateAll(). -1L keeps every bit set until
   * the constructor calls invalidateAll().
   */
  public long mDirtyFlags = -1L;

  public final TextView textView;

  public TitleTextBinding2(DataBindingComponent bindingComponent, View root) {
    // No id table is passed, so both slots come from tags: slot 0 is the root layout and slot 1
    // the text view.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, null));
  }

  private TitleTextBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(root, bindingComponent);
    ((ConstraintLayout) bindings[0]).setTag(null);
    this.textView = (TextView) bindings[1];
    this.textView.setTag(null);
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
    switch(variableId) {
      case 24 :
        // Id 24 is handled inline rather than through a setter. A non-null value that is not a
        // FeedItem.PollQuestion throws ClassCastException, and other ids return false.
        this.mViewModel = (FeedItem.PollQuestion) variable;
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
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    FeedItem.PollQuestion viewModel = mViewModel;
    java.lang.String viewModelQuestion = null;
    java.lang.String viewModelGroupColorPrimary = null;
    GroupColor viewModelGroupColor = null;

    if ((dirtyFlags & 0x3L) != 0) {



      // A null model leaves the question and color null; a null groupColor leaves primary null
      // even though the question is still read.
      if (viewModel != null) {
        // read viewModel.question
        viewModelQuestion = viewModel.getQuestion();
        // read viewModel.groupColor
        viewModelGroupColor = viewModel.getGroupColor();
      }


      if (viewModelGroupColor != null) {
        // read viewModel.groupColor.primary
        viewModelGroupColorPrimary = viewModelGroupColor.getPrimary();
      }
    }
    // Mask 0x3 covers both bits, so a new model (0x1) or invalidateAll (0x2) reruns all three
    // calls.
    if ((dirtyFlags & 0x3L) != 0) {

      TextViewBindingAdapter.setText(this.textView, viewModelQuestion);
      BindingAdapters.setTextColorForBackground(this.textView, viewModelGroupColorPrimary);
      // The same primary string, possibly null, feeds both the text color and the background.
      BindingAdapters.setBackgroundColorHex(this.textView, viewModelGroupColorPrimary);
    }
  }
}
