/*
 * Declares the abstract binding base for the upload group-selection layout. It holds a button,
 * error view, list and loading view, plus a GroupSelectionViewModel variable set through an
 * abstract setter. bind attaches a binding to an already inflated view of that layout.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.alnolin.common.legolife.feature.upload.preview.group.GroupSelectionViewModel;
import com.alnolin.common.legolife.ui.animations.BrickLoadingAnimationView;
import com.alnolin.common.legolife.ui.interfaces.LegoLifeButton;
import com.alnolin.common.legolife.ui.views.LegoLifeErrorView;

public abstract class PreviewGroupListBinding extends ViewDataBinding {

  public static final int DEFAULT_TAG = 0;
  
  public PreviewGroupListBinding(final Object bindingComponent, final View root, final LegoLifeButton button, final LegoLifeErrorView errorView, final RecyclerView recyclerView, final BrickLoadingAnimationView loadingView) {
    // The base tracks four observable fields for subclasses.
    super(bindingComponent, root, 4);
    
    this.button = button;
    this.errorView = errorView;
    this.recyclerView = recyclerView;
    this.loadingView = loadingView;
  }

  public final LegoLifeButton button;
  public final LegoLifeErrorView errorView;
  public GroupSelectionViewModel group;
  public final RecyclerView recyclerView;
  public final BrickLoadingAnimationView loadingView;

  public abstract void setPreviewGroup(final GroupSelectionViewModel group);

    public static PreviewGroupListBinding bind(View view) {
        // Uses the default binding component and the group-selection layout id to build the
        // concrete binding for view.
        return (PreviewGroupListBinding) ViewDataBinding.bind(androidx.databinding.DataBindingUtil.getDefaultComponent(), view, com.alnolin.common.legolife.R.layout.fragment_upload_group_selection);
    }
}
