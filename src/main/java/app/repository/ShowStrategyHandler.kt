package app.repository

import app.auth2.ActionRunner
import app.infobanner.vpc.AppUpdateRemoteSource
import app.infobanner.vpc.CodeOfConductRemoteSource
import app.infobanner.vpc.OsUpdateRequiredRemoteSource
import app.infobanner.vpc.VpcChangesRemoteSource
import infobanner2.ShowStrategyManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.withContext

class ShowStrategyHandler(
    private val showStrategyManager: ShowStrategyManager,
    private val eventTracker: AppUpdateRemoteSource,
    private val visibilityTracker: OsUpdateRequiredRemoteSource,
    private val impressionTracker: VpcChangesRemoteSource,
    private val sessionTracker: CodeOfConductRemoteSource,
) : ActionRunner {
    /**
     * Null means no invalidation has arrived yet. Any event other than UserSwitched sets an empty
     * list instead.
     */
    private val currentShow = MutableStateFlow<List<InfoBannerUiModel>?>(null)
    /**
     * This is the same mutable flow, not a read-only view, so callers can also write to it.
     */
    val currentShowFlow: MutableStateFlow<List<InfoBannerUiModel>?> = currentShow

    override suspend fun execute(event: RepositoryInvalidation?) {
        // Only UserSwitched runs the manager update, on IO, and it leaves the current list as it
        // is.
        if (event == RepositoryInvalidation.UserSwitched) {
            withContext(Dispatchers.IO) {
                showStrategyManager.update()
            }
        } else {
            currentShow.value = emptyList<InfoBannerUiModel>()
        }
    }
}
