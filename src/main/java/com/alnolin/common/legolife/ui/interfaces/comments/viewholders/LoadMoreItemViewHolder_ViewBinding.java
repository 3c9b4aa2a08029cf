/*
 * Binds LoadMoreItemViewHolder's _progressBar to comments_load_more_item_progress_bar, requiring a
 * ProgressBar under that id; unbind nulls the field and throws IllegalStateException if called
 * again, since target is cleared first.
 */
package com.alnolin.common.legolife.ui.interfaces.comments.viewholders;

import android.view.View;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alnolin.common.legolife.R;

public class LoadMoreItemViewHolder_ViewBinding implements Unbinder {
  private LoadMoreItemViewHolder target;

  public LoadMoreItemViewHolder_ViewBinding(LoadMoreItemViewHolder target, View source) {
    this.target = target;

    target._progressBar = Utils.findRequiredViewAsType(source, R.id.comments_load_more_item_progress_bar, "field '_progressBar'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    LoadMoreItemViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target._progressBar = null;
  }
}
