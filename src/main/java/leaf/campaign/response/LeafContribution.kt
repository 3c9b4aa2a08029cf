/*
 * Immutable model of one contribution, built by Utils.toContributionModel and collected in
 * LeafCampaignState.contributions.
 */
package leaf.campaign.response

import android.net.Uri
import app.model.AuthorModel
import java.util.UUID

data class LeafContribution(
    val id: UUID,
    val title: String,
    val description: String,
    val images: List<Uri>,
    val shouldPlayAsGif: Boolean,
    val author: AuthorModel,
    val culture: String?
)
