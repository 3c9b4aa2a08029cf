/*
 * Emits a single code-of-conduct banner when the repository reports that the conduct is not
 * signed; otherwise the flow completes empty. The check runs again on every collection.
 */
package app.infobanner.vpc

import infobanner.InfoBannerUiModel as InfoBanner
import app.data.model.TextValue.ResourceText
import app.state.AppStateRepository
import app.state.AppStateRepository.ConductState
import com.alnolin.common.legolife.R
import infobanner2.InfoBannerType
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class CodeOfConductRemoteSource(
    private val appStateRepository: AppStateRepository,
) : InfoBannerRemoteSource {
    override fun fetch(): Flow<InfoBanner> = flow {
        // Any state other than Signed shows the banner. There is no catch here, so a repository
        // exception reaches the collector.
        if (appStateRepository.getCodeOfConductSignedState() != ConductState.Signed) {
            emit(
                InfoBanner(
                    type = InfoBannerType.CODE_OF_CONDUCT,
                    title = ResourceText(R.string.infoBanner_codeOfConduct_title),
                    description = ResourceText(R.string.infoBanner_codeOfConduct_description),
                    actionButtonText = ResourceText(R.string.infoBanner_codeOfConduct_buttonTitle),
                ),
            )
        }
    }
}
