/*
 * Loads a group's feed items for one content type on the IO dispatcher, publishes them through a
 * value flow and stores the Uri returned with them. It also reads a header and an item list for a
 * section tag from the remote source's menuStore. uri stays Uri.EMPTY until fetchItems has
 * finished.
 */
package app.repository

import android.net.Uri
import app.contentfeed.model.FeedItem
import app.contentfeed.model.Shareable
import app.errors.PlainIoException
import app.groupdetail.ContentType
import app.remote.FeedMenuRepository
import app.remote.getGroupFeedItems
import app.ui.ValueFlow
import hub.campaign.HubCampaignSectionHeader
import hub.campaign.HubCampaignSubSection
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.util.UUID

class GroupItemsRepository(val contentFeedRemoteSource: FeedMenuRepository) {
    /**
     * Other code in this module can emit into this flow, while outside callers read it through
     * items.
     */
    internal val itemsFlow = ValueFlow(emptyList<Shareable>())
    val items: ValueFlow<List<Shareable>> = itemsFlow

    var uri: Uri = Uri.EMPTY

    suspend fun fetchItems(groupId: UUID, type: ContentType) {
        val dataPair = withContext(Dispatchers.IO) { getGroupFeedItems(contentFeedRemoteSource, type, groupId.toString()) }
        itemsFlow.emit(dataPair.first)
        // Items are emitted before uri is updated, so a collector reacting to the emission may
        // still read the previous uri.
        uri = dataPair.second
    }

    @Throws(PlainIoException::class)
    fun getSection(sectionTag: String): Pair<HubCampaignSectionHeader, List<FeedItem>> {
        val store = contentFeedRemoteSource.menuStore
        // A tag missing from either map throws PlainIoException, and a header stored under another
        // type fails the cast with ClassCastException.
        val header = store.requestsById[sectionTag] as HubCampaignSectionHeader? ?: throw PlainIoException()
        val items = (store.totalsById[sectionTag] as List<FeedItem>?) ?: throw PlainIoException()
        return header to items
    }

    /** Refills the section cache and returns the campaign's sub-section thumbnails. */
    @Suppress("UNCHECKED_CAST")
    suspend fun getHubCampaignSubSections(id: UUID): List<HubCampaignSubSection> =
        HubCampaignSubSectionsWork(this, id)() as List<HubCampaignSubSection>
}
