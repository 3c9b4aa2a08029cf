/*
 * Loads a set detail by building a SetDetailLoader from the result data and the repository and
 * invoking it at once. The outcome is returned as a Result: a success with the model, a
 * ConnectionFailure when isNetworkError holds, or a GeneralFailure otherwise.
 */
package app.album.usecase2

import app.ui.isNetworkError
import app.setdetail.SetDetailModel
import app.repository.SetDetailLoader
import app.repository.SetRepository
import setdetail.inspiration.SetDetailResultData
import livedata.Result

class GetSetDetailUseCase(
    private val setDetailRepository: SetRepository
) {
    suspend operator fun invoke(resultData: SetDetailResultData): Result<SetDetailModel> {
        return try {
            val setDetail = SetDetailLoader(resultData, setDetailRepository)()
            Result.Success(setDetail)
        } catch (e: Exception) {
            if (e.isNetworkError()) {
                Result.Failure.ConnectionFailure(e)
            } else {
                Result.Failure.GeneralFailure(e)
            }
        }
    }
}
