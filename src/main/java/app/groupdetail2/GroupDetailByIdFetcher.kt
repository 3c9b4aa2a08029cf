/*
 * Fetches one group's detail from the content API for the configured market.
 */
package app.groupdetail2

import java.util.UUID

class GroupDetailByIdFetcher(
    private val source: GroupDetailRemoteSource,
    private val groupId: UUID
) {
    suspend fun run() = source.api.getGroupDetail(groupId, source.appConfiguration.getMarket())
}
