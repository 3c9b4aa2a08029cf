/*
 * Sets readDate on the item matching value and saves the whole list, but only while that item has
 * no completion date. Errors are split into ConnectionFailure or GeneralFailure by isNetworkError.
 */
package app.tutorials

import app.state.AppStateRepository
import app.ui.isNetworkError
import livedata.Result

class SaveTutorialReadDateUseCase(private val appStateRepository: AppStateRepository) {

    suspend operator fun invoke(value: Int): Result<Unit> {
        return try {
            // Reads the cached list, while the completion use case forces a refresh.
            val onboardingTracking = appStateRepository.getOnboardingProgressList(forceRefresh = false)
            // Before completion, every call overwrites the read date; after completion, nothing is
            // saved.
            if (onboardingTracking.firstOrNull { it.identifier == value }?.completionDate == null) {
                val item = onboardingTracking.map {
                    if (it.identifier == value) {
                        // Epoch seconds, the same unit as completionDate: for example, 12_345_678
                        // ms gives 12_345.
                        it.copy(readDate = System.currentTimeMillis() / 1000)
                    } else {
                        it
                    }
                }
                appStateRepository.saveOnboardingProgressList(item)
            }
            Result.Success(Unit)
        } catch (exception: Exception) {
            if (exception.isNetworkError()) {
                Result.Failure.ConnectionFailure(exception)
            } else {
                Result.Failure.GeneralFailure(exception)
            }
        }
    }

}
