/*
 * Turns a reaction from a detail screen's adapters into a DetailAction and routes it to the
 * screen's handler. Each handled ReactionAction subtype maps to one DetailAction, with its fields
 * copied across, and fromReactions wraps a DetailAction handler so that reactions with no mapping
 * never reach it. The write-only onAction properties install that wrapped handler as the adapter's
 * listener, so one assignment is the only step a screen needs. Assigning null clears the listener.
 */
package app.detail.action

import android.net.Uri
import album.AlbumKey
import app.comments.MentionedUser
import app.detail.adapter.DetailAdapter
import app.detail.adapter.FeedContent
import app.detail.related.RelatedItemsAdapter
import app.group.GroupColor
import app.groupdetail.ContentType
import app.like.LikeAttributes
import app.ui.reactions.ContentAction as ReactionAction
import com.alnolin.common.legolife.ui.interfaces.reactions.ContentActionView
import kotlinx.coroutines.CoroutineScope
import java.util.UUID

/**
 * A tap in a detail screen's lists, named for what the screen does with it. The adapters send
 * [ReactionAction]s; [toDetailAction] names them, and [onAction] hands them to the screen.
 */
sealed class DetailAction {
    class OpenProfile(val userContent: FeedContent.UserContent) : DetailAction()
    class OpenImage(val image: Uri) : DetailAction()
    object OpenVideo : DetailAction()
    /**
     * anchor is filled from the ItemAction's isEnabled flag and contentId from its itemText, as
     * toDetailAction shows.
     */
    class ContentAction(
        val albumIdentifier: AlbumKey,
        val contentId: String?,
        val actionType: ContentActionView.ContentAction,
        val anchor: Boolean
    ) : DetailAction()
    class CommentAction(val itemId: UUID, val actionType: ContentActionView.ContentAction) : DetailAction()
    class OpenGroupById(val groupId: UUID) : DetailAction()
    class OpenHashtag(val hashtag: String) : DetailAction()
    /**
     * commentId takes the ContentDraft's description and showKeyboard its visible flag;
     * contentInfo is its groupColor.
     */
    class OpenComments(
        val itemId: UUID,
        val contentInfo: GroupColor,
        val title: String,
        val commentId: String?,
        val showKeyboard: Boolean
    ) : DetailAction()
    /**
     * itemType is the ContentEdit's text, with a null text turned into an empty string by orEmpty,
     * and origin is its content.
     */
    class OpenItem(val itemId: UUID, val itemType: String, val origin: FeedContent?) : DetailAction()
    /**
     * likeType is filled from TimedAttach.durationMs; the scope is passed on so the fetch can
     * follow the view holder.
     */
    class LikeViewAttached(val itemId: UUID, val likeType: Long, val viewHolderScope: CoroutineScope) : DetailAction()
    /**
     * likeType here is the LikeAttributes taken from Toggle.detail and may be null; isLiked is
     * Toggle.enabled.
     */
    class ToggleLike(val isLiked: Boolean, val likeType: LikeAttributes?) : DetailAction()
    class FavoriteViewAttached(val itemId: UUID, val viewHolderScope: CoroutineScope) : DetailAction()
    class ToggleFavorite(val itemId: UUID, val itemType: String, val isFavorite: Boolean) : DetailAction()
    object LoadMore : DetailAction()
    object Retry : DetailAction()
    class OpenUrl(val url: Uri) : DetailAction()
    object RequestPermission : DetailAction()
    /**
     * text may be null; source is the ContentType carried by the GroupHub reaction.
     */
    class OpenGroup(val groupId: UUID, val text: String?, val source: ContentType) : DetailAction()
    object OpenChallengeEntries : DetailAction()
    class ToggleExpand(val isExpanded: Boolean) : DetailAction()
    class OpenUserProfile(val user: MentionedUser) : DetailAction()
    class CopyText(val text: String) : DetailAction()
}

