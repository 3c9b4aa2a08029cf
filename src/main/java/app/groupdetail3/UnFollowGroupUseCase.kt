/*
 * Unfollows a group on the IO dispatcher, nesting the repository's own Result inside an outer
 * Result whose failures describe thrown exceptions rather than the repository's outcome.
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

class UnFollowGroupUseCase(private val groupDetailRepository: GroupDetailRepository) {

    suspend operator fun invoke(groupId: UUID): Result<Result<Response<Unit>>> {
        return try {
            val result = withContext(Dispatchers.IO) { groupDetailRepository.unfollowGroup(groupId) }

            Result.Success(result)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            // Network errors map to ConnectionFailure; every other exception maps to
            // GeneralFailure.
            if (e.isNetworkError()) Result.Failure.ConnectionFailure(e)
            else Result.Failure.GeneralFailure(e)
        }
    }
}
