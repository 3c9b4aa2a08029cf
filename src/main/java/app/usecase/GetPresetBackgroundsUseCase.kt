/*
 * Fetches preset background data on the IO dispatcher, converts it into a PresetBackgroundsModel
 * through AppUtils.collectBackgroundUris, and wraps the model in Success; an exception from either
 * step becomes a connection or general failure.
 */
package app.usecase

import app.remote.PresetBackgroundsDependencies
import app.remote.getPresetBackgrounds
import app.ui.isNetworkError
import util.AppUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import livedata.Result
import preset.PresetBackgroundsModel

class GetPresetBackgroundsUseCase(
    private val dependencies: PresetBackgroundsDependencies
) {
    suspend operator fun invoke(): Result<PresetBackgroundsModel> {
        return try {
            // Only the fetch runs on Dispatchers.IO; the conversion below runs back in the
            // caller's context.
            val notifications = withContext(Dispatchers.IO) {
                dependencies.getPresetBackgrounds()
            }
            val presetBackgrounds: PresetBackgroundsModel = AppUtils.collectBackgroundUris(notifications)
            Result.Success(presetBackgrounds)
        } catch (e: Exception) {
            if (e.isNetworkError()) Result.Failure.ConnectionFailure(e) else Result.Failure.GeneralFailure(e)
        }
    }
}
