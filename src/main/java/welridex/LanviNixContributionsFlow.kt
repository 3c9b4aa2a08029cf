package welridex

import app.feed.model.FeedItem
import feedui.toUiModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import java.util.UUID
import user.AppUser

class LanviNixContributionsFlow(
    private val outer: LanviNixDependencies,
    private val user: AppUser,
    private val challengeId: UUID,
) {
    suspend fun flow(): Flow<List<FeedItem>> {
        val contributions = outer.repository.getContributions(challengeId)
        // Recomputes whenever contributions or reports emit. pendingItem is read at that moment,
        // so changing it alone triggers no new list.
        return combine(contributions, outer.reportRepository.observeReports()) { generalContributions, reports ->
            val reportedItem = outer.reportRepository.pendingItem
            generalContributions.mapNotNull {
                val report = reports.firstOrNull { request -> request.itemId == it.id.toString() }
                // No matching report, so it shows as a normal submission.
                if (report?.itemId == null) {
                    FeedItem.AlbumSubmission.from(it, user.id)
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
