/*
 * Fetches hub campaign sub-sections for an id on the IO dispatcher, returning Success with the
 * list, or ConnectionFailure for network errors and GeneralFailure for any other exception.
 */
package app.groupdetail3

import app.repository.GroupItemsRepository
import app.ui.isNetworkError
import hub.campaign.HubCampaignSubSection
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import livedata.Result
import java.util.UUID

class GetHubCampaignSubSectionsUseCase(private val source: GroupItemsRepository) {

    suspend operator fun invoke(id: UUID): Result<List<HubCampaignSubSection>> {
        return try {
            // The IO switch keeps the repository call off the caller's dispatcher; its exceptions
            // still reach the catch below.
            val result = withContext(Dispatchers.IO) {
                source.getHubCampaignSubSections(id)
            }
            Result.Success(result)
        } catch (e: Exception) {
            if (e.isNetworkError()) Result.Failure.ConnectionFailure(e)
            else Result.Failure.GeneralFailure(e)
        }
    }
}
