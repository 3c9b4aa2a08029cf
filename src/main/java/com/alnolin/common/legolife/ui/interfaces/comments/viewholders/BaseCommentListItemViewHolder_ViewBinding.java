/*
 * Connects five views of a comment row to BaseCommentListItemViewHolder by id: display name,
 * avatar frame, avatar image, comment text and moderation label. findRequiredViewAsType fails when
 * a view is absent or of the wrong type, so the row layout must contain all five ids with the
 * matching widget classes. unbind sets every one of these fields back to null and, because target
 * is cleared on the first call, throws IllegalStateException on any later call.
 */
package com.alnolin.common.legolife.ui.interfaces.comments.viewholders;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alnolin.common.legolife.R;

public class BaseCommentListItemViewHolder_ViewBinding implements Unbinder {
  private BaseCommentListItemViewHolder target;

  public BaseCommentListItemViewHolder_ViewBinding(BaseCommentListItemViewHolder target,
      View source) {
    this.target = target;

    target._authorDisplayNameTextView = Utils.findRequiredViewAsType(source, R.id.comments_comment_list_item_author_display_name, "field '_authorDisplayNameTextView'", TextView.class);
    target._authorAvatarFrameImageView = Utils.findRequiredViewAsType(source, R.id.comments_comment_list_item_author_avatar_frame, "field '_authorAvatarFrameImageView'", ImageView.class);
    target._authorAvatarImageView = Utils.findRequiredViewAsType(source, R.id.comments_comment_list_item_author_avatar, "field '_authorAvatarImageView'", ImageView.class);
    target._commentTextView = Utils.findRequiredViewAsType(source, R.id.comments_comment_list_item_comment, "field '_commentTextView'", TextView.class);
    target._moderationStatusTextView = Utils.findRequiredViewAsType(source, R.id.comments_comment_list_item_moderation_status, "field '_moderationStatusTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    BaseCommentListItemViewHolder target = this.target;
    // Guards against a double unbind; the check relies on target being nulled just after it.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target._authorDisplayNameTextView = null;
    target._authorAvatarFrameImageView = null;
    target._authorAvatarImageView = null;
    target._commentTextView = null;
    target._moderationStatusTextView = null;
  }
}
