/*
 * Runs getHubCampaignContent for one group on the IO dispatcher and returns its result untyped to
 * the caller.
 */
package app.repository

import app.remote.getHubCampaignContent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.util.UUID

internal class HubCampaignSubSectionsWork(private val repository: GroupItemsRepository, private val groupId: UUID) {

    suspend operator fun invoke() = withContext(Dispatchers.IO) { getHubCampaignContent(repository.contentFeedRemoteSource, groupId) }
}
