/*
 * Builds paged entry feeds as flows. Each upstream page becomes album items with author name and
 * avatar. These are merged with the latest report list so entries the user has reported are
 * dropped unless they carry the pending report. Finally, locally deleted ids are stripped out.
 * Both public methods run this same three-stage pipeline and differ only in their source store and
 * key. Only the call that obtains the repository flow runs on Dispatchers.IO; the later map and
 * combine stages run in the collector's context.
 */
package app.entries

import app.avatar.AvatarService
import app.local.DeletedLocalSource
import app.model.AuthorModel
import app.report.ReportRequest
import app.reporting.ReportRepository
import app.repository.CompetitionEntriesRepository
import app.repository.CompetitionEntriesStore
import feed3.ChallengeEntriesPage
import feed3.CompetitionEntryCollection
import feed3.toAlbumItem
import java.util.UUID
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.withContext
import social.EntriesModel
import user.UserRepository

class GetEntriesUseCase(
    private val challengeEntriesRepository: CompetitionEntriesStore,
    private val competitionEntriesRepository: CompetitionEntriesRepository,
    private val reportRepository: ReportRepository,
    private val deletedLocalSource: DeletedLocalSource,
    private val userRepository: UserRepository,
    private val avatarService: AvatarService
) {

    /**
     * Because of combine, a new report list re-filters the latest page without fetching it again,
     * and a new page is filtered against the latest report list.
     */
    suspend fun getEntries(refs: List<String>, pageSize: Int): Flow<EntriesModel> {
        return withContext(Dispatchers.IO) {
            challengeEntriesRepository.getChallengeEntriesFlow(refs, pageSize)
        }.map { page -> buildChallengeEntries(page) }
            .combine(reportRepository.observeReports()) { p, reports ->
                filterEntries(p, reports)
            }.map {
                // The deleted ids are read again on every emission, so a local deletion takes
                // effect at the next page or report change.
                val deletedItems = deletedLocalSource.getDeletedItems()
                EntriesModel(
                    entries = it.entries.filter { item -> !deletedItems.contains(item.id) },
                    nextPage = it.nextPage,
                    totalItems = it.totalItems
                )
            }
    }

    /**
     * This runs the same pipeline as getEntries, keyed by competition UUID and mapped through
     * buildCompetitionEntries.
     */
    suspend fun getEntriesByUser(competitionId: UUID, pageSize: Int): Flow<EntriesModel> {
        return withContext(Dispatchers.IO) {
            competitionEntriesRepository.getCompetitionEntriesFlow(competitionId, pageSize)
        }.map { page -> buildCompetitionEntries(page) }
            .combine(reportRepository.observeReports()) { p, reports ->
                filterEntries(p, reports)
            }.map {
                val deletedItems = deletedLocalSource.getDeletedItems()
                EntriesModel(
                    entries = it.entries.filter { item -> !deletedItems.contains(item.id) },
                    nextPage = it.nextPage,
                    totalItems = it.totalItems
                )
            }
    }

    // Attaches the pending report to its entry and drops entries already reported by the user
    private fun filterEntries(
        entriesModel: EntriesModel,
        myReports: List<ReportRequest>
    ): EntriesModel {
        // For example, suppose entry X appears in myReports. If the pending item's itemId is also
        // X, the entry gains that reportModel and is kept; otherwise it is dropped.
        val entries = entriesModel.entries
            .map { entry ->
                val pending = reportRepository.pendingItem
                // Report item ids are strings, so entry ids are compared via toString;
                // pendingItem is read once per entry.
                if (pending != null && pending.itemId == entry.id.toString()) {
                    entry.copy(reportModel = pending)
                } else {
                    entry
                }
            }.filter { entry ->
                myReports.none { r -> r.itemId == entry.id.toString() } || entry.reportModel != null
            }
        return EntriesModel(entries, entriesModel.nextPage, entriesModel.totalItems)
    }


    private suspend fun buildChallengeEntries(p: ChallengeEntriesPage): EntriesModel {
        // runCatching wraps each entry on its own, so a null userId (thrown by !!) or a failed
        // lookup drops only that entry, not the whole page. A null entries list yields an empty
        // page.
        val albumItems = p.entries?.mapNotNull { e ->
            runCatching {
                val user = userRepository.getUserPublicData(e.userId!!)
                // A missing user still keeps the entry, with an empty display name.
                val displayName = user?.displayName ?: ""
                val uri = avatarService.avatarHeadUrl(null, e.userId)
                toAlbumItem(e, AuthorModel(e.userId, uri, displayName))
            }.getOrNull()
        } ?: emptyList()
        // totalItems is filled from the page's pageSize, or 0 when that is null.
        return EntriesModel(
            entries = albumItems,
            nextPage = p.nextPage,
            totalItems = p.pageSize ?: 0
        )
    }

    private suspend fun buildCompetitionEntries(p: CompetitionEntryCollection): EntriesModel {
        // This uses the same per-entry mapping and failure handling as buildChallengeEntries.
        val albumItems = p.entries?.mapNotNull { e ->
            runCatching {
                val user = userRepository.getUserPublicData(e.userId!!)
                val displayName = user?.displayName ?: ""
                val uri = avatarService.avatarHeadUrl(null, e.userId)
                toAlbumItem(e, AuthorModel(e.userId, uri, displayName))
            }.getOrNull()
        } ?: emptyList()
        return EntriesModel(
            entries = albumItems,
            nextPage = p.nextPage,
            totalItems = p.pageSize ?: 0
        )
    }

}
