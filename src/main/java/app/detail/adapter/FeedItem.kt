/*
 * Defines the closed set of immutable row models for a content detail screen, each variant holding
 * only the data its kind of row needs. Because FeedItem is sealed, a `when` expression over it
 * must cover every variant, so adding one makes each such expression fail to compile until it
 * handles the new case. Liked and favorite state never change in place: the two likeable variants
 * return updated copies through `copyWithLike` and `copyWithEnabled`. The nested `CampaignState`
 * and `ActionType` hierarchies are not rows themselves; they are field types for `SingleImageItem`
 * and `SingleItemWithAction`.
 */
package app.detail.adapter

import android.net.Uri
import androidx.annotation.ColorInt
import album.AlbumKey
import app.album.AlbumDetailModel
import app.campaign.model.CampaignData
import app.campaign.model.CampaignKey
import app.common.model.Item
import app.expandcollapse.ExpandCollapseUiModel
import app.group.GroupColor
import app.like.LikeUiData
import app.like.LikeableItem
import app.model.GroupModel
import app.model.SectionModel
import app.profile.color.ProfileColor
import app.quiz2.QuizAnswer
import app.quiz2.QuizQuestionModel
import app.ui.InstructionSteps
import app.mirevik.UserMentionItemView
import comments.CommentModel
import com.alnolin.common.legolife.R
import com.alnolin.common.legolife.ui.interfaces.reactions.ContentActionView
import com.alnolin.sdk.contentfeed.model.ChallengeType
import com.alnolin.sdk.contentfeed.model.CompetitionType
import feed.model.ProfileImageUiModel
import java.util.UUID

sealed class FeedItem {
    data class TitleItem(val title: String?) : FeedItem()

    data class DescriptionItem(val description: String) : FeedItem()

    data class SocialAlbumDescriptionItem(
        val description: String?,
        override val id: UUID,
        override val title: String,
        val groupColor: GroupColor,
        override val likeUiData: LikeUiData,
        val itemType: String,
        val isFavorite: Boolean?,
        val textCommentsAllowed: Boolean
    ) : FeedItem(), LikeableItem, Item {
        /**
         * Enabled state has no field of its own and reads through to `isFavorite`, so a null
         * favorite value reports null here, and `copyWithEnabled` writes back into the same field.
         */
        override val isEnabled: Boolean?
            get() = isFavorite

        /**
         * `liked` is forwarded unchanged, while a null `likes` keeps the current count: with 5
         * likes, `copyWithLike(true, null)` passes 5 on to `copyWithLikes`.
         */
        override fun copyWithLike(liked: Boolean?, likes: Long?) =
            copy(likeUiData = likeUiData.copyWithLikes(liked = liked, likes = likes ?: likeUiData.likes))

        override fun copyWithEnabled(enabled: Boolean) =
            copy(isFavorite = enabled)
    }

    data class ReactionOriginalPost(
        val contentId: UUID,
        val authorId: UUID,
        val title: String,
        val authorName: String,
        val creationUri: Uri?
    ) : FeedItem()

    data class LocalAlbumDescriptionItem(val description: String?) : FeedItem()

    data class SocialItem(
        override val id: UUID,
        override val title: String,
        val groupColor: GroupColor,
        val themeName: String,
        override val likeUiData: LikeUiData,
        val itemType: String,
        val isFavorite: Boolean?
    ) : FeedItem(), LikeableItem, Item {
        /**
         * Same pattern as in `SocialAlbumDescriptionItem`: enabled state is stored in
         * `isFavorite`, and `copyWithEnabled` updates that field.
         */
        override val isEnabled: Boolean?
            get() = isFavorite

        /**
         * A null `likes` falls back to the existing `likeUiData.likes`, so callers can toggle
         * `liked` without knowing the count.
         */
        override fun copyWithLike(liked: Boolean?, likes: Long?) =
            copy(likeUiData = likeUiData.copyWithLikes(liked = liked, likes = likes ?: likeUiData.likes))

        override fun copyWithEnabled(enabled: Boolean) =
            copy(isFavorite = enabled)
    }

