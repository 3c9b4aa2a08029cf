/*
 * Builds a poll's display model from a poll-detail response and the user's answers. Both API
 * accessors unwrap their optional client with !!, so reading one whose client was passed as null
 * throws. combine and the companion expose the private mapper, which validates the response before
 * assembling the PollDetail.
 */
package app.repository

import android.net.Uri
import api.PollAnswerApi
import app.api.ContentApi as PollDetailApi
import app.remote.toSocialModel
import app.sdk.config.ConfigSource
import app.pipeline.toGroupColor
import mapping.toGroupModel as toPollGroup
import app.errors.PlainIoException
import app.feed.toTeamModel
import header.HeaderItem
import polls.PollAnswers
import model.PollDetail
import app.remote.parseLinkInfo
import app.pipeline.Utils
import app.poll.PollDetailResponse
import app.poll.PollAnswerResponse
import app.data.model.LinkData
import app.model.LinkDataModel
import emoji.markup.EmojiConstants
import feed3.toPollModel
import java.util.UUID
import app.ui.stripParagraphTags

class AppConfigRepository(
    private val primaryConfig: PollDetailApi?,
    private val fallbackConfig: PollAnswerApi?,
    internal val appConfiguration: ConfigSource
) {
    /**
     * Throws NullPointerException when primaryConfig was null.
     */
    internal val pollDetailApi: PollDetailApi
        get() = primaryConfig!!
    internal val pollDetailInterface: PollDetailApi
        get() = pollDetailApi
    /**
     * Throws NullPointerException when fallbackConfig was null.
     */
    internal val pollAnswerApi: PollAnswerApi
        get() = fallbackConfig!!
    internal val userPollAnswerApi: PollAnswerApi
        get() = pollAnswerApi

    suspend fun fetchPollDetail(pollId: UUID): PollDetail = getPollDetail(pollId)

    /**
     * The !! turns a null result from the lambda into a NullPointerException, so callers get a
     * PollDetail or an exception.
     */
    suspend fun submitPollAnswer(pollId: UUID, questionId: UUID): PollDetail =
        SubmitAnswerSuspendLambda(this, pollId, questionId)()!!

    internal fun combine(pollDetail: PollDetailResponse?, pollAnswers: PollAnswers): PollDetail =
        mapToConfig(pollDetail, pollAnswers)

    private fun mapToConfig(pollDetail: PollDetailResponse?, pollAnswers: PollAnswers): PollDetail {
        // Every field later read with !! is checked here: a response missing its id, title, image,
        // theme or theme logo is rejected whole with PlainIoException.
        if (pollDetail?.id == null || pollDetail.title == null || pollDetail.image == null || pollDetail.theme == null || pollDetail.theme?.logo == null) {
            throw PlainIoException()
        }
        // With a user the header becomes an NpcHeader. Without one, or when the mapped team is
        // null, it falls back to a GroupHeader built from the theme logo.
        val header = if (pollDetail.user != null) {
            pollDetail.user?.toTeamModel()
        } else {
            null
        }
        return PollDetail(
            pollId = pollDetail.id!!,
            pollTitle = pollDetail.title!!,
            pollAsk = pollDetail.question,
            pollDescription = stripParagraphTags(pollDetail.description),
            groups = pollDetail.groups?.mapNotNull {
                // A group that fails conversion is dropped rather than failing the poll. A missing
                // groups list yields an empty list.
                try { it.toPollGroup() } catch (e: PlainIoException) { null }
            } ?: listOf(),
            colors = pollDetail.theme!!.colors.toGroupColor(),
            header = header?.let { HeaderItem.NpcHeader(it) } ?: HeaderItem.GroupHeader(
                Uri.parse(pollDetail.theme!!.logo),
                null
            ),
            image = Uri.parse(pollDetail.image),
            social = pollDetail.social.toSocialModel(),
            answered = pollAnswers.answered,
            answers = pollAnswers,
            logoContentDescription = pollDetail.theme!!.headerText ?: "",
            hubCampaignId = pollDetail.hubCampaign?.let { Utils.toUuidModelOrNull(it) },
            linkData = pollDetail.linkData?.let { parseLinkInfo(it) }
        )
    }

    companion object {
        /**
         * Gives code outside the class access to the private mapper through an explicit repository
         * instance.
         */
        internal fun mapToConfig(repository: AppConfigRepository, pollDetail: PollDetailResponse?, pollAnswers: PollAnswers): PollDetail =
            repository.mapToConfig(pollDetail, pollAnswers)
    }
}

private fun parseLinkInfo(linkData: LinkData): LinkDataModel? = linkData.parseLinkInfo()

/** The user has answered when the answers carry an answer id other than the empty one. */
internal val PollAnswers.answered: Boolean
    get() = answerId != null && answerId != EmojiConstants.emptyUuid

internal fun PollAnswerResponse.toPollModel(): PollAnswers = toPollModel(this)
