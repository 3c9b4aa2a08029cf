/*
 * Abstract binding for an editorial detail screen. It keeps typed references to a header view, two
 * RecyclerViews, two brick loading animations and the root layout, plus a public slot for a
 * product detail view model. Subclasses supply setEditorial and the binding logic; the constructor
 * only forwards the observable field count and stores the views.
 */
package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.alnolin.common.legolife.feature.detail.common.view.EditorialDetailHeaderView;
import com.alnolin.common.legolife.ui.animations.BrickLoadingAnimationView;
import product.detail.ProductDetailViewModel;

public abstract class EditorialDetailBinding12 extends ViewDataBinding {
  public final ConstraintLayout root;

  public final EditorialDetailHeaderView header;

  public final RecyclerView contentList;

  public final BrickLoadingAnimationView contentLoader;

  public final RecyclerView relatedList;

  public final BrickLoadingAnimationView relatedLoader;

  public ProductDetailViewModel mEditorial;

  public EditorialDetailBinding12(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout root, EditorialDetailHeaderView header, RecyclerView contentList,
      BrickLoadingAnimationView contentLoader, RecyclerView relatedList,
      BrickLoadingAnimationView relatedLoader) {
    // The local field count tells the base class how many observable fields a subclass may watch.
    super(_bindingComponent, _root, _localFieldCount);
    this.root = root;
    this.header = header;
    this.contentList = contentList;
    this.contentLoader = contentLoader;
    this.relatedList = relatedList;
    this.relatedLoader = relatedLoader;
  }

  public abstract void setEditorial(ProductDetailViewModel editorial);
}
