/*
 * Looks up the header icon view in the row's root view for HeaderViewHolder and clears it on
 * unbind.
 */
package com.alnolin.common.legolife.ui.interfaces.notifications.viewholders;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alnolin.common.legolife.R;

public class HeaderViewHolder_ViewBinding implements Unbinder {
  private HeaderViewHolder target;

  public HeaderViewHolder_ViewBinding(HeaderViewHolder target, View source) {
    this.target = target;

    target.tabletHeaderIcon = Utils.findRequiredViewAsType(source, R.id.tablet_header_icon, "field 'tabletHeaderIcon'", ImageView.class);
  }

  @Override
  public void unbind() {
    HeaderViewHolder target = this.target;
    // A second unbind throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabletHeaderIcon = null;
  }
}
