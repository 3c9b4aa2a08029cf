/*
 * Stamps a tutorial's completion time only once. It reloads the onboarding list with a forced
 * refresh, sets completionDate on the item whose identifier matches value if that item has none,
 * and saves the whole list back; exceptions become ConnectionFailure or GeneralFailure.
 */
package app.tutorials

import app.state.AppStateRepository
import app.ui.isNetworkError
import livedata.Result

class SaveTutorialCompletionDateUseCase(private val appStateRepository: AppStateRepository) {

    suspend operator fun invoke(value: Int): Result<Unit> {
        return try {
            val onboardingTracking = appStateRepository.getOnboardingProgressList(forceRefresh = true)
            val existing = onboardingTracking.firstOrNull { it.identifier == value }
            // Also true when no item matches; in that case every item stays unchanged, but the
            // list is still saved.
            if (existing?.completionDate == null) {
                val item = onboardingTracking.map {
                    if (it.identifier == value) {
                        it.copy(completionDate = System.currentTimeMillis() / 1000)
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
