/*
 * Loads a competition detail by UUID on the IO dispatcher and returns it as Result.Success.
 */
package app.album.usecase2

import app.competition.detail.CompetitionDetailModel
import app.remote.CompetitionDetailRemoteSource
import app.remote.getCompetitionDetail
import app.ui.isNetworkError
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.util.UUID
import livedata.Result

class CompetitionDetailUseCase(
    private val repository: CompetitionDetailRemoteSource,
) {
    suspend operator fun invoke(uuid: UUID): Result<CompetitionDetailModel> = try {
        Result.Success(withContext(Dispatchers.IO) { repository.getCompetitionDetail(uuid) })
    } catch (e: Exception) {
        // Exceptions for which isNetworkError() is true map to ConnectionFailure; all others map
        // to GeneralFailure.
        if (e.isNetworkError()) Result.Failure.ConnectionFailure(e) else Result.Failure.GeneralFailure(e)
    }
}
