/*
 * Shows one report reason as a padded text row with its title and a leading icon, and switches its
 * background to mark whether it is the selected reason. The reason is picked by an integer variant
 * read once from the XML attributes. setReportItemType uses that variant as an index into the
 * album or comment reason values, and setSelectedReason compares the same variant with a chosen
 * index.
 */
package com.alnolin.common.legolife.ui.interfaces.reporting

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import androidx.appcompat.widget.AppCompatTextView

import com.alnolin.common.legolife.R

import app.core.client.main.Styleable
import app.core.client.main.ui.interfaces.reporting.CommentReportReason
import app.core.client.main.ui.interfaces.reporting.ReportReason
import app.core.client.main.ui.interfaces.reporting.SetReportReason
import app.extensions.android.getDrawableCompat

@SuppressLint("Recycle")
class ReportItemViewRedesigned(
    context: Context,
    attrs: AttributeSet?
) : AppCompatTextView(context, attrs, 0) {

    /**
     * Serves both as the index into the reason values and as the value matched against the
     * selected reason; it stays 0 when the attribute is absent.
     */
    private var variant: Int = 0
    init {
        context.obtainStyledAttributes(attrs, Styleable.ReportItemViewRedesigned, 0, 0).apply {
            // Reads the first attribute of the styleable array, defaulting to 0.
            variant = getInt(0, 0)
            recycle()
        }
        gravity = Gravity.CENTER_VERTICAL
        val contentPadding = context.resources.getDimensionPixelSize(R.dimen.content_padding_fixed)
        compoundDrawablePadding = contentPadding
        setPadding(contentPadding, contentPadding, contentPadding, contentPadding)
    }

    fun setReportItemType(reportItemType: ReportItemType) {
        // The variant must be a valid index for the chosen enum's values, or the lookup throws an
        // index-out-of-bounds error.
        val reason: ReportReason = when (reportItemType) {
            ReportItemType.ALBUM ->
                SetReportReason.values()[variant]

            ReportItemType.COMMENT ->
                CommentReportReason.values()[variant]
        }
        setText(reason.titleRes())
        setCompoundDrawablesWithIntrinsicBounds(getDrawableCompat(context, reason.iconRes()), null, null, null)
    }

    /**
     * For example, with variant 2, calling this with 2 shows the on background and any other value
     * shows the off background.
     */
    fun setSelectedReason(reason: Int) {
        if (variant == reason) {
            setBackgroundResource(R.drawable.ic_reporting_background_on)
        } else {
            setBackgroundResource(R.drawable.ic_reporting_background_off)
        }
    }
}
