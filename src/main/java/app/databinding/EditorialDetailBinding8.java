/*
 * Exposes a detail screen with a header, content and related lists and two loading animations, and
 * leaves binding of an ArticleDetailViewModel to a subclass through setState. The subclass also
 * chooses how many observable fields the base class tracks, passing that count in as
 * _localFieldCount.
 */
package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.injection.ArticleDetailViewModel;
import com.alnolin.common.legolife.feature.detail.common.view.EditorialDetailHeaderView;
import com.alnolin.common.legolife.ui.animations.BrickLoadingAnimationView;

public abstract class EditorialDetailBinding8 extends ViewDataBinding {
  public static final int INITIAL_VALUE;

  public final ConstraintLayout container;

  public final EditorialDetailHeaderView header;

  public final RecyclerView contentList;

  public final BrickLoadingAnimationView loadingView;

  public final RecyclerView relatedList;

  public final BrickLoadingAnimationView loadingOverlay;

  /**
   * This class never writes mState; it stays null until assigned elsewhere.
   */
  public ArticleDetailViewModel mState;

  static {
    INITIAL_VALUE = 0;
  }

  public EditorialDetailBinding8(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout container, EditorialDetailHeaderView header, RecyclerView contentList,
      BrickLoadingAnimationView loadingView, RecyclerView relatedList,
      BrickLoadingAnimationView loadingOverlay) {
    // The count goes straight to the base class unchanged, so it must cover every observable field
    // the subclass registers.
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.header = header;
    this.contentList = contentList;
    this.loadingView = loadingView;
    this.relatedList = relatedList;
    this.loadingOverlay = loadingOverlay;
  }

  public abstract void setState(ArticleDetailViewModel state);
}
