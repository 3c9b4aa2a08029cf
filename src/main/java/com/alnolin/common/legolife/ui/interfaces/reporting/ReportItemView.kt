/*
 * A text view shows one report reason chosen by its reasonIndex XML attribute. The reason comes
 * from ReportReason for albums or CompactReportReason for comments. The view highlights itself
 * when the selected index matches its own.
 */
package com.alnolin.common.legolife.ui.interfaces.reporting

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import com.alnolin.common.legolife.R
import app.reporting.CompactReportReason
import app.reporting.ReportReason
import app.ui.getDrawableResource

@SuppressLint("Recycle")
public class ReportItemView(context: Context, attrs: AttributeSet?) :
    AppCompatTextView(context, attrs, 0) {

  /**
   * Read once from XML; it defaults to 0 when the attribute is absent.
   */
  private val reasonIndex: Int

  init {
    val attributesArray = context.obtainStyledAttributes(attrs, R.styleable.ReportItemView, 0, 0)
    reasonIndex = attributesArray.getInt(R.styleable.ReportItemView_reasonIndex, 0)
    attributesArray.recycle()

    gravity = Gravity.CENTER_VERTICAL
    val padding = resources.getDimensionPixelSize(R.dimen.content_padding_fixed)
    compoundDrawablePadding = padding
    setPadding(padding, padding, padding, padding)
  }

  public fun setReportItemType(reportItemType: ReportItemType) {
    val reason = when (reportItemType) {
      // Against an enum with 4 values, an index of 4 gives 4 > 4, which is false, so reason is
      // null and the view is hidden.
      ReportItemType.ALBUM -> if (ReportReason.values().size > reasonIndex) {
        ReportReason.values()[reasonIndex]
      } else {
        null
      }
      ReportItemType.COMMENT -> if (CompactReportReason.values().size > reasonIndex) {
        CompactReportReason.values()[reasonIndex]
      } else {
        null
      }
    }
    if (reason != null) {
      setText(reason.getTextResId())
      setCompoundDrawablesWithIntrinsicBounds(
          context.getDrawableResource(reason.getIconResId()),
          null,
          null,
          null
      )
    } else {
      visibility = View.GONE
    }
  }

  public fun setSelectedReason(selectedReasonIndex: Int) {
    // The selected index is compared unchanged with the 0-based reasonIndex.
    if (reasonIndex == selectedReasonIndex) {
      setBackgroundResource(R.drawable.ic_reporting_background_on)
    } else {
      setBackgroundResource(R.drawable.ic_reporting_background_off)
    }
  }
}
