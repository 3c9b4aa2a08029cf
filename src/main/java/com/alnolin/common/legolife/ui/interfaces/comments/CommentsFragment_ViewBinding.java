/*
 * Binds CommentsFragment's _commentList to the fragment_comment_list view when constructed; unbind
 * clears the field and throws if called a second time, because target is nulled on the first call.
 */
package com.alnolin.common.legolife.ui.interfaces.comments;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alnolin.common.legolife.R;

public class CommentsFragment_ViewBinding implements Unbinder {
  private CommentsFragment target;

  public CommentsFragment_ViewBinding(CommentsFragment target, View source) {
    this.target = target;

    target._commentList = Utils.findRequiredViewAsType(source, R.id.fragment_comment_list, "field '_commentList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    CommentsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target._commentList = null;
  }
}
