/*
 * Display data for a campaign section header; both media Uris are nullable.
 */
package hub.campaign

import android.net.Uri

data class HubCampaignSectionHeader(
    val title: String,
    val description: String,
    val headerImage: Uri?,
    val videoUri: Uri?
)
