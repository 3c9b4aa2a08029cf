/*
 * Abstract binding that keeps one expand-collapse view and a terms-and-services feed item as its
 * model. No setter is declared and no observable slot is reserved, so the model can only be
 * written directly.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.alnolin.common.legolife.feature.expandcollapse.ExpandCollapseView;

import app.detail.adapter.FeedItem;

public abstract class ExpandCollapseBinding3 extends ViewDataBinding {
  public static final int DEFAULT;

  @NonNull
  public final ExpandCollapseView  expandView;

  public FeedItem.DetailTermsAndServices model;

  static {
    DEFAULT = 0;
  }

  public ExpandCollapseBinding3(Object _bindingComponent, View _root,
      ExpandCollapseView expandView) {
    super(_bindingComponent, _root, 0);
    this.expandView = expandView;
  }
}
