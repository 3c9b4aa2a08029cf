/*
 * Holds the same view set as EditorialDetailBinding8 but leaves binding of a
 * ChallengeDetailViewModel to a subclass through setState. The number of observable fields the
 * base class tracks comes from the subclass through _localFieldCount.
 */
package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.challenge.detail.ChallengeDetailViewModel;
import com.alnolin.common.legolife.feature.detail.common.view.EditorialDetailHeaderView;
import com.alnolin.common.legolife.ui.animations.BrickLoadingAnimationView;

public abstract class EditorialDetailListBinding extends ViewDataBinding {
  public static final int INITIAL_VALUE;

  public final ConstraintLayout container;

  public final EditorialDetailHeaderView header;

  public final RecyclerView contentList;

  public final BrickLoadingAnimationView loadingView;

  public final RecyclerView relatedList;

  public final BrickLoadingAnimationView loadingOverlay;

  /**
   * Not assigned anywhere in this class, so it is null until set elsewhere.
   */
  public ChallengeDetailViewModel mState;

  static {
    INITIAL_VALUE = 0;
  }

  public EditorialDetailListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout container, EditorialDetailHeaderView header, RecyclerView contentList,
      BrickLoadingAnimationView loadingView, RecyclerView relatedList,
      BrickLoadingAnimationView loadingOverlay) {
    // Forwarded unchanged, so the subclass's count must match the observable fields it actually
    // registers.
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.header = header;
    this.contentList = contentList;
    this.loadingView = loadingView;
    this.relatedList = relatedList;
    this.loadingOverlay = loadingOverlay;
  }

  public abstract void setState(ChallengeDetailViewModel state);
}
