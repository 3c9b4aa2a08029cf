/*
 * Builds lists of related album items from challenge and competition entry pages, attaching each
 * entry owner's display name and avatar, and can drop items that the local deleted store lists.
 * The two invoke operators pass this source, with their arguments, to helper objects and return
 * the flows those objects produce. The loaders fetch owner data one entry at a time, in page
 * order, and skip any entry whose lookup or mapping fails.
 */
package app.entries

import app.avatar.AvatarService
import app.local.DeletedLocalSource
import app.model.AuthorModel
import app.remote.entries.ChallengeEntriesRemoteSource
import app.remote.entries.CompetitionEntriesRemoteSource
import app.reporting.ReportRepository
import feed3.ChallengeEntriesPage
import feed3.CompetitionEntryCollection
import feed3.toAlbumItem
import related.RelatedItem.RelatedAlbumItem as AlbumItem
import social.EntriesModel
import user.UserRepository
import java.util.UUID
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.Flow

class ReportSource (
    internal val reportRepository: ReportRepository,
    private val deletedLocalSource: DeletedLocalSource,
    internal val cacheSource: ChallengeEntriesRemoteSource,
    internal val mediaSource: CompetitionEntriesRemoteSource,
    private val userRepository: UserRepository,
    private val avatarService: AvatarService
) {

    /**
     * Related entries of a challenge, by entry reference; see RelatedEntriesInvokeLambda.
     */
    operator fun invoke(ids: List<String>, limit: Int): Flow<EntriesModel> =
        RelatedEntriesInvokeLambda(this, ids, limit).invoke()

    /**
     * Related entries of a competition; see RelatedEntriesByIdLambda.
     */
    operator fun invoke(entryId: UUID, limit: Int): Flow<EntriesModel> =
        RelatedEntriesByIdLambda(this, entryId, limit).invoke()

    /**
     * Keeps the input order and drops items whose id appears among the deleted items; for ids a,
     * b, c with b deleted, the result is a, c. An empty deleted set returns every item.
     */
    internal suspend fun excludeBlockedUsers(albumItems :List<AlbumItem>): List<AlbumItem> {
        // Read fresh on each call.
        val blockedIds = deletedLocalSource.getDeletedItems()
        return albumItems.filter { it.id !in blockedIds }
    }

    // Entries whose owner details or mapping fail are skipped.
    suspend fun loadShareRequests(response: ChallengeEntriesPage): List<AlbumItem>? {
        // A page with null entries yields null rather than an empty list; entries whose block
        // returns null are left out.
        return response.entries?.mapNotNull { entry ->
            try {
                // A null user id throws here and is caught below, so that entry is skipped. Missing
                // owner details give an empty display name.
                val details = userRepository.getUserPublicData(entry.userId!!)
                val avatarUri = avatarService.avatarHeadUrl(null, entry.userId)
                toAlbumItem(
                    entry,
                    AuthorModel(
                        userId = entry.userId,
                        avatarUri = avatarUri,
                        displayName = details?.displayName ?: "")
                )
            } catch (e: CancellationException) {
                // Cancellation is rethrown so the coroutine stops instead of the entry being
                // silently skipped.
                throw e
            } catch (_: Throwable) {
                null
            }
        }
    }


    // Entries whose owner details or mapping fail are skipped.
    suspend fun loadMediaRequests(response: CompetitionEntryCollection) : List<AlbumItem>? {
        // Mirrors loadShareRequests for competition pages: null entries give null, and a missing
        // user id throws at the !! and is caught, skipping that entry.
        return response.entries?.mapNotNull { entry ->
            try {
                val ownerDetails = userRepository.getUserPublicData(entry.userId!!)
                val avatarUri = avatarService.avatarHeadUrl(null, entry.userId)
                toAlbumItem(
                    entry,
                    AuthorModel(
                        userId = entry.userId,
                        avatarUri = avatarUri,
                        displayName = ownerDetails?.displayName ?: ""
                    )
                )
            } catch (e: CancellationException) {
                throw e
            } catch (e: Throwable) {
                null
            }
        }
    }

}
