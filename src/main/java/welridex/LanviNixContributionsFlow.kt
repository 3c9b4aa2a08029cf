package welridex

import app.feed.model.FeedItem
import app.feed2.toUiModel
import leaf.campaign.response.getLanviNixContributions
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import java.util.UUID
import leaf.campaign.response.LeafContribution
import user.AppUser

class LanviNixContributionsFlow(
    private val dependencies: LanviNixDependencies,
    private val user: AppUser,
    private val challengeId: UUID,
) {
    suspend fun flow(): Flow<List<FeedItem>> {
        val contributions = dependencies.repository.getLanviNixContributions(challengeId)
        // Recomputes whenever contributions or reports emit. pendingItem is read at that moment,
        // so changing it alone triggers no new list.
        return combine(contributions, dependencies.reportRepository.observeReports()) { generalContributions, reports ->
            val reportedItem = dependencies.reportRepository.pendingItem
            generalContributions.mapNotNull {
                val report = reports.firstOrNull { request -> request.itemId == it.id.toString() }
                // No matching report, so it shows as a normal submission.
                if (report?.itemId == null) {
                    FeedItem.AlbumSubmission.from(it, user.uuid)
                } else if (report.itemId == reportedItem?.itemId) {
                    reportedItem?.toUiModel()
                } else {
                    // a reported item other than the pending one is left out
                    null
                }
            }
        }
    }
}

/**
 * A contribution as a feed submission: its first image, several images mark a multiple-image
 * album, and it is the user's own when the author is [userId].
 */
fun FeedItem.AlbumSubmission.Companion.from(contribution: LeafContribution, userId: UUID) =
    FeedItem.AlbumSubmission(
        contribution.id,
        contribution.title,
        contribution.images.first(),
        contribution.author,
        contribution.images.size > 1,
        contribution.shouldPlayAsGif,
        contribution.author.userId == userId,
        contribution.culture,
    )
