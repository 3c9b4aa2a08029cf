package app.repository

import android.net.Uri
import api.PollAnswerApi
import api.PollDetailApi
import binding.toSocialModel
import app.sdk.config.ConfigSource
import converters.toGroupColor
import converters.toPollGroup
import app.errors.PlainIoException
import feed.toTeamModel
import header.HeaderItem
import model.PollAnswers
import model.PollDetail
import network.parseLinkInfo
import app.pipeline.Utils
import app.poll.PollDetailResponse
import infobanner2.stripParagraphTags

class AppConfigRepository(
    private val primaryConfig: PollDetailApi?,
    private val fallbackConfig: PollAnswerApi?,
    private val appConfiguration: ConfigSource
) {
    /**
     * Rejects the response with PlainIoException when id, title, image, theme or theme logo is
     * null, since each is required below.
     */
    private fun mapToConfig(pollDetail: PollDetailResponse?, pollAnswers: PollAnswers): PollDetail {
        if (pollDetail?.id == null || pollDetail.title == null || pollDetail.image == null || pollDetail.theme == null || pollDetail.theme.logo == null) {
            throw PlainIoException()
        }
        val header = if (pollDetail.user != null) {
            pollDetail.user?.toTeamModel()
        } else {
            null
        }
        return PollDetail(
            pollId = pollDetail.id,
            pollTitle = pollDetail.title,
            pollAsk = pollDetail.question,
            pollDescription = stripParagraphTags(pollDetail.description),
            groups = pollDetail.groups?.mapNotNull {
                // A group that fails conversion is dropped, so one bad group does not fail the
                // whole poll.
                try { it.toPollGroup() } catch (e: PlainIoException) { null }
            } ?: listOf(),
            colors = pollDetail.theme.colors.toGroupColor(),
            header = header?.let { HeaderItem.NpcHeader(it) } ?: HeaderItem.GroupHeader(
                Uri.parse(pollDetail.theme.logo),
                null
            ),
            image = Uri.parse(pollDetail.image),
            social = pollDetail.social.toSocialModel(),
            answered = pollAnswers.answered,
            answers = pollAnswers,
            logoContentDescription = pollDetail.theme.headerText ?: "",
            hubCampaignId = pollDetail.hubCampaign?.let { Utils.toUuidModelOrNull(it) },
            linkData = pollDetail.linkData?.let { parseLinkInfo(it) }
        )
    }
}
