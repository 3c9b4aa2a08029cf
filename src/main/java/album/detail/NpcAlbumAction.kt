/*
 * Turns the reaction callbacks of the NPC album screen's detail and related-items adapters into
 * NpcAlbumAction values. toNpcAlbumAction maps each handled reaction to one subtype by copying its
 * fields, and returns null for the rest. fromReactions puts that mapping in front of a screen
 * handler. The two write-only onAction properties install the wrapped handler as the adapters'
 * listeners, so a handler set through them never sees an unmapped reaction.
 */
package album.detail

import album.AlbumKey
import android.net.Uri
import app.comments.MentionedUser
import app.detail.adapter.DetailAdapter
import app.detail.adapter.FeedContent
import app.detail.related.RelatedItemsAdapter
import app.group.GroupColor
import app.like.LikeAttributes
import app.ui.reactions.ContentAction as ReactionAction
import com.alnolin.common.legolife.ui.interfaces.reactions.ContentActionView
import kotlinx.coroutines.CoroutineScope
import java.util.UUID

/**
 * A tap in the NPC album screen's lists, named for what the screen does with it. The adapters send
 * [ReactionAction]s; [toNpcAlbumAction] names them.
 */
sealed class NpcAlbumAction {
    class UserOpen(val userContent: FeedContent.UserContent) : NpcAlbumAction()
    /**
     * albumIdentifier is filled from the reaction's itemId and position from its isEnabled flag.
     */
    class ItemAction(
        val albumIdentifier: AlbumKey,
        val itemText: String?,
        val actionType: ContentActionView.ContentAction,
        val position: Boolean
    ) : NpcAlbumAction()
    class CommentAction(val itemId: UUID, val actionType: ContentActionView.ContentAction) : NpcAlbumAction()
    class GroupOpen(val groupId: UUID) : NpcAlbumAction()
    class HashtagOpen(val hashtag: String) : NpcAlbumAction()
    class MediaCropOpen(val media: List<Uri>, val position: Int) : NpcAlbumAction()
    class SingleMediaOpen(val media: Uri) : NpcAlbumAction()
    object VideoOpen : NpcAlbumAction()
    class CommentOpen(
        val itemId: UUID,
        val source: GroupColor,
        val title: String,
        val mentions: String?,
        val showKeyboard: Boolean
    ) : NpcAlbumAction()
    /**
     * itemType receives the reaction's text, and toNpcAlbumAction turns a null text into an empty
     * string.
     */
    class ContentEditExisting(val itemId: UUID, val itemType: String, val existingContent: FeedContent?) : NpcAlbumAction()
    /**
     * The item id and the view holder's scope travel unchanged from the reaction.
     */
    class TimedAttach(val itemId: UUID, val durationMs: Long, val viewHolderScope: CoroutineScope) : NpcAlbumAction()
    class LikeToggle(val isLiked: Boolean, val likeAttributes: LikeAttributes?) : NpcAlbumAction()
    class ViewHolderAttach(val itemId: UUID, val viewHolderScope: CoroutineScope) : NpcAlbumAction()
    class ItemTyped(val itemId: UUID, val itemType: String, val isSelected: Boolean) : NpcAlbumAction()
    object Inappropriate : NpcAlbumAction()
    class ArticleOpen(val articleId: UUID) : NpcAlbumAction()

    /** A mentioned user's remove button; [source] is what the remove-mention actions read. */
    class UserMenu(val source: ReactionAction.UserOpen) : NpcAlbumAction() {
        // Read from source on every access, so there is no separate copy of the id that could
        // differ from the reaction's.
        val userId: UUID get() = source.userId
    }

    class AuthorOpen(val author: MentionedUser) : NpcAlbumAction()
    class CopyText(val text: String) : NpcAlbumAction()
    object Back : NpcAlbumAction()
}

/**
 * Null for the actions the NPC album screen does not take (poll and quiz answers, reposts ...).
 */
fun ReactionAction.toNpcAlbumAction(): NpcAlbumAction? = when (this) {
    is ReactionAction.ContentEditExisting -> NpcAlbumAction.UserOpen(existingContent)
    is ReactionAction.ItemAction -> NpcAlbumAction.ItemAction(itemId, itemText, actionType, isEnabled)
    is ReactionAction.ItemReaction -> NpcAlbumAction.CommentAction(itemId, actionType)
    is ReactionAction.GroupSelect -> NpcAlbumAction.GroupOpen(groupId)
    is ReactionAction.HashtagSelect -> NpcAlbumAction.HashtagOpen(hashtag)
    is ReactionAction.ImagesShow -> NpcAlbumAction.MediaCropOpen(images, startIndex)
    is ReactionAction.ImageOpen -> NpcAlbumAction.SingleMediaOpen(image)
    // Cancel is a singleton, so it is matched by equality; it becomes VideoOpen, which carries no
    // data.
    ReactionAction.Cancel -> NpcAlbumAction.VideoOpen
    is ReactionAction.ContentDraft -> NpcAlbumAction.CommentOpen(itemId, groupColor, title, description, visible)
    is ReactionAction.ContentEdit -> NpcAlbumAction.ContentEditExisting(itemId, text.orEmpty(), content)
    is ReactionAction.TimedAttach -> NpcAlbumAction.TimedAttach(itemId, durationMs, viewHolderScope)
    is ReactionAction.Toggle -> NpcAlbumAction.LikeToggle(enabled, detail)
    is ReactionAction.ViewHolderAttach -> NpcAlbumAction.ViewHolderAttach(itemId, viewHolderScope)
    is ReactionAction.ItemTyped -> NpcAlbumAction.ItemTyped(itemId, itemType, flag)
    ReactionAction.Report -> NpcAlbumAction.Inappropriate
    is ReactionAction.UserOpen -> NpcAlbumAction.UserMenu(this)
    is ReactionAction.UserSelect -> NpcAlbumAction.AuthorOpen(user)
    is ReactionAction.TextInput -> NpcAlbumAction.CopyText(text)
    // Back, Report and Cancel are matched as objects rather than with is. Every reaction type not
    // listed, including any added later, falls to else and yields null.
    ReactionAction.Back -> NpcAlbumAction.Back
    else -> null
}

/**
 * The reaction is mapped first, and the wrapped handler runs only for a non-null result, so an
 * unmapped reaction is dropped here without any call.
 */
private fun ((NpcAlbumAction) -> Unit).fromReactions(): (ReactionAction) -> Unit =
    { action -> action.toNpcAlbumAction()?.let(this) }

/** Write-only: sets the adapter's [DetailAdapter.repostClickListener]. */
internal var DetailAdapter.onAction: ((NpcAlbumAction) -> Unit)?
    @Deprecated("write-only", level = DeprecationLevel.HIDDEN)
    get() = throw UnsupportedOperationException()
    set(value) {
        // A null handler clears repostClickListener instead of installing a wrapper. The getter is
        // hidden and throws, so the current listener can be read only through repostClickListener
        // itself.
        repostClickListener = value?.fromReactions()
    }

/** Write-only: sets the adapter's [RelatedItemsAdapter.onItemClickListener]. */
internal var RelatedItemsAdapter.onAction: ((NpcAlbumAction) -> Unit)?
    @Deprecated("write-only", level = DeprecationLevel.HIDDEN)
    get() = throw UnsupportedOperationException()
    set(value) {
        // The related list follows the same rule: null clears onItemClickListener, and any other
        // handler is wrapped by fromReactions first.
        onItemClickListener = value?.fromReactions()
    }
