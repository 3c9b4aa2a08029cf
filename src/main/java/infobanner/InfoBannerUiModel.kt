/*
 * Holds what one info banner row shows; InfoBannerAdapter matches rows by type and compares all
 * fields.
 */
package infobanner

import app.data.model.TextValue
import infobanner2.InfoBannerType

data class InfoBannerUiModel(
    val type: InfoBannerType,
    val title: TextValue,
    val description: TextValue,
    val actionButtonText: TextValue? = null,
    val progressBarValue: Int? = null,
    val downloadSucceeded: Boolean = false,
    val achievementId: String? = null
)
