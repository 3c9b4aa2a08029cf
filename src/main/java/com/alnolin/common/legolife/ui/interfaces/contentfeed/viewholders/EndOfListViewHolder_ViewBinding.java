/*
 * Binds the two footer views of an EndOfListViewHolder by id, throwing an exception if either is
 * missing or of the wrong type; unbind clears them and throws IllegalStateException on a second
 * call.
 */
package com.alnolin.common.legolife.ui.interfaces.contentfeed.viewholders;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alnolin.common.legolife.R;
import com.alnolin.common.legolife.ui.animations.BrickLoadingAnimationView;

public class EndOfListViewHolder_ViewBinding implements Unbinder {
  private EndOfListViewHolder target;

  public EndOfListViewHolder_ViewBinding(EndOfListViewHolder target, View source) {
    this.target = target;

    target._brickLoadingAnimationView = Utils.findRequiredViewAsType(source, R.id.brick_loader, "field \'_brickLoadingAnimationView\'", BrickLoadingAnimationView.class);
    target._resultNotFoundLayout = Utils.findRequiredViewAsType(source, R.id.result_not_found_layout, "field \'_resultNotFoundLayout\'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    EndOfListViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields is what lets a repeated unbind detect itself.
    this.target = null;

    target._brickLoadingAnimationView = null;
    target._resultNotFoundLayout = null;
  }
}
