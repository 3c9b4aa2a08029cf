/*
 * Builds domain models from server responses: album items from challenge and competition entries,
 * authors, and poll results. Callers build the AuthorModel with toAuthorInfo and pass it into
 * either toAlbumItem overload. Every builder throws PlainIoException when required data is
 * missing. toPollModel turns raw vote counts into whole percents, which sum to 100 whenever at
 * least one vote was cast.
 */
package feed3

import app.data.model.UserResponse
import app.errors.PlainIoException
import app.model.AuthorModel
import app.model.SocialModel
import app.poll.PollAnswerResponse
import app.util2.orDefault
import polls.PollAnswer
import polls.PollAnswers
import related.RelatedItem

/**
 * Builds an album from a challenge entry. The cover is the first entry's image, and the asset
 * count is the number of entries.
 */
@Throws(PlainIoException::class)
internal fun toAlbumItem(
    response: ChallengeEntry,
    author: AuthorModel,
): RelatedItem.RelatedAlbumItem {
    // The non-null asserts in the image argument repeat the first-entry check made in this
    // condition. GIF play needs both the tag and more than one entry. Missing socialStatistics
    // gives 0 likes and 0 comments.
    return when {
        (
                response.id != null &&
                    response.title != null &&
                    response.entries != null &&
                    response.entries.firstOrNull()?.media?.image?.uri != null
                ) -> RelatedItem.RelatedAlbumItem(
            id = response.id,
            title = response.title,
            description = response.description,
            image = response.entries[0].media!!.image!!.uri!!,
            author = author,
            assetCount = response.entries.size,
            shouldPlayAsGif = response.systemTags?.contains("PreferredPresentationModeGIF") == true && response.entries.size > 1,
            culture = response.culture,
            social = SocialModel(
                likes = response.socialStatistics?.likes ?: 0L,
                comments = response.socialStatistics?.comments ?: 0L
            )
        )
        else -> throw PlainIoException()
    }
}

/**
 * Throws when the user or any of its id, avatar or name is missing. hubPlace, the avatar's
 * background colour, is passed on only when given.
 */
@Throws(PlainIoException::class)
internal fun toAuthorInfo(response: UserResponse?, hubPlace: Int? = null): AuthorModel {
    // The !! on id and name depend on the first branch having already rejected nulls.
    // backgroundColor is passed only in the hubPlace branch.
    return when {
        response == null ||
            response.id == null ||
            response.avatar == null ||
            response.name == null -> throw PlainIoException()
        hubPlace != null -> AuthorModel(
            userId = response.id!!,
            avatarUri = response.avatar,
            displayName = response.name!!,
            backgroundColor = hubPlace
        )
        else -> AuthorModel(
            userId = response.id!!,
            avatarUri = response.avatar,
            displayName = response.name!!
        )
    }
}

internal fun toPollModel(
    response: PollAnswerResponse
): PollAnswers {
    return when {
        response.answerId == null || response.detailedAnswers == null -> throw PlainIoException()
        // One answer missing its id, image or text rejects the whole poll. An image whose uri is
        // null still passes here and throws later, while the answers are mapped.
        response.detailedAnswers!!.any { it.id == null || it.image == null || it.text == null } -> throw PlainIoException()
        else -> {
            // Total votes across all answers. takeIf turns a zero total into null before
            // orDefault(1), so the division below never uses the zero total.
            val x = response.detailedAnswers!!.sumOf { it.count }
            // Each share is truncated toward zero. Counts 1, 1, 1 give a total of 3 and 33, 33,
            // 33, which sums to 99.
            val percentages = response.detailedAnswers!!.map {
                (it.count.toDouble() / x.takeIf { it != 0 }.orDefault(1) * 100).toInt()
            }
            // Rounding leftover, handed out one point each to the first answers
            val percentLeft = 100 - percentages.sum()

            // A null isRetired is passed through orDefault(false).
            PollAnswers(
                pollAnswers = response.detailedAnswers!!.mapIndexed { index, detailedAnswerResponse ->
                    PollAnswer(
                        percent = when {
                            // percentLeft is smaller than the answer count when votes exist, so
                            // every leftover point is placed: 33, 33, 33 becomes 34, 33, 33. With
                            // no votes, every share is 0 and percentLeft is 100, so each of the
                            // first 100 answers shows 1.
                            percentLeft > 0 && index < percentLeft -> percentages[index] + 1
                            else -> percentages[index]
                        },
                        uriImage = detailedAnswerResponse.image?.uri ?: throw PlainIoException(),
                        text = checkNotNull(detailedAnswerResponse.text),
                        id = checkNotNull(detailedAnswerResponse.id)
                    )
                },
                answerId = response.answerId,
                retired = response.isRetired.orDefault(false)
            )
        }
    }
}

/**
 * Same mapping as the ChallengeEntry overload, field for field, for competition entries; keep the
 * two in step when changing either one.
 */
@Throws(PlainIoException::class)
internal fun toAlbumItem(
    response: CompetitionEntryItem,
    author: AuthorModel,
): RelatedItem.RelatedAlbumItem {
    // As in the other overload, this condition is what makes the later non-null asserts on the
    // first entry's media hold.
    return when {
        (
                response.id != null &&
                    response.title != null &&
                    response.entries != null &&
                    response.entries.firstOrNull()?.media?.image?.uri != null
                ) -> RelatedItem.RelatedAlbumItem(
            id = response.id,
            title = response.title,
            description = response.description,
            image = response.entries[0].media!!.image!!.uri!!,
            author = author,
            assetCount = response.entries.size,
            shouldPlayAsGif = response.systemTags?.contains("PreferredPresentationModeGIF") == true && response.entries.size > 1,
            culture = response.culture,
            social = SocialModel(
                likes = response.socialStatistics?.likes ?: 0L,
                comments = response.socialStatistics?.comments ?: 0L
            )
        )
        else -> throw PlainIoException()
    }
}
