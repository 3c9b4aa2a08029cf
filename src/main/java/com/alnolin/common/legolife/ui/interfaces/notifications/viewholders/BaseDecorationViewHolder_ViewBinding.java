/*
 * Looks up the three decoration views of BaseDecorationViewHolder in the row's root view and
 * assigns them to its fields. unbind sets those fields back to null once. Subclass bindings extend
 * this class and call its constructor first and its unbind last.
 */
package com.alnolin.common.legolife.ui.interfaces.notifications.viewholders;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alnolin.common.legolife.R;

public class BaseDecorationViewHolder_ViewBinding implements Unbinder {
  private BaseDecorationViewHolder target;

  public BaseDecorationViewHolder_ViewBinding(BaseDecorationViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the layout, and the typed lookups also check
    // the view's class.
    target.itemDecoration = Utils.findRequiredViewAsType(source, R.id.decoration_item_pin, "field 'itemDecoration'", ImageView.class);
    target.itemBackground = Utils.findRequiredViewAsType(source, R.id.decoration_item_background, "field 'itemBackground'", ImageView.class);
    target.itemShadow = Utils.findRequiredView(source, R.id.decoration_item_shadow, "field 'itemShadow'");
  }

  @Override
  public void unbind() {
    BaseDecorationViewHolder target = this.target;
    // Guards against a second unbind, which would otherwise silently clear fields that may already
    // be null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemDecoration = null;
    target.itemBackground = null;
    target.itemShadow = null;
  }
}
