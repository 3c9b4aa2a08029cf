/*
 * Follows a group on the IO dispatcher and nests the repository's own Result inside an outer
 * Result, so the outer layer reports thrown exceptions while the inner one carries the
 * repository's outcome.
 */
package app.groupdetail3

import app.groupdetail2.GroupDetailRepository
import app.ui.isNetworkError
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import livedata.Result
import retrofit2.Response
import java.util.UUID

class FollowGroupUseCase(private val groupDetailRepository: GroupDetailRepository) {

    suspend operator fun invoke(groupId: UUID): Result<Result<Response<Unit>>> {
        return try {
            val result = withContext(Dispatchers.IO) { groupDetailRepository.followGroup(groupId) }

            Result.Success(result)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            // For example, an exception that isNetworkError accepts becomes ConnectionFailure;
            // anything else becomes GeneralFailure.
            if (e.isNetworkError()) Result.Failure.ConnectionFailure(e)
            else Result.Failure.GeneralFailure(e)
        }
    }
}
