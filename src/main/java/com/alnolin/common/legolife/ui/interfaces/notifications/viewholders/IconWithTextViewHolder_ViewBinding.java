/*
 * Binds IconWithTextViewHolder's action icon and description views after the superclass binding
 * fills the decoration fields. unbind clears the two subclass fields first and then the inherited
 * ones.
 */
package com.alnolin.common.legolife.ui.interfaces.notifications.viewholders;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.alnolin.common.legolife.R;

public class IconWithTextViewHolder_ViewBinding extends BaseDecorationViewHolder_ViewBinding {
  private IconWithTextViewHolder target;

  public IconWithTextViewHolder_ViewBinding(IconWithTextViewHolder target, View source) {
    super(target, source);

    this.target = target;

    target.actionIcon = Utils.findRequiredViewAsType(source, R.id.notification_center_unauthenticated_item_icon, "field 'actionIcon'", ImageView.class);
    target.description = Utils.findRequiredViewAsType(source, R.id.notification_center_unauthenticated_item_description, "field 'description'", TextView.class);
  }

  @Override
  public void unbind() {
    IconWithTextViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.actionIcon = null;
    target.description = null;

    // Called last, so the decoration fields are cleared after the subclass fields, and a second
    // call throws from the guard above before reaching it.
    super.unbind();
  }
}