/**
 * Null for the actions a detail screen does not take (poll answers, quiz answers, reposts ...).
 */
fun ReactionAction.toDetailAction(): DetailAction? = when (this) {
    is ReactionAction.ContentEditExisting -> DetailAction.OpenProfile(existingContent)
    is ReactionAction.ImageOpen -> DetailAction.OpenImage(image)
    // Cancel, Report, Back and Close are objects, so they are matched by equality without is, and
    // each maps to a DetailAction with no fields.
    ReactionAction.Cancel -> DetailAction.OpenVideo
    is ReactionAction.ItemAction -> DetailAction.ContentAction(itemId, itemText, actionType, isEnabled)
    is ReactionAction.ItemReaction -> DetailAction.CommentAction(itemId, actionType)
    is ReactionAction.GroupSelect -> DetailAction.OpenGroupById(groupId)
    is ReactionAction.HashtagSelect -> DetailAction.OpenHashtag(hashtag)
    is ReactionAction.ContentDraft -> DetailAction.OpenComments(itemId, groupColor, title, description, visible)
    is ReactionAction.ContentEdit -> DetailAction.OpenItem(itemId, text.orEmpty(), content)
    is ReactionAction.TimedAttach -> DetailAction.LikeViewAttached(itemId, durationMs, viewHolderScope)
    is ReactionAction.Toggle -> DetailAction.ToggleLike(enabled, detail)
    is ReactionAction.ViewHolderAttach -> DetailAction.FavoriteViewAttached(itemId, viewHolderScope)
    is ReactionAction.ItemTyped -> DetailAction.ToggleFavorite(itemId, itemType, flag)
    // Report becomes LoadMore, which carries nothing from the reaction.
    ReactionAction.Report -> DetailAction.LoadMore
    // Back becomes Retry, likewise with no fields.
    ReactionAction.Back -> DetailAction.Retry
    is ReactionAction.UriOpen -> DetailAction.OpenUrl(uri)
    is ReactionAction.Refresh -> DetailAction.RequestPermission
    is ReactionAction.GroupHub -> DetailAction.OpenGroup(groupId, text, source)
    // Close becomes OpenChallengeEntries.
    ReactionAction.Close -> DetailAction.OpenChallengeEntries
    is ReactionAction.Flag -> DetailAction.ToggleExpand(enabled)
    is ReactionAction.UserSelect -> DetailAction.OpenUserProfile(user)
    is ReactionAction.TextInput -> DetailAction.CopyText(text)
    else -> null
}

/**
 * Each ReactionAction is converted, and let(this) calls the handler only when the result is
 * non-null, so unmapped reactions are silently dropped. Example: a Flag with enabled = true
 * reaches the handler as ToggleExpand(true), while a reaction that hits else never calls it.
 */
private fun ((DetailAction) -> Unit).fromReactions(): (ReactionAction) -> Unit =
    { action -> action.toDetailAction()?.let(this) }

/** Write-only: sets the adapter's [DetailAdapter.repostClickListener]. */
var DetailAdapter.onAction: ((DetailAction) -> Unit)?
    @Deprecated("write-only", level = DeprecationLevel.HIDDEN)
    get() = throw UnsupportedOperationException()
    set(value) {
        // Each assignment builds a new wrapper around value; null sets repostClickListener to
        // null, removing any earlier handler. The hidden getter always throws and cannot be called
        // from Kotlin.
        repostClickListener = value?.fromReactions()
    }

/** Write-only: sets the adapter's [RelatedItemsAdapter.onItemClickListener]. */
var RelatedItemsAdapter.onAction: ((DetailAction) -> Unit)?
    @Deprecated("write-only", level = DeprecationLevel.HIDDEN)
    get() = throw UnsupportedOperationException()
    set(value) {
        // Same as the DetailAdapter setter, but writes onItemClickListener; assigning null clears
        // it.
        onItemClickListener = value?.fromReactions()
    }
