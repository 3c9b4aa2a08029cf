/*
 * Shows an OS-update banner when remote config requires a higher Android SDK level than the device
 * runs. It maps that level to a readable Android version for the banner text, then logs a show
 * event. Errors end the flow empty, and the work runs on Dispatchers.IO.
 */
package app.infobanner.vpc

import android.os.Build
import infobanner.InfoBannerUiModel as InfoBanner
import app.data.model.TextValue.ResourceText
import app.sdk.config.ConfigSource
import util.AppUtils
import analytics.AnalyticsTracker
import com.alnolin.common.legolife.R
import infobanner2.InfoBannerType
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.Dispatchers

class OsUpdateRequiredRemoteSource(
    private val appConfiguration: ConfigSource,
    private val legoTracking: AnalyticsTracker,
) : InfoBannerRemoteSource {
    override fun fetch(): Flow<InfoBanner> = flow {
        val minimumSdkConfig = appConfiguration.getValue("androidnextminimumsdk")

        // A missing config value means no banner and no event.
        if (minimumSdkConfig != null) {
            // A non-numeric value throws here. The trailing catch absorbs it, so the flow ends
            // with nothing emitted.
            val minimumSdk = minimumSdkConfig.toInt()
            // Example: a config value of 30 on a device running SDK 29 gives a banner reading
            // "Android 11.0". A value equal to or below the device level gives nothing.
            if (minimumSdk > Build.VERSION.SDK_INT) {
                val readableVersion = when (minimumSdk) {
                    23 -> "6.0"
                    24 -> "7.0"
                    25 -> "7.1.1"
                    26 -> "8.0"
                    27 -> "8.1"
                    28 -> "9.0"
                    29 -> "10.0"
                    30 -> "11.0"
                    else -> throw IllegalArgumentException("No readable version available for argument: sdkInt=$minimumSdk.")
                }

                emit(
                    InfoBanner(
                        type = InfoBannerType.OS_UPDATE_REQUIRED,
                        title = ResourceText(R.string.infoBanner_operatingSystem_title),
                        description = ResourceText(R.string.infoBanner_operatingSystem_description, "Android $readableVersion"),
                        actionButtonText = null,
                    ),
                )
                // Tracking happens only after emit returns, so the event follows a banner that was
                // actually emitted.
                InfoBannerRemoteSource.showInfoBanner(
                    legoTracking,
                    AppUtils.toTrackingKey(InfoBannerType.OS_UPDATE_REQUIRED, false),
                )
            }
        }
    }.catch { it.message }
        .flowOn(Dispatchers.IO)
}
