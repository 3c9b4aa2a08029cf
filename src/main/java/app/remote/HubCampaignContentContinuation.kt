/*
 * Fetches a hub campaign for the configured market and turns each sub-section into a thumbnail
 * model, caching its header and posts under the section tag. Both caches are emptied before the
 * request, so a failed fetch leaves them empty rather than holding an earlier campaign's sections.
 */
package app.remote

import android.net.Uri
import app.context.unwrapResponse
import app.errors.PlainIoException
import app.feed2.toPosts
import app.pipeline.toThumbnailModel
import hub.campaign.HubCampaignSectionHeader
import java.util.UUID

// clears and fills the section cache, returns the thumbnail models of the sections
suspend fun getHubCampaignContent(
    remote: ContentFeedRemoteSource,
    campaignId: UUID
): List<Any> {
    // clear cache
    remote.requestCaches.requestsById.clear()
    remote.requestCaches.totalsById.clear()
    // fetch campaign
    val market = remote.appConfiguration.getMarket()
    val response = remote.api.getHubCampaignContent(campaignId = campaignId, market = market)
    val campaignContent = response.unwrapResponse().hubSubSections

    val components = mutableListOf<Any>()
    campaignContent.forEach {
        val notEmpty = try {
            // put items in cache
            val sectionTag = it.sectionTag
            val item = HubCampaignSectionHeader(
                title = it.title.orEmpty(),
                description = it.description.orEmpty(),
                headerImage = it.headerImage?.let(Uri::parse),
                videoUri = it.video?.let(Uri::parse)
            ) to
                    it.toPosts()
            // Untagged sections are not cached but still contribute a thumbnail.
            if (sectionTag != null) {
                remote.requestCaches.requestsById[sectionTag] =
                    item.first
                remote.requestCaches.totalsById[sectionTag] = item.second
            }
            // get thumbnail
            it.toThumbnailModel()
        } catch (_: PlainIoException) {
            null
        }
        if (notEmpty != null) components.add(notEmpty)
    }
    return components
}
