/*
 * Holds one flag's row data. The colour is fixed at construction from the status and QA fields.
 */
package app.featureflag

import androidx.annotation.ColorRes
import com.alnolin.common.legolife.R

data class FeatureFlagUiModel(
    val identifier: String,
    val owner: String?,
    val description: String?,
    val experimentStatus: String?,
    var isEnabled: Boolean,
    val isQa: Boolean
) {
    @ColorRes
    val colorRes: Int = when {
        // This check comes first, so a QA flag with a status is still red.
        !experimentStatus.isNullOrEmpty() -> R.color.core_red
        isQa -> R.color.dark_azur
        else -> R.color.dark_grey
    }
}
