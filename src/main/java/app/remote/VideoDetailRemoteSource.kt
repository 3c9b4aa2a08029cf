/*
 * Loads one video from PollDetailApi for the configured market and maps the response body into a
 * VideoDetailModel. A missing body throws PlainIoException. So does a missing id, title, uri,
 * primary image, theme or theme logo. The remaining fields are optional.
 */
package app.remote

import app.sdk.config.market
import android.net.Uri
import app.errors.PlainIoException
import app.sdk.config.ConfigSource
import app.ui.stripParagraphTags
import video.VideoDetailModel
import header.HeaderItem
import app.feed.toTeamModel
import app.pipeline.toGroupColor
import app.pipeline.toUuidModelOrNull
import mapping.toGroupModel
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
        val body = response.body() ?: throw PlainIoException()
        // The fields are copied into locals so that the null check below smart-casts them to
        // non-null for the constructor call.
        val id = body.id
        val title = body.title
        val uri = body.uri
        val primaryImage = body.primaryImage
        val theme = body.theme
        val logo = theme?.logo
        // uri is required because it becomes adaptiveVideoSource, and logo because it backs the
        // GroupHeader fallback.
        if (id == null || title == null || uri == null || primaryImage == null ||
            theme == null || logo == null
        ) {
            throw PlainIoException()
        }
        val headerTeam = body.user?.toTeamModel()
        // The header is an NpcHeader when body.user is present, otherwise a GroupHeader from the
        // theme logo. themeName falls back to an empty string.
        return VideoDetailModel(
            id = id,
            title = title,
            description = body.description.stripParagraphTags(),
            social = body.social.toSocialModel(),
            image = Uri.parse(primaryImage),
            // Groups that cannot be mapped are skipped
            groups = body.groups?.mapNotNull {
                try {
                    it.toGroupModel()
                } catch (e: PlainIoException) {
                    null
                }
            } ?: emptyList(),
            groupColor = theme.colors.toGroupColor(),
            header = headerTeam?.run { HeaderItem.NpcHeader(headerTeam) }
                ?: HeaderItem.GroupHeader(boxLogo = Uri.parse(logo), groupTagId = null),
            themeName = theme.name ?: "",
            adaptiveVideoSource = Uri.parse(uri),
            hubCampaignModel = body.hubCampaignResponse?.toUuidModelOrNull(),
            linkData = body.linkData?.parseLinkInfo()
        )
    }
}
