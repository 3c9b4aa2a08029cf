/*
 * Fetches a poll detail by UUID from AppConfigRepository on the IO dispatcher and wraps it in a
 * Result.
 */
package app.album.usecase2

import model.PollDetail
import app.repository.AppConfigRepository
import app.ui.isNetworkError
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.util.UUID
import livedata.Result

class PollDetailUseCase(
    private val repository: AppConfigRepository,
) {
    suspend operator fun invoke(uuid: UUID): Result<PollDetail> = try {
        Result.Success(withContext(Dispatchers.IO) { repository.fetchPollDetail(uuid) })
    } catch (e: Exception) {
        // A network error per isNetworkError() gives ConnectionFailure; any other exception gives
        // GeneralFailure.
        if (e.isNetworkError()) Result.Failure.ConnectionFailure(e) else Result.Failure.GeneralFailure(e)
    }
}
