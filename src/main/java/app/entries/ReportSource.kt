package app.entries

import app.avatar.AvatarService
import app.local.DeletedLocalSource
import app.model.AuthorModel
import app.remote.entries.ChallengeEntriesRemoteSource
import app.remote.entries.CompetitionEntriesRemoteSource
import app.reporting.ReportRepository
import feed3.ChallengeEntriesPage
import feed3.CompetitionEntryCollection
import feed3.ResponseMapper
import related.AlbumItem
import user.UserRepository

class ReportSource (
    private val reportRepository: ReportRepository,
    private val deletedLocalSource: DeletedLocalSource,
    private val cacheSource: ChallengeEntriesRemoteSource,
    private val mediaSource: CompetitionEntriesRemoteSource,
    private val userRepository: UserRepository,
    private val avatarService: AvatarService
) {


    /**
     * Drops items whose id is in the deleted list, which is fetched again on every call.
     */
    private suspend fun excludeBlockedUsers(albumItems :List<AlbumItem>): List<AlbumItem> {
        val blockedIds = deletedLocalSource.fetchDeletedItems()
        return albumItems.filter { it.id !in blockedIds }
    }

    // Entries whose owner details or mapping fail are skipped.
    suspend fun loadShareRequests(response: ChallengeEntriesPage): List<AlbumItem>? {
        // A null entries list gives null rather than an empty list. Each entry's lookups run one
        // after another.
        return response.entries?.mapNotNull { entry ->
            try {
                // A null id throws here and is caught below, so that entry is skipped. Missing
                // owner details give an empty display name.
                val details = userRepository.getUserPublicData(entry.id!!)
                val avatarUri = avatarService.avatarHeadUrl(null, entry.id)
                ResponseMapper.toAlbumItem(
                    entry,
                    AuthorModel(
                        id = entry.id,
                        avatarUrl = avatarUri,
                        displayName = details?.displayName ?: "")
                )
            } catch (_: Throwable) {
                null
            }
        }
    }


    // Entries whose owner details or mapping fail are skipped.
    suspend fun loadMediaRequests(response: CompetitionEntryCollection) : List<AlbumItem>? {
        // Same rules as loadShareRequests: null entries give null, and failed entries are dropped.
        return response.entries?.mapNotNull { entry ->
            try {
                val ownerDetails = userRepository.getUserPublicData(entry.id!!)
                val avatarUri = avatarService.avatarHeadUrl(null, entry.id)
                ResponseMapper.toAlbumItemFromEntry(
                    entry,
                    AuthorModel(
                        id = entry.id,
                        avatarUrl = avatarUri,
                        displayName = ownerDetails?.displayName ?: ""
                    )
                )
            } catch (e: Throwable) {
                null
            }
        }
    }

}
