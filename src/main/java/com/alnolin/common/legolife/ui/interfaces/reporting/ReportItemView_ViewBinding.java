/*
 * Binds the typed view fields of a ReportItemView to children of a source view by id, and clears
 * them again in unbind. The text and icon must exist, while the background, pin and shadow may be
 * absent, in which case those fields stay null.
 */
package com.alnolin.common.legolife.ui.interfaces.reporting;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.alnolin.common.legolife.R;

public class ReportItemView_ViewBinding implements Unbinder {
  private ReportItemView target;

  public ReportItemView_ViewBinding(ReportItemView target, View source) {
    this.target = target;

    target.reportItemText = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.report_item_text, "field 'reportItemText'", TextView.class);
    target.reportItemIcon = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.report_item_icon, "field 'reportItemIcon'", ImageView.class);
    // Optional lookups return null instead of throwing when the id is not in the layout, so
    // layouts without the decoration views still bind.
    target.itemBackground = butterknife.internal.Utils.findOptionalViewAsType(source, R.id.decoration_item_background, "field 'itemBackground'", ImageView.class);
    target.decoPin = butterknife.internal.Utils.findOptionalViewAsType(source, R.id.decoration_item_pin, "field 'decoPin'", ImageView.class);
    // The shadow is fetched without a type check, so a view of any type with this id is accepted.
    target.itemShadow = source.findViewById(R.id.decoration_item_shadow);
  }

  @Override
  public void unbind() {
    ReportItemView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.reportItemText = null;
    target.reportItemIcon = null;
    target.itemBackground = null;
    target.decoPin = null;
    target.itemShadow = null;
  }
}
