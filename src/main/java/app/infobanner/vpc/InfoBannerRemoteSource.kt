/*
 * Defines the contract each banner source follows, plus a shared helper that logs when a banner is
 * shown.
 */
package app.infobanner.vpc

import analytics.AnalyticsTracker
import infobanner.InfoBannerUiModel as InfoBanner
import kotlinx.coroutines.flow.Flow

interface InfoBannerRemoteSource {
    fun fetch(): Flow<InfoBanner>

    companion object {
        fun showInfoBanner(tracker: AnalyticsTracker, type: String) {
            // The event name and the "infobanner.type" key are fixed; only the type string changes
            // between callers.
            tracker.trackCustomEvent(
                "infobanner:show",
                hashMapOf<String, Any>("infobanner.type" to type),
            )
        }
    }
}
