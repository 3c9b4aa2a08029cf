/*
 * Loads group detail for a UUID, returning Success with the model or a failure chosen by whether
 * the thrown exception is a network error.
 */
package app.groupdetail3

import app.groupdetail2.GroupDetailModel
import app.groupdetail2.GroupDetailRepository
import app.ui.isNetworkError
import livedata.Result
import java.util.UUID

class GetGroupDetailUseCase(private val groupDetailRepository: GroupDetailRepository) {

    suspend operator fun invoke(groupUuid: UUID): Result<GroupDetailModel> {
        return try {
            // No dispatcher switch happens here, so the repository call runs in the caller's
            // coroutine context.
            Result.Success(groupDetailRepository.getGroupDetail(groupUuid))
         } catch (e: Exception) {
             if (e.isNetworkError()) Result.Failure.ConnectionFailure(e)
             else Result.Failure.GeneralFailure(e)
        }
    }
}
