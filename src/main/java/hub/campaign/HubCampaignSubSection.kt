/*
 * Subsection display state with an optional image Uri for the disabled, selected and unselected
 * looks.
 */
package hub.campaign

import android.net.Uri

data class HubCampaignSubSection(
    val sectionTag: String,
    val isDisabled: Boolean,
    val disabled: Uri?,
    val selected: Uri?,
    val unselected: Uri?,
    val isSelected: Boolean
)
