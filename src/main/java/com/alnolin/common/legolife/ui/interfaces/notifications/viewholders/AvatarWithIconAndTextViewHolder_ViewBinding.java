/*
 * Wires AvatarWithIconAndTextViewHolder to its row layout on top of the base holder's bindings.
 * The constructor lets the superclass bind first, then finds the avatar frame, image, pin, action
 * icon and description by id and routes clicks on decoration_item_container to onItemClicked.
 * unbind reverses this by nulling the fields and removing the click listener before it calls the
 * superclass's unbind, and a second call throws IllegalStateException because target is already
 * null.
 */
package com.alnolin.common.legolife.ui.interfaces.notifications.viewholders;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alnolin.common.legolife.R;

public class AvatarWithIconAndTextViewHolder_ViewBinding
        extends BaseDecorationViewHolder_ViewBinding {
  private AvatarWithIconAndTextViewHolder target;
  private View itemContainer;

  public AvatarWithIconAndTextViewHolder_ViewBinding(AvatarWithIconAndTextViewHolder target, View source) {
    super(target, source);

    this.target = target;

    target.avatarFrame = Utils.findRequiredView(source, R.id.notifications_item_avatar_view_frame, "field 'avatarFrame'");
    target.avatarImage = Utils.findRequiredViewAsType(source, R.id.notification_item_avatar_view, "field 'avatarImage'", ImageView.class);

    target.avatarPin = Utils.findRequiredView(source, R.id.notification_item_avatar_pin, "field 'avatarPin'");
    target.multipleActionIcon = Utils.findRequiredViewAsType(source, R.id.notification_item_multiple_action_icon, "field 'multipleActionIcon'", ImageView.class);

    target.itemDescription = Utils.findRequiredViewAsType(source, R.id.notification_item_description, "field 'itemDescription'", TextView.class);

    // source is reused to hold the container view; every field lookup above has already used the
    // root view.
    source = Utils.findRequiredView(source, R.id.decoration_item_container, "method 'onItemClicked'");
    this.itemContainer = source;
    // ButterKnife's debouncing listener ignores a click that follows another too closely, then
    // passes the clicked view to onItemClicked.
    source.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View p0) {
        target.onItemClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AvatarWithIconAndTextViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    this.target = null;

    target.avatarFrame = null;
    target.avatarImage = null;
    target.avatarPin = null;
    target.multipleActionIcon = null;
    target.itemDescription = null;

    // Removing the listener drops the anonymous class that holds target. super.unbind runs last,
    // after this class's own fields are cleared.
    this.itemContainer.setOnClickListener(null);
    this.itemContainer = null;

    super.unbind();
  }
}
