/*
 * Defines the actions the article screen handles and converts the detail adapters' ContentAction
 * values into them. toRepostAction maps each handled kind to one RepostAction by copying its
 * fields, and gives null for every other kind. The two write-only adapter properties wrap a
 * RepostAction handler. The adapters then call it with converted actions and drop those that
 * convert to null. A click thus flows from adapter to ContentAction to RepostAction to the
 * screen's handler.
 */
package app.injection

import android.net.Uri
import album.AlbumKey
import app.comments.MentionedUser
import app.detail.adapter.DetailAdapter
import app.detail.adapter.FeedContent
import app.detail.related.RelatedItemsAdapter
import app.group.GroupColor
import app.groupdetail.ContentType
import app.like.LikeAttributes
import app.ui.reactions.ContentAction
import com.alnolin.common.legolife.ui.interfaces.reactions.ContentActionView
import kotlinx.coroutines.CoroutineScope
import java.util.UUID

/**
 * The article screen's names for the detail adapters' [ContentAction]s (see [toRepostAction]).
 */
sealed class RepostAction {
    /**
     * Built from a ContentEditExisting action, whose user content it carries.
     */
    class ProfileRedirect(val existingContent: FeedContent.UserContent) : RepostAction()
    /**
     * Filled from ItemAction's itemId, itemText and isEnabled, in that order. So albumIdentifier
     * holds the item id, shareIsEnabled holds the item text and shouldRedirectOnDelete holds the
     * enabled flag.
     */
    class ItemAction(
        val albumIdentifier: AlbumKey,
        val shareIsEnabled: String?,
        val actionType: ContentActionView.ContentAction,
        val shouldRedirectOnDelete: Boolean
    ) : RepostAction()
    /**
     * Built from an ItemReaction action.
     */
    class CommentAction(val itemId: UUID, val actionType: ContentActionView.ContentAction) : RepostAction()
    class OpenMedia(val media: Uri) : RepostAction()
    class OpenGroup(val contentData: UUID) : RepostAction()
    class HashtagClicked(val hashtag: String) : RepostAction()
    /**
     * commentId is taken from the draft's description, and openKeyboard from its visible flag.
     */
    class OpenComments(
        val itemId: UUID,
        val groupColor: GroupColor,
        val title: String,
        val commentId: String?,
        val openKeyboard: Boolean
    ) : RepostAction()
    /**
     * contentIdentity is the action's text, with null turned into an empty string. editorialId
     * holds the action's feed content.
     */
    class ContentEdit(val itemId: UUID, val contentIdentity: String, val editorialId: FeedContent?) : RepostAction()
    /**
     * delayMs is the action's durationMs.
     */
    class TimedAttach(val itemId: UUID, val delayMs: Long, val viewHolderScope: CoroutineScope) : RepostAction()
    /**
     * isLiked is the toggle's enabled flag, and itemId is its detail, which may be null.
     */
    class LikeClicked(val isLiked: Boolean, val itemId: LikeAttributes?) : RepostAction()
    class ViewHolderAttach(val itemId: UUID, val viewHolderScope: CoroutineScope) : RepostAction()
    /**
     * parent is the action's flag.
     */
    class ItemTyped(val itemId: UUID, val itemType: String, val parent: Boolean) : RepostAction()
    object Report : RepostAction()
    object ClearAll : RepostAction()
    class OpenLink(val url: Uri) : RepostAction()
    object OpenIncentive : RepostAction()
    object OpenCodeOfConduct : RepostAction()
    class OpenWeeklyChallenge(val challengeId: UUID) : RepostAction()
    class OpenChallenge(val challengeId: UUID, val groupColor: GroupColor) : RepostAction()
    /**
     * sectionTag is the action's text, which may be null.
     */
    class GroupHub(val groupId: UUID, val sectionTag: String?, val source: ContentType) : RepostAction()
    class MentionClicked(val user: MentionedUser) : RepostAction()
    class CopyText(val text: String) : RepostAction()
}

/** Actions the article screen does not handle give null. */
fun ContentAction.toRepostAction(): RepostAction? = when (this) {
    is ContentAction.ContentEditExisting -> RepostAction.ProfileRedirect(existingContent)
    is ContentAction.ItemAction -> RepostAction.ItemAction(itemId, itemText, actionType, isEnabled)
    is ContentAction.ItemReaction -> RepostAction.CommentAction(itemId, actionType)
    is ContentAction.ImageOpen -> RepostAction.OpenMedia(image)
    is ContentAction.GroupSelect -> RepostAction.OpenGroup(groupId)
    is ContentAction.HashtagSelect -> RepostAction.HashtagClicked(hashtag)
    is ContentAction.ContentDraft -> RepostAction.OpenComments(itemId, groupColor, title, description, visible)
    is ContentAction.ContentEdit -> RepostAction.ContentEdit(itemId, text.orEmpty(), content)
    is ContentAction.TimedAttach -> RepostAction.TimedAttach(itemId, durationMs, viewHolderScope)
    is ContentAction.Toggle -> RepostAction.LikeClicked(enabled, detail)
    is ContentAction.ViewHolderAttach -> RepostAction.ViewHolderAttach(itemId, viewHolderScope)
    is ContentAction.ItemTyped -> RepostAction.ItemTyped(itemId, itemType, flag)
    // Report, Back, Done and ClearAll are objects, matched by equality rather than by type. Back
    // becomes ClearAll, Done becomes OpenIncentive, and ContentAction.ClearAll becomes
    // OpenCodeOfConduct, so the names on the two sides do not line up.
    ContentAction.Report -> RepostAction.Report
    ContentAction.Back -> RepostAction.ClearAll
    is ContentAction.UriOpen -> RepostAction.OpenLink(uri)
    ContentAction.Done -> RepostAction.OpenIncentive
    ContentAction.ClearAll -> RepostAction.OpenCodeOfConduct
    is ContentAction.ChallengeOpen -> RepostAction.OpenWeeklyChallenge(challengeId)
    is ContentAction.ChallengeColor -> RepostAction.OpenChallenge(challengeId, groupColor)
    is ContentAction.GroupHub -> RepostAction.GroupHub(groupId, text, source)
    is ContentAction.UserSelect -> RepostAction.MentionClicked(user)
    is ContentAction.TextInput -> RepostAction.CopyText(text)
    else -> null
}

/**
 * Turns a RepostAction handler into a ContentAction handler. Each action is converted and handed
 * on only when the conversion gives a value, so unhandled kinds are dropped without notice.
 */
private fun ((RepostAction) -> Unit).fromContentActions(): (ContentAction) -> Unit =
    { action -> action.toRepostAction()?.let(this) }

/** Sets the detail adapter's click listener through the article screen's action names. */
var DetailAdapter.onRepostAction: ((RepostAction) -> Unit)?
    @Deprecated("write-only", level = DeprecationLevel.HIDDEN)
    get() = throw UnsupportedOperationException()
    set(value) {
        // Setting null clears repostClickListener. The getter throws and is hidden from Kotlin, so
        // the property can only be written.
        repostClickListener = value?.fromContentActions()
    }

/** Sets the related adapter's click listener through the article screen's action names. */
var RelatedItemsAdapter.actionListener: ((RepostAction) -> Unit)?
    @Deprecated("write-only", level = DeprecationLevel.HIDDEN)
    get() = throw UnsupportedOperationException()
    set(value) {
        // Works as on the detail adapter: null clears onItemClickListener, and a handler receives
        // only the actions that convert.
        onItemClickListener = value?.fromContentActions()
    }
