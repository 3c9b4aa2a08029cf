/*
 * Read-only extension properties that rename fields of PollDetail, PollAnswers, PollAnswer,
 * SocialModel and GroupModel. Each getter reads one field on every access, apart from isExpired
 * and isNetworkError below.
 */
package poll.detail

import android.net.Uri
import app.group.GroupColor
import app.model.LinkDataModel
import app.model.SectionModel
import app.model.SocialModel
import app.ui.isNetworkError
import header.HeaderItem
import model.PollDetail
import polls.PollAnswer
import polls.PollAnswers
import java.util.UUID

// The poll detail view model's names for the poll repository's model.
internal val PollDetail.id: UUID get() = pollId
internal val PollDetail.owner: HeaderItem get() = header
internal val PollDetail.title: String get() = pollTitle
internal val PollDetail.description: String get() = pollDescription
internal val PollDetail.groupColor: GroupColor get() = colors
/**
 * isExpired is null when answers is null, and otherwise the answers' retired flag.
 */
internal val PollDetail.isExpired: Boolean? get() = answers?.retired
internal val PollDetail.hubCampaignModel: SectionModel? get() = hubCampaignId
internal val PollDetail.link: LinkDataModel? get() = linkData
internal val PollDetail.likeInfo: SocialModel get() = social
internal val PollDetail.themeName: String get() = logoContentDescription
/**
 * question may be null, unlike title and description.
 */
internal val PollDetail.question: String? get() = pollAsk
internal val PollDetail.isAnswered: Boolean get() = answered

internal val PollAnswers.answers: List<PollAnswer> get() = pollAnswers
internal val PollAnswers.selectedId: UUID? get() = answerId
internal val PollAnswer.imageUrl: Uri get() = uriImage
/**
 * number returns the answer's percent value.
 */
internal val PollAnswer.number: Int get() = percent

/**
 * A property view of the app.ui isNetworkError function, evaluated anew on each read.
 */
internal val Throwable.isNetworkError: Boolean get() = isNetworkError()

internal val SocialModel.likeCount: Long get() = likes

/**
 * Written with its full package name; returns the group's id.
 */
internal val app.model.GroupModel.groupId: UUID get() = id

/** The share action's name for the fragment's view model. */
internal val PollDetailFragment.viewModel: PollDetailViewModel get() = viewModelHolder
