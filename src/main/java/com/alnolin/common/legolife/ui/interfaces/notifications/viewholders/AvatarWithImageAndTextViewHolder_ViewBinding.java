/*
 * Connects AvatarWithImageAndTextViewHolder's fields and its click handler to views found under
 * the row's root view. The superclass binding fills the decoration fields first. unbind clears the
 * subclass fields and the click listener, then calls the superclass unbind to clear the decoration
 * fields.
 */
package com.alnolin.common.legolife.ui.interfaces.notifications.viewholders;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alnolin.common.legolife.R;

public class AvatarWithImageAndTextViewHolder_ViewBinding extends BaseDecorationViewHolder_ViewBinding {
  private AvatarWithImageAndTextViewHolder target;

  private View containerView;

  public AvatarWithImageAndTextViewHolder_ViewBinding(final AvatarWithImageAndTextViewHolder target,
      View source) {
    super(target, source);

    this.target = target;

    // findRequiredView throws if the id is missing from the layout. The quoted description names
    // the field in that error.
    target.avatarFrame = Utils.findRequiredView(source, R.id.notifications_item_avatar_view_frame, "field 'avatarFrame'");
    target.avatarImage = Utils.findRequiredViewAsType(source, R.id.notification_item_avatar_view, "field 'avatarImage'", ImageView.class);
    target.avatarPin = Utils.findRequiredView(source, R.id.notification_item_avatar_pin, "field 'avatarPin'");
    target.multipleActionIcon = Utils.findRequiredViewAsType(source, R.id.notification_item_multiple_action_icon, "field 'multipleActionIcon'", ImageView.class);
    target.itemDescription = Utils.findRequiredViewAsType(source, R.id.notification_item_description, "field 'itemDescription'", TextView.class);
    target.thumbnailImage = Utils.findRequiredViewAsType(source, R.id.notification_item_image, "field 'thumbnailImage'", ImageView.class);
    // The description names the method this view feeds, so a missing container reports which click
    // handler could not be wired.
    containerView = Utils.findRequiredView(source, R.id.decoration_item_container, "method 'onItemClicked'");
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so a double tap does
    // not open the details twice.
    containerView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View clickedView) {
        target.onItemClicked(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    final AvatarWithImageAndTextViewHolder target = this.target;
    // A second unbind on the same binding throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.avatarFrame = null;
    target.avatarImage = null;
    target.avatarPin = null;
    target.multipleActionIcon = null;
    target.itemDescription = null;
    target.thumbnailImage = null;

    containerView.setOnClickListener(null);
    containerView = null;

    // Called last, so the decoration fields are cleared after this class's own fields. The
    // superclass unbind throws on its own second call as well.
    super.unbind();
  }
}
