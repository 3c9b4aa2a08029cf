package feed2

import app.util.AppUtils
import infobanner.InfoBannerUiModel

// Marks the banner as dismissed and, if requested, tracks the close.
suspend fun dismissInfoBanner(
    current: FeedViewModel,
    banner: InfoBannerUiModel,
    trackClose: Boolean
) {
    // The dismissal is stored whether or not the close is tracked.
    current.contentStore.markDismissed(banner.type)
    if (trackClose) {
        current.eventTracker.trackEvent(
            "infobanner:close",
            hashMapOf("infobanner.type" to AppUtils.toTrackingKey(banner.type, false))
        )
    }
}
