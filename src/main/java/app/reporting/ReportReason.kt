/*
 * Lists the full set of five report reasons with icon and label resources, sharing the
 * ReportReasonDisplay contract with CompactReportReason.
 */
package app.reporting

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.alnolin.common.legolife.R

enum class ReportReason(
    @DrawableRes private val iconResId: Int,
    @StringRes private val textResId: Int
) : ReportReasonDisplay {
    REASON_0(R.drawable.ic_offensive, R.string.reporting_reason_offensive),
    REASON_1(R.drawable.ic_hurtful, R.string.reporting_reason_bullying),
    REASON_2(R.drawable.ic_people, R.string.reporting_reason_people),
    REASON_4(R.drawable.ic_copied_creation, R.string.reporting_reason_copied_creation),
    /**
     * It is declared after REASON_4, so REASON_4 has index 3 and REASON_3 has index 4.
     */
    REASON_3(R.drawable.ic_other, R.string.reporting_reason_other);

    override fun getTextResId(): Int = textResId
    override fun getIconResId(): Int = iconResId
    override fun getIndex(): Int = ordinal
}
