/*
 * Connects the footer's load-more button to its view holder. The constructor looks the view up
 * once, assigns it to the holder's button field and attaches a debouncing click listener that
 * calls the holder's onClick. unbind reverses both steps and may run only once.
 */
package com.alnolin.common.legolife.ui.interfaces.contentfeeddetails.comments.viewholders;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alnolin.common.legolife.R;

public class CommentsFooterViewHolder_ViewBinding implements Unbinder {
  private CommentsFooterViewHolder target;

  private View loadMoreView;

  public CommentsFooterViewHolder_ViewBinding(final CommentsFooterViewHolder target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.comments_load_more, "field '_commentsLoadMoreButton' and method 'onClick'");
    target._commentsLoadMoreButton = Utils.c(view, R.id.comments_load_more, "field '_commentsLoadMoreButton'", Button.class);
    // The view is kept here so unbind can still detach the listener after the target reference is
    // cleared.
    loadMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    CommentsFooterViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind call hit the check above and throw.
    this.target = null;

    target._commentsLoadMoreButton = null;

    loadMoreView.setOnClickListener(null);
    loadMoreView = null;
  }
}
