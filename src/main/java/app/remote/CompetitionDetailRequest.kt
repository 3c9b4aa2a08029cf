/*
 * Fetches one competition on the IO dispatcher, scoped to the configured market, and maps the
 * response into a CompetitionDetailModel. Required fields are checked up front and
 * PlainIoException is thrown if any is missing, or if a DECORATE competition lacks decorate
 * images. Groups that fail to convert are dropped, and other optional lists and strings fall back
 * to empty.
 */
package app.remote

import android.net.Uri
import app.competition.detail.CompetitionDetailModel
import app.errors.PlainIoException
import app.feed.toTeamModel
import app.pipeline.toGroupColor
import app.pipeline.toUuidModelOrNull
import mapping.toGroupModel
import header.HeaderItem
import app.ui.stripParagraphTags
import com.alnolin.sdk.contentfeed.model.CompetitionType
import java.util.UUID
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun CompetitionDetailRemoteSource.getCompetitionDetail(
    competitionId: UUID
): CompetitionDetailModel = withContext(Dispatchers.IO) {
    val resp = service.getCompetitionDetail(competitionId, appConfiguration.getMarket()).body()
    // Description must be present here, and theme and logo are covered by the single safe call
    // resp.theme?.logo. Any null, including the body, throws.
    if (resp == null || resp.id == null || resp.title == null || resp.primaryImage == null ||
        resp.theme?.logo == null || resp.description == null || resp.competitionType == null
    ) {
        throw PlainIoException()
    }

    // If competition type is DECORATE, the response must contain a non-empty color pallet
    if (resp.competitionType == CompetitionType.DECORATE && resp.decorateImages?.isEmpty() != false) {
        throw PlainIoException()
    }

    // If the user converts to a team model, the header is an NpcHeader. Otherwise it is a
    // GroupHeader built from the theme logo. Terms and conditions default to empty.
    CompetitionDetailModel(
        id = resp.id,
        title = resp.title,
        image = Uri.parse(resp.primaryImage),
        description = resp.description.stripParagraphTags(),
        groups = resp.groups?.mapNotNull {
            // A group that fails to convert is dropped rather than failing the competition; a null
            // group list becomes empty.
            try {
                it.toGroupModel()
            } catch (e: PlainIoException) {
                null
            }
        }.orEmpty(),
        groupColor = resp.theme.colors.toGroupColor(),
        header = resp.user?.toTeamModel()?.let { HeaderItem.NpcHeader(it) }
            ?: HeaderItem.GroupHeader(Uri.parse(resp.theme.logo), null),
        social = resp.social.toSocialModel(),
        competitionType = resp.competitionType,
        systemTags = resp.systemTags.orEmpty(),
        decorateImages = resp.decorateImages?.map(Uri::parse),
        themeName = resp.theme.title.orEmpty(),
        termsAndConditions = resp.termsAndConditions.orEmpty(),
        adaptiveVideoSource = resp.videoUrl?.let(Uri::parse),
        hubCampaignModel = resp.hubCampaignResponse?.toUuidModelOrNull(),
        linkData = resp.linkData?.parseLinkInfo()
    )
}
