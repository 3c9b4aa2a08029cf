/*
 * Removes an info banner through the show-strategy handler on Dispatchers.IO, suspending the
 * caller until the removal returns.
 */
package infobanner.usecase

import app.repository.ShowStrategyHandler
import infobanner2.InfoBannerType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class DismissInfoBannerUseCase(private val infoBannerRepository: ShowStrategyHandler) {

    suspend operator fun invoke(banner: InfoBannerType) {
        withContext(Dispatchers.IO) {
            infoBannerRepository.remove(banner)
        }
    }
}
