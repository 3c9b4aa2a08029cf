/*
 * Emits one become-verified info banner when the user is restricted and not registered, then
 * records that it was shown. For any other user the flow completes empty. The work runs on the IO
 * dispatcher, and any exception ends the flow without an emission.
 */
package app.infobanner.vpc

import infobanner.InfoBannerUiModel as InfoBanner
import app.data.model.TextValue
import analytics.AnalyticsTracker
import com.alnolin.common.legolife.R
import infobanner2.InfoBannerType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import util.AppUtils
import user.UserRepository

class VpcChangesRemoteSource(private val userRepository: UserRepository, private val legoTracking: AnalyticsTracker) : InfoBannerRemoteSource {
  override fun fetch(): Flow<InfoBanner> =
    flow {
      // Only the first user value is read; a null user throws here, and the catch below ends the
      // flow.
      val user = userRepository.userFlow.first()!!
      if (!user.isRegistered && user.isRestricted) {
        val banner = InfoBanner(
          type = InfoBannerType.VPC_CHANGES,
          title = TextValue.ResourceText(R.string.info_banner_become_verified_title),
          description = TextValue.ResourceText(R.string.info_banner_become_verified_description),
          actionButtonText = TextValue.ResourceText(R.string.info_banner_become_verified_button)
        )
        emit(banner)

        InfoBannerRemoteSource.showInfoBanner(legoTracking, AppUtils.toTrackingKey(InfoBannerType.VPC_CHANGES, false))
      }
    }.catch { it.message }.flowOn(Dispatchers.IO)
}
