/*
 * Reloads the info banners. It empties a non-null currentShow list, then for every InfoBannerType
 * starts an IO task in scope that collects that type's strategy flow, skipping nulls, but only
 * when showStrategyManager allows the type. Each banner replaces any shown banner of the same
 * type, and invoke returns after all tasks end.
 */
package app.repository

import infobanner.InfoBannerUiModel as InfoBanner
import infobanner2.InfoBannerType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.filterNotNull

internal class InfoBannerFetchCoroutine(
	private val scope: CoroutineScope,
	private val handler: InfoBannerRepository,
) {
	class BannerCollector(
		private val handler: InfoBannerRepository
	) : FlowCollector<InfoBanner> {
		override suspend fun emit(value: InfoBanner) {
			// The lock on the repository is needed because the tasks emit concurrently and each
			// one rewrites the whole list; without it, two overlapping writes could drop a banner.
			synchronized(handler) {
				val list = handler.currentShow.value?.toMutableList() ?: mutableListOf()
				list.removeIf(BannerMatchPredicate(value))
				list.add(value)
				handler.currentShow.value = list
			}
		}
	}

	suspend operator fun invoke(): List<Unit> {
		if (handler.currentShow.value != null) {
			handler.currentShow.value = emptyList()
		}

		val deferred = InfoBannerType.values().map { type ->
			val strategy = when (type) {
				InfoBannerType.CODE_OF_CONDUCT -> handler.sessionTracker
				InfoBannerType.IN_APP_UPDATE -> handler.eventTracker
				InfoBannerType.OS_UPDATE_REQUIRED -> handler.visibilityTracker
				InfoBannerType.VPC_CHANGES -> handler.impressionTracker
			}

			scope.async(Dispatchers.IO) {
				if (handler.showStrategyManager.canShow(type)) {
					strategy.fetch().filterNotNull().collect(BannerCollector(handler))
				}
			}
		}

		return deferred.awaitAll()
	}
}
