/*
 * Turns in-app update progress into a stream of update banners, one banner per state the update
 * moves through. In QA builds with the update flag on, it plays a scripted timeline instead of
 * asking the update manager. Otherwise it collects the manager's update flow inside the channel's
 * scope and sends a banner for each state. Each channel send runs on Dispatchers.IO, and any
 * exception ends the stream quietly instead of reaching the collector.
 */
package app.infobanner.vpc

import analytics.AnalyticsTracker
import infobanner.InfoBannerUiModel as InfoBanner
import app.binding.QaFeatureFlag
import app.data.model.TextValue.ResourceText
import features.isFeatureEnabled
import app.update.UpdateState
import app.update.requestUpdateFlow
import com.google.android.play.core.appupdate.AppUpdateManager
import util.AppUtils
import com.alnolin.common.legolife.R
import infobanner2.InfoBannerType
import kotlin.math.max
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.buffer
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.Dispatchers

class AppUpdateRemoteSource(
    private val appUpdateManager: AppUpdateManager,
    private val legoTracking: AnalyticsTracker,
) : InfoBannerRemoteSource {
    override fun fetch(): Flow<InfoBanner> = channelFlow {
        // The flag is read once for each collection, so it picks the scripted or the real path for
        // that whole stream.
        if (QaFeatureFlag.QAInAppUpdates.isFeatureEnabled) {
            // Simulated update sequence for QA builds
            delay(10 * 1000L)
            send(
                InfoBanner(
                    type = InfoBannerType.IN_APP_UPDATE,
                    title = ResourceText(R.string.infoBanner_appUpdate_title),
                    description = ResourceText(R.string.infoBanner_appUpdate_description),
                    actionButtonText = ResourceText(R.string.infoBanner_appUpdate_buttonTitle),
                ),
            )

            delay(3 * 1000L)

            // The steps go 1, 11, 21 … 91, so the scripted bar never shows 100; the completion
            // banner follows the last step.
            for (percent in 1..100 step 10) {
                delay(500L)
                send(
                    InfoBanner(
                        type = InfoBannerType.IN_APP_UPDATE,
                        title = ResourceText(R.string.infoBanner_appUpdate_title),
                        description = ResourceText(R.string.infoBanner_appUpdateDownloading_description),
                        progressBarValue = percent,
                    ),
                )
            }

            delay(500L)
            send(
                InfoBanner(
                    type = InfoBannerType.IN_APP_UPDATE,
                    title = ResourceText(R.string.infoBanner_appUpdateComplete_title),
                    description = ResourceText(R.string.infoBanner_appUpdateComplete_description),
                    actionButtonText = ResourceText(R.string.infoBanner_appUpdateComplete_buttonTitle),
                ),
            )
        } else {
            // Conflation keeps only the newest state while a send is suspended, so intermediate
            // download states can be dropped and never shown.
            appUpdateManager.requestUpdateFlow()
                .buffer(Channel.CONFLATED)
                .onEach { state ->
                    when (state) {
                        is UpdateState.Downloading -> {
                            // Example: 2,500,000 of 10,000,000 bytes gives 25. The max(1L, …)
                            // guard avoids dividing by zero when the total is reported as 0.
                            val downloadedPercent =
                                (state.progress.bytesDownloaded() * 100 / max(1L, state.progress.totalBytesToDownload())).toInt()
                            send(
                                InfoBanner(
                                    type = InfoBannerType.IN_APP_UPDATE,
                                    title = ResourceText(R.string.infoBanner_appUpdate_title),
                                    description = ResourceText(R.string.infoBanner_appUpdateDownloading_description),
                                    progressBarValue = downloadedPercent,
                                ),
                            )
                        }
                        is UpdateState.Downloaded -> {
                            send(
                                InfoBanner(
                                    type = InfoBannerType.IN_APP_UPDATE,
                                    title = ResourceText(R.string.infoBanner_appUpdateComplete_title),
                                    description = ResourceText(R.string.infoBanner_appUpdateComplete_description),
                                    actionButtonText = ResourceText(R.string.infoBanner_appUpdateComplete_buttonTitle),
                                    downloadSucceeded = true,
                                ),
                            )
                            // A show event is tracked only for the Downloaded and Available
                            // states, with true and false tracking keys; Downloading, Idle and the
                            // QA path track nothing.
                            InfoBannerRemoteSource.showInfoBanner(legoTracking, AppUtils.toTrackingKey(InfoBannerType.IN_APP_UPDATE, true))
                        }
                        is UpdateState.Idle -> {
                        }
                        is UpdateState.Available -> {
                            send(
                                InfoBanner(
                                    type = InfoBannerType.IN_APP_UPDATE,
                                    title = ResourceText(R.string.infoBanner_appUpdate_title),
                                    description = ResourceText(R.string.infoBanner_appUpdate_description),
                                    actionButtonText = ResourceText(R.string.infoBanner_appUpdate_buttonTitle),
                                ),
                            )
                            InfoBannerRemoteSource.showInfoBanner(legoTracking, AppUtils.toTrackingKey(InfoBannerType.IN_APP_UPDATE, false))
                        }
                    }
                }
                .catch { it.message }
                .launchIn(this)
        }

        // This suspends until the channel closes, so the flow stays open after the last banner
        // instead of completing.
        awaitClose { }
    }.catch { it.message }
        .flowOn(Dispatchers.IO)
}
