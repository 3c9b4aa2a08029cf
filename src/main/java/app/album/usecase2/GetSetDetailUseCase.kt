package app.album.usecase2

import app.ui.isNetworkError
import app.setdetail.SetDetailModel
import app.repository.SetDetailRepository
import setdetail.inspiration.SetDetailResultData
import livedata.Result

class GetSetDetailUseCase(
    private val setDetailRepository: SetDetailRepository
) {
    suspend operator fun invoke(resultData: SetDetailResultData): Result<SetDetailModel> {
        // Never throws from the repository call. Every exception becomes a Failure, split by
        // isNetworkError into ConnectionFailure or GeneralFailure.
        return try {
            val setDetail = setDetailRepository.getSetDetail(resultData)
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
