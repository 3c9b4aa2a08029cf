/*
 * Builds a cold flow of related items for the given group ids. It fetches the items once from the
 * remote source and gives each album item's author a background color. It then collects report
 * updates through ReportedContentFilter, which reaches this flow's collector via
 * RelatedContentEmitter. A failed fetch is thrown as an exception instead of being returned as a
 * Result, and all of this work runs on Dispatchers.IO.
 */
package app.album.usecase2

import app.ui.getAvatarBackgroundColor
import app.remote.RelatedRemoteSource
import npc.storage.NpcsRepository
import java.io.IOException
import java.net.UnknownHostException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import app.reporting.ReportRepository
import app.model.AuthorModel
import app.model.GroupModel
import app.report.ReportRequest
import java.util.UUID
import related.RelatedItem
import livedata.Result

class GetRelatedContentUseCase(
    private val contentRepository: RelatedRemoteSource,
    internal val reportRepository: ReportRepository,
    private val npcsRepository: NpcsRepository,
) {

    /**
     * Every new collector runs this block again, so each collection triggers a fresh remote fetch
     * and a fresh subscription to reports.
     */
    operator fun invoke(relatedGroups: ArrayList<UUID>): Flow<List<RelatedItem>> = flow {
        val relatedGroupIds = relatedGroups.map { it.toString() }
        val result = contentRepository.getRelatedItems(relatedGroupIds)

        // Both failure branches throw, and UnknownHostException is itself an IOException. A
        // collector that catches IOException therefore handles both the connection case and the
        // general case.
        when (result) {
            is Result.Success -> {
                // Get background colors for NPCs based on id
                val itemsWithBackgroundColors = result.data.map { item ->
                    when (item) {
                        is RelatedItem.RelatedAlbumItem -> {
                            // The color is derived from the author's userId together with the NPC
                            // repository. The author is rebuilt with that color, and its other
                            // fields are copied over unchanged.
                            val backgroundColor =
                                item.author.userId.getAvatarBackgroundColor(npcsRepository)
                            item.copy(
                                author = AuthorModel(
                                    backgroundColor = backgroundColor,
                                    avatarUri = item.author.avatarUri,
                                    displayName = item.author.displayName,
                                    userId = item.author.userId
                                )
                            )
                        }

                        else -> item
                    }
                }

                // Pass the items and every reports update through the filter to this flow
                val emitter = RelatedContentEmitter(this)
                // The filter receives the whole colored list up front. Anything it emits reaches
                // this flow's collector only through the emitter.
                val mapper = ReportedContentFilter<List<ReportRequest>>(emitter, this@GetRelatedContentUseCase, itemsWithBackgroundColors)
                // The collect call suspends this flow for as long as observeReports keeps
                // emitting, so the fetched list is never emitted directly from here.
                reportRepository.observeReports()
                    .collect(mapper)
            }

            is Result.Failure.GeneralFailure -> throw IOException("Network error: ${result.exception}")
            is Result.Failure.ConnectionFailure -> throw UnknownHostException("Connection error: ${result.exception}")
        }
    }.flowOn(Dispatchers.IO)
}
