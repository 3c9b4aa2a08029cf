/*
 * Fetches info banners and wraps the outcome in a Result. The fetched value becomes Success. A
 * thrown Exception becomes ConnectionFailure when isNetworkError reports true, and GeneralFailure
 * otherwise.
 */
package infobanner.usecase

import app.repository.ShowStrategyHandler
import app.ui.isNetworkError
import livedata.Result

class FetchInfoBannersUseCase(private val infoBannerRepository: ShowStrategyHandler) {

    suspend operator fun invoke() = try {
        Result.Success(infoBannerRepository.fetch())
    } catch (exception: Exception) {
        if (exception.isNetworkError()) {
            Result.Failure.ConnectionFailure(exception)
        } else {
            Result.Failure.GeneralFailure(exception)
        }
    }
}
