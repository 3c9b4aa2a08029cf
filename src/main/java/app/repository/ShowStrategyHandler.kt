/*
 * Holds the info banners to display and passes itself to the coroutines that fetch and remove
 * banners. The banner list starts as null, so infoBanners emits nothing until a first list is set.
 * As an ActionRunner it reacts to invalidation events. A user switch refreshes the show strategy
 * on the IO dispatcher, and any other event, null included, clears the list to empty.
 */
package app.repository

import app.auth2.ActionRunner
import app.infobanner.vpc.AppUpdateRemoteSource
import app.infobanner.vpc.CodeOfConductRemoteSource
import app.infobanner.vpc.OsUpdateRequiredRemoteSource
import app.infobanner.vpc.VpcChangesRemoteSource
import app.tracking.DataInvalidator.RepositoryInvalidation
import infobanner.InfoBannerUiModel
import infobanner2.InfoBannerType
import infobanner2.ShowStrategyManager
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.withContext

class ShowStrategyHandler(
    internal val showStrategyManager: ShowStrategyManager,
    internal val eventTracker: AppUpdateRemoteSource,
    internal val visibilityTracker: OsUpdateRequiredRemoteSource,
    internal val impressionTracker: VpcChangesRemoteSource,
    internal val sessionTracker: CodeOfConductRemoteSource,
) : ActionRunner {
    /**
     * Null means no list has been set yet, and an empty list means there is nothing to show.
     */
    internal val currentShow = MutableStateFlow<List<InfoBannerUiModel>?>(null)
    val currentShowFlow: MutableStateFlow<List<InfoBannerUiModel>?> = currentShow

    /** The banners to show, once the first fetch or invalidation has set a list. */
    val infoBanners: Flow<List<InfoBannerUiModel>> = currentShow.filterNotNull()

    /** Fetches every banner type the strategy allows, one concurrent fetch per type. */
    suspend fun fetch() = coroutineScope { InfoBannerFetchCoroutine(this, this@ShowStrategyHandler)() }

    /**
     * Runs the removal for one banner type directly in the caller's coroutine, without the extra
     * coroutineScope that fetch uses.
     */
    suspend fun remove(type: InfoBannerType) = InfoBannerRemoveCoroutine(this, type)()

    override suspend fun execute(event: RepositoryInvalidation?) {
        // A user switch only updates the strategy and leaves the current banners as they are.
        if (event == RepositoryInvalidation.UserSwitched) {
            withContext(Dispatchers.IO) {
                showStrategyManager.update()
            }
        } else {
            currentShow.value = emptyList<InfoBannerUiModel>()
        }
    }
}

/** The info-banner fetch and remove coroutines name this repository so. */
typealias InfoBannerRepository = ShowStrategyHandler
