/*
 * Abstract binding for a detail screen with a header, two lists each paired with a loading
 * animation, and a competition detail view model. Unlike the other bindings here, it takes its
 * observable slot count from its caller, so the concrete subclass decides how many view model
 * fields it observes.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.alnolin.common.legolife.feature.detail.common.view.EditorialDetailHeaderView;
import com.alnolin.common.legolife.ui.animations.BrickLoadingAnimationView;

import competition.detail.CompetitionDetailViewModel;

public abstract class EditorialDetailBinding14 extends ViewDataBinding {
  public static final int DEFAULT;

  @NonNull
  public final ConstraintLayout  rootLayout;

  @NonNull
  public final EditorialDetailHeaderView  headerView;

  @NonNull
  public final RecyclerView  firstList;

  @NonNull
  public final BrickLoadingAnimationView  firstLoading;

  @NonNull
  public final RecyclerView  secondList;

  @NonNull
  public final BrickLoadingAnimationView  secondLoading;

  /**
   * Set by the subclass through setModel; null until then.
   */
  public CompetitionDetailViewModel model;

  static {
    DEFAULT = 0;
  }

  public EditorialDetailBinding14(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout, EditorialDetailHeaderView headerView, RecyclerView firstList,
      BrickLoadingAnimationView firstLoading, RecyclerView secondList,
      BrickLoadingAnimationView secondLoading) {
    // The parent sizes its table of field listeners from this count, so every local field id the
    // subclass registers must be below it.
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.headerView = headerView;
    this.firstList = firstList;
    this.firstLoading = firstLoading;
    this.secondList = secondList;
    this.secondLoading = secondLoading;
  }

  public abstract void setModel(
      @Nullable CompetitionDetailViewModel model);
}
