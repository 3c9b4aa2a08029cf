/*
 * Declares the abstract binding base for the search layout, holding its eight views and a
 * SearchViewModel variable set through an abstract setter. Two getters return the empty container
 * and the search bar under other names.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.alnolin.common.legolife.feature.search.SearchViewModel;
import com.alnolin.common.legolife.ui.animations.BrickLoadingAnimationView;
import com.alnolin.common.legolife.ui.views.LegoLifeErrorView;

public abstract class SearchBinding2 extends ViewDataBinding {

  public static final int DEFAULT_TAG = 0;
  
  public SearchBinding2(final Object bindingComponent, final View root, final LegoLifeErrorView errorView, final RecyclerView resultsList, final ConstraintLayout searchBar, final View divider, final ConstraintLayout emptyContainer, final EditText searchInput, final ImageView clearButton, final BrickLoadingAnimationView loadingView) {
    // Six observable fields are tracked for subclasses.
    super(bindingComponent, root, 6);
    
    // Constructor arguments map one to one onto the fields of the same names.
    this.errorView = errorView;
    this.resultsList = resultsList;
    this.searchBar = searchBar;
    this.divider = divider;
    this.emptyContainer = emptyContainer;
    this.searchInput = searchInput;
    this.clearButton = clearButton;
    this.loadingView = loadingView;
  }

  public final LegoLifeErrorView errorView;
  public final RecyclerView resultsList;
  public SearchViewModel viewModel;
  public final ConstraintLayout searchBar;
  public final View divider;
  public final ConstraintLayout emptyContainer;
  public final EditText searchInput;
  public final ImageView clearButton;
  public final BrickLoadingAnimationView loadingView;

  public abstract void setSearchState(final SearchViewModel viewModel);


  public ConstraintLayout getContentLayout() {
    // Callers asking for the content layout get the emptyContainer reference itself.
    return this.emptyContainer;
  }

  public ConstraintLayout getSearchLayout() {
    // Returns the searchBar reference under a second name.
    return this.searchBar;
  }
}
