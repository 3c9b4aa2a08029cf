/*
 * Models campaign payloads as a closed set of immutable variants: one carrying two media URIs, the
 * other carrying challenge status, a timer, a title and an image, with constants for its id and a
 * four-colour palette.
 */
package app.campaign.model

import android.net.Uri
import app.group.GroupColor
import java.util.UUID

sealed class CampaignData {
    data class PeppyPals(
        val primaryImage: Uri,
        val adaptiveVideoSource: Uri
    ) : CampaignData()

    data class LeafCampaignData(
        val isActiveChallenge: Boolean,
        val timer: Int,
        val title: String,
        val imageUri: Uri
    ) : CampaignData() {
        companion object {
            /**
             * Parsed once when the companion object is first used.
             */
            val campaignId = UUID.fromString("d70bfae2-fb95-b3cc-3028-338c7e58e17d")

            val colorPalette = GroupColor(
                primary = "#0F9EDA",
                secondary = "#0C7EAE",
                accentLight = "#87CEEC",
                accentDark = "#074E6C"
            )
        }
    }
}