    /**
     * Holds up to four comments in fixed nullable slots, with null meaning an empty slot.
     * `totalCommentsCount` is stored separately, so it can be larger than the number of slots
     * filled.
     */
    data class CommentSectionItem(
        val itemId: UUID,
        val themeName: String? = null,
        val title: String,
        val groupColor: GroupColor,
        val totalCommentsCount: Long,
        val comment0: CommentModel? = null,
        val comment1: CommentModel? = null,
        val comment2: CommentModel? = null,
        val comment3: CommentModel? = null,
    ) : FeedItem()

    data class ColoredPaddingItem(
        val groupColor: GroupColor? = null
    ) : FeedItem()

    data class MultipleAlbumImageItem(
        val images: List<Uri>,
        val isPending: Boolean
    ) : FeedItem()

    data class SlideShowAlbumImageItem(
        val images: List<Uri>,
        val isPending: Boolean
    ) : FeedItem()

    data class SingleAlbumImageItem(
        val image: Uri,
        val isPending: Boolean
    ) : FeedItem()

    /**
     * The "Product" default applies only when `type` is left out; passing null explicitly keeps it
     * null.
     */
    data class MultipleImageItem(
        val images: List<Uri>,
        val type: String? = "Product",
        val groupColor: GroupColor?
    ) : FeedItem()

    data class SingleImageItem(
        val image: Uri,
        val type: String?,
        val groupColor: GroupColor?,
        val campaignState: CampaignState?,
        val hubCampaignModel: SectionModel?,
    ) : FeedItem()

    data class VideoImageItem(
        val image: Uri,
        val hubCampaignModel: SectionModel?
    ) : FeedItem()

    data class LinkItem(
        val url: Uri,
        val buttonTitle: String
    ) : FeedItem()

    data class LanviNix(
        val challengeId: UUID,
        val groupColor: GroupColor
    ) : FeedItem()

    data class ExpiredLanviNix(
        val challengeId: UUID,
        val groupColor: GroupColor
    ) : FeedItem()

    data class LeafAlbumSubmission(
        val challengeId: UUID,
        val groupColor: GroupColor,
        val authorName: String,
        val challengeName: String,
        val imageUrl: Uri,
        val timeLeft: Int,
        val isActive: Boolean,
        val isOwnContent: Boolean
    ) : FeedItem()

    data class ShareItem(val album: AlbumDetailModel) : FeedItem()

    data class PollQuestion(
        val question: String,
        val groupColor: GroupColor,
    ) : FeedItem()

    data class PollPlaceholder(
        val groupColor: GroupColor,
    ) : FeedItem()

    data class PollItem(
        val number: Int,
        val id: UUID,
        val imageUrl: Uri,
        val text: String,
        val percentage: Int,
        val isPollAnswered: Boolean,
        val isAnswerSelected: Boolean,
        val groupColor: GroupColor,
    ) : FeedItem()

    data class QuizItem(
        val itemId: UUID,
        val endDescription: String,
        val endTitle: String,
        val endImage: Uri,
        val question: QuizQuestionModel,
        val isCompleted: Boolean,
        val resetEvent: Boolean,
        val groupColor: GroupColor,
        val selectedAnswer: QuizAnswer?
    ) : FeedItem()

    data class GroupItem(
        val id: UUID,
        val group: GroupModel
    ) : FeedItem()

    /**
     * Stateless row with a single instance, so any two dividers compare equal.
     */
    object DividerItem : FeedItem()

    /**
     * `instructionTitle` is a string resource id rather than text, and it defaults to the shared
     * challenge-steps title.
     */
    data class ChallengeInstructionsItem(
        val challengeType: ChallengeType,
        val instructionTitle: Int = R.string.feedDetailsScreen_challengeStepsTitle,
        val challengeSteps: InstructionSteps,
        val groupColor: GroupColor?,
    ) : FeedItem()

    data class DetailTermsAndServices(
        val model: ExpandCollapseUiModel
    ) : FeedItem()

