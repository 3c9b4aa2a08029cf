/*
 * Looks up the date label in the row's root view for DateSectionViewHolder and releases it on
 * unbind.
 */
package com.alnolin.common.legolife.ui.interfaces.notifications.viewholders;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alnolin.common.legolife.R;

public class DateSectionViewHolder_ViewBinding implements Unbinder {
  private DateSectionViewHolder target;

  public DateSectionViewHolder_ViewBinding(DateSectionViewHolder target, View source) {
    this.target = target;

    target.dateText = Utils.findRequiredViewAsType(source, R.id.activity_date_separator_text, "field 'dateText'", TextView.class);
  }

  @Override
  public void unbind() {
    DateSectionViewHolder target = this.target;
    // A second unbind throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dateText = null;
  }
}
