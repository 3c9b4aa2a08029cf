package app.remote

import app.sdk.config.market
import android.net.Uri
import app.errors.PlainIoException
import app.sdk.config.ConfigSource
import app.ui.stripParagraphTags
import video.VideoDetailModel
import header.HeaderItem
import java.util.UUID

class VideoDetailRemoteSource(
    private val remoteSource: PollDetailApi,
    private val appConfiguration: ConfigSource
) {
    suspend fun getVideoDetail(videoId: UUID): VideoDetailModel {
        val response = remoteSource.getVideoDetail(
            videoId = videoId,
            audiences = appConfiguration.market
        )
        // An empty body is treated the same as a failed request.
        val body = response.body() ?: throw PlainIoException()
        // Every field dereferenced below must be present; any missing one fails the whole detail
        // rather than building a partial model.
        if (body.id == null || body.title == null || body.uri == null || body.primaryImage == null ||
            body.theme == null || body.theme.logo == null
        ) {
            throw PlainIoException()
        }
        // A user on the response takes the header; without one the header falls back to the theme
        // logo.
        val headerTeam = body.user?.toTeamModel()
        return VideoDetailModel(
            id = body.id,
            title = body.title,
            description = body.description.stripParagraphTags(),
            social = body.social.toSocialModel(),
            image = Uri.parse(body.primaryImage),
            // Groups that cannot be mapped are skipped
            groups = body.groups?.mapNotNull {
                try {
                    it.toGroupModel()
                } catch (e: PlainIoException) {
                    null
                }
            } ?: emptyList(),
            groupColor = body.theme.color.toGroupColor(),
            header = headerTeam?.run { HeaderItem.NpcHeader(headerTeam) }
                ?: HeaderItem.GroupHeader(logo = Uri.parse(body.theme.logo), subtitle = null),
            themeName = body.theme.name ?: String.EMPTY,
            adaptiveVideoSource = Uri.parse(body.uri),
            hubCampaignModel = body.hubCampaignResponse?.toUuidModelOrNull(),
            linkData = body.linkData?.parseLinkInfo()
        )
    }
}