    /**
     * `showButton` defaults to true, so a button row is shown unless the caller turns it off;
     * `actionType` decides which kind of action it represents.
     */
    data class SingleItemWithAction(
        val image: Uri,
        val actionType: ActionType,
        val groupColor: GroupColor?,
        val isVideo: Boolean,
        val showButton: Boolean = true,
        val hubCampaignModel: SectionModel?
    ) : FeedItem()

    data class MentionedUsersItem(val mentionedUsers: List<UserMentionItemView.UserMentionUiModel>) : FeedItem()

    data class FeelingInspired(val id: UUID, val isOwnPost: Boolean) : FeedItem()

    /**
     * Like `DividerItem`, this is a single shared instance with no data.
     */
    object SpacerItem : FeedItem()

    /**
     * Each content variant is itself a FeedItem, so it can be placed straight into the same list
     * as the other rows.
     */
    sealed class Content : FeedItem() {
        data class TextContent(val text: String) : Content()
        data class ImageContent(val imageUri: Uri) : Content()
        data class LinkContent(val url: Uri, val text: String) : Content()
    }

    sealed class Author : FeedItem() {
        /**
         * Lets callers get an author's identity without checking the subtype; both subclasses
         * return `userId`.
         */
        abstract val id: UUID

        data class UserAuthor(
            val userId: UUID,
            val avatarUri: ProfileImageUiModel,
            val displayName: String,
            val albumIdentifier: AlbumKey,
            val culture: String?,
            val isOwnContent: Boolean,
            @ColorInt val backgroundColor: Int
        ) : Author() {
            override val id: UUID
                get() = userId

            /**
             * Computed once when the object is built, from `albumIdentifier` and `isOwnContent`. A
             * `UuidAlbumKey` gives two actions and any other key gives one: for example, own
             * content with a `UuidAlbumKey` yields `[DELETE, SHARE]`, and someone else's content
             * with another key yields `[REPORT]`. Since the property is declared in the body, it
             * is left out of `equals` and `copy`, and `copy` recomputes it on the new instance.
             */
            val actions = when (albumIdentifier) {
                is AlbumKey.UuidAlbumKey -> listOf(
                    if (!isOwnContent) {
                        ContentActionView.ContentAction.REPORT
                    } else {
                        ContentActionView.ContentAction.DELETE
                    },
                    ContentActionView.ContentAction.SHARE
                )

                else -> listOf(
                    if (!isOwnContent) {
                        ContentActionView.ContentAction.REPORT
                    } else {
                        ContentActionView.ContentAction.DELETE
                    }
                )
            }
        }

        /**
         * Unlike `UserAuthor`, this variant defines no actions and carries a `ProfileColor`
         * instead of ownership and culture data.
         */
        data class NpcAuthor(
            val userId: UUID,
            val avatarUri: ProfileImageUiModel,
            val displayName: String,
            val albumIdentifier: AlbumKey,
            val npcColor: ProfileColor,
            @ColorInt val backgroundColor: Int,
        ) : Author() {
            override val id: UUID
                get() = userId
        }
    }

    /**
     * This type shares its simple name with `app.campaign.model.CampaignState`, which is why
     * `Campaign` below has to use the fully qualified name for its map keys.
     */
    sealed class CampaignState {
        data class Availability(val isExpired: Boolean = false) : CampaignState()
        /**
         * The default builds a new empty map for each instance. Because the map is mutable, its
         * contents can change after the item is built, and `equals` and `hashCode` read whatever
         * it holds at call time.
         */
        data class Campaign(val campaignData: MutableMap<app.campaign.model.CampaignState, CampaignData> = mutableMapOf()) :
            CampaignState()
    }

    /**
     * `NoAction` has a single shared instance, while the other two variants carry the specific
     * challenge or competition type for the action.
     */
    sealed class ActionType {
        object NoAction : ActionType()
        data class Challenge(val challengeType: ChallengeType) : ActionType()
        data class Competition(val competitionType: CompetitionType) : ActionType()
    }
}
