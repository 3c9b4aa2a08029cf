/*
 * Turns the handler's banner flow into a flow of UI models. Each emitted list is mapped element by
 * element, in order. Badge banners and empty banners are rebuilt as InfoBannerUiModel, and all
 * other entries pass through unchanged.
 */
package infobanner.usecase

import app.banner.EmptyInfoBanner
import app.banner.InfoBannerWithBadge
import app.repository.ShowStrategyHandler
import infobanner.InfoBannerUiModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class GetInfoBannersFlowUseCase(private val infoBannerRepository: ShowStrategyHandler) {

    operator fun invoke(): Flow<List<InfoBannerUiModel>> =
        infoBannerRepository.infoBanners.map { value ->
            value.map { banner ->
                when (banner) {
                    is InfoBannerWithBadge -> {
                        // Badge banners also pass badgeCount as progressBarValue and dismissible
                        // as downloadSucceeded. A null primaryButton or secondaryButton throws
                        // NullPointerException during collection.
                        InfoBannerUiModel(
                            type = banner.infoBannerType,
                            title = banner.primaryButton!!,
                            description = banner.secondaryButton!!,
                            actionButtonText = banner.tertiaryButton,
                            progressBarValue = banner.badgeCount,
                            downloadSucceeded = banner.dismissible
                        )
                    }
                    is EmptyInfoBanner -> {
                        // Empty banners set only the type and the three button texts, so
                        // progressBarValue and downloadSucceeded take the constructor's defaults.
                        InfoBannerUiModel(
                            type = banner.infoBannerType,
                            title = banner.primaryButton!!,
                            description = banner.secondaryButton!!,
                            actionButtonText = banner.tertiaryButton
                        )
                    }
                    // The banner sources deliver InfoBannerUiModel themselves (with progress and
                    // dismissible flag): passed on as is.
                    else -> banner
                }
            }
        }
}
