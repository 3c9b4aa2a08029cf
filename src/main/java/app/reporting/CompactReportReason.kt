/*
 * Lists a shortened set of three report reasons. Each pairs an icon with a label resource and is
 * exposed through ReportReasonDisplay.
 */
package app.reporting

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.alnolin.common.legolife.R

enum class CompactReportReason(
    @DrawableRes private val iconResId: Int,
    @StringRes private val textResId: Int
) : ReportReasonDisplay {
    REASON_0(R.drawable.ic_offensive, R.string.reporting_reason_offensive),
    REASON_1(R.drawable.ic_hurtful, R.string.reporting_reason_bullying),
    REASON_2(R.drawable.ic_other, R.string.reporting_reason_other);

    override fun getTextResId(): Int = textResId
    override fun getIconResId(): Int = iconResId
    /**
     * The index is the entry's declaration position, so reordering the entries changes it.
     */
    override fun getIndex(): Int = ordinal
}
