/*
 * Fetches one challenge on the IO dispatcher, scoped to the configured market, and turns the
 * response into a ChallengeDetailModel. A null body or any missing required field throws
 * PlainIoException, and so does a DECORATE challenge without decorate images. Optional parts are
 * mapped leniently: groups that fail to convert are skipped and absent lists become empty.
 */
package app.remote

import android.net.Uri
import app.errors.PlainIoException
import challenge.detail.ChallengeDetailModel
import app.feed.toTeamModel
import app.pipeline.toGroupColor
import app.pipeline.toUuidModelOrNull
import mapping.toGroupModel
import header.HeaderItem
import app.ui.stripParagraphTags
import com.alnolin.sdk.contentfeed.model.ChallengeType
import java.util.UUID
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun ChallengeDetailRemoteSource.getChallengeDetail(challengeId: UUID): ChallengeDetailModel =
    withContext(Dispatchers.IO) {
        // The safe calls carry a null body into the check below, so a null body fails the same way
        // as a missing field.
        val resp = service.getChallengeDetail(challengeId, appConfiguration.getMarket()).body()
        val id = resp?.id
        val title = resp?.title
        val primaryImage = resp?.primaryImage
        val theme = resp?.theme
        val logo = theme?.logo
        val type = resp?.challengeType
        if (resp == null || id == null || title == null || primaryImage == null ||
            theme == null || logo == null || type == null
        ) {
            throw PlainIoException()
        }

        // If challenge type is DECORATE, the response must contain a non-empty color pallet
        if (type == ChallengeType.DECORATE && resp.decorateImages?.isEmpty() != false) {
            throw PlainIoException()
        }

        // The header is an NpcHeader when the user converts to a team model. Otherwise it is a
        // GroupHeader built from the theme logo. The video, hub campaign and link data stay null
        // when the response omits them.
        ChallengeDetailModel(
            id = id,
            title = title,
            image = Uri.parse(primaryImage),
            description = resp.description.stripParagraphTags(),
            groups = resp.groups?.mapNotNull {
                // A group that fails to convert is dropped rather than failing the whole challenge;
                // a null group list becomes empty.
                try {
                    it.toGroupModel()
                } catch (e: PlainIoException) {
                    null
                }
            }.orEmpty(),
            groupColor = theme.colors.toGroupColor(),
            header = resp.user?.toTeamModel()?.let { HeaderItem.NpcHeader(it) }
                ?: HeaderItem.GroupHeader(Uri.parse(logo), null),
            social = resp.social.toSocialModel(),
            challengeType = type,
            systemTags = resp.systemTags.orEmpty(),
            decorateImages = resp.decorateImages?.map(Uri::parse),
            themeName = theme.title.orEmpty(),
            adaptiveVideoSource = resp.videoUrl?.let(Uri::parse),
            hubCampaignModel = resp.hubCampaignResponse?.toUuidModelOrNull(),
            linkData = resp.linkData?.parseLinkInfo()
        )
    }
