/*
 * Drops every shown banner of one type, leaving a null list null, then has showStrategyManager
 * hide that type.
 */
package app.repository

import infobanner2.InfoBannerType

internal class InfoBannerRemoveCoroutine(
	private val handler: InfoBannerRepository,
	private val bannerType: InfoBannerType,
) {

	suspend operator fun invoke() {
		handler.currentShow.value = handler.currentShow.value?.filter { banner -> banner.type != bannerType }
		handler.showStrategyManager.hide(bannerType)
	}
}
