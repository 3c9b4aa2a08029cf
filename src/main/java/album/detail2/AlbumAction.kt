/*
 * Turns the reaction callbacks of the album detail screen's detail and related-items adapters into
 * AlbumAction values. toAlbumAction copies each handled reaction's fields into one subtype and
 * returns null for the rest. Three reactions are kept whole, as the source of their action.
 * fromReactions puts that mapping in front of a screen handler. The write-only onAction properties
 * install the result as the adapters' listeners, so the handler is reached only with mapped
 * actions.
 */
package album.detail2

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
 * A tap in the album screen's lists, named for what the screen does with it. The adapters send
 * [ReactionAction]s; [toAlbumAction] names them.
 */
sealed class AlbumAction {
    class UserOpen(val userContent: FeedContent.UserContent) : AlbumAction()
    /**
     * itemId here is an AlbumKey, not a UUID like the other ids; it and isEnabled come straight
     * from the reaction.
     */
    class ItemAction(
        val itemId: AlbumKey,
        val itemText: String?,
        val actionType: ContentActionView.ContentAction,
        val isEnabled: Boolean
    ) : AlbumAction()
    /**
     * Built from an ItemReaction, carrying its item id and action type.
     */
    class ContentActionClick(val itemId: UUID, val actionType: ContentActionView.ContentAction) : AlbumAction()
    class OpenMedia(val media: List<Uri>, val startIndex: Int) : AlbumAction()
    class OpenImage(val media: Uri) : AlbumAction()
    /**
     * Unlike OpenMedia, no start index travels with the list.
     */
    class OpenImages(val images: List<Uri>) : AlbumAction()
    class OpenGroup(val groupId: UUID) : AlbumAction()
    class HashtagClick(val hashtag: String) : AlbumAction()
    class OpenComments(
        val itemId: UUID,
        val groupColor: GroupColor,
        val title: String,
        val commentId: String?,
        val showKeyboard: Boolean
    ) : AlbumAction()
    /**
     * text is non-null by type; toAlbumAction turns a null reaction text into an empty string.
     */
    class ContentEdit(val itemId: UUID, val text: String, val content: FeedContent?) : AlbumAction()
    /**
     * durationMs and the view holder's scope travel unchanged from the reaction.
     */
    class TimedAttach(val itemId: UUID, val durationMs: Long, val viewHolderScope: CoroutineScope) : AlbumAction()
    class ToggleLike(val isLiked: Boolean, val content: LikeAttributes?) : AlbumAction()
    class ViewHolderAttach(val itemId: UUID, val viewHolderScope: CoroutineScope) : AlbumAction()
    class ItemTyped(val itemId: UUID, val itemType: String, val flag: Boolean) : AlbumAction()
    object Report : AlbumAction()
    class OpenArticle(val articleId: UUID) : AlbumAction()

    /** A mentioned user's remove button; [source] is what the remove-mention actions read. */
    class MoreOptions(val source: ReactionAction.UserOpen) : AlbumAction() {
        // Read from source on each access, so the remove-mention handlers see the reaction's own
        // id.
        val userId: UUID get() = source.userId
    }

    class AuthorClick(val author: MentionedUser) : AlbumAction()
    class CopyText(val text: String) : AlbumAction()

    /** The repost gallery of the album whose "feeling inspired" row was tapped. */
    class OpenReposts(val repostedId: UUID) : AlbumAction()

    /** "Feeling inspired": upload a repost of the album; [source] is what the upload starter reads. */
    class StartRepost(val source: ReactionAction.IdSelect) : AlbumAction()

    /** The share row of the viewer's own local album; [source] is what the finalize launcher reads. */
    class ShareLocalAlbum(val source: ReactionAction.AlbumOpen) : AlbumAction()
    /**
     * An object, so every Back reaction maps to this same instance and can be compared by
     * identity.
     */
    object Back : AlbumAction()
}

/**
 * Null for the actions the album screen does not take (poll and quiz answers ...).
 */
fun ReactionAction.toAlbumAction(): AlbumAction? = when (this) {
    is ReactionAction.ContentEditExisting -> AlbumAction.UserOpen(existingContent)
    is ReactionAction.ItemAction -> AlbumAction.ItemAction(itemId, itemText, actionType, isEnabled)
    is ReactionAction.ItemReaction -> AlbumAction.ContentActionClick(itemId, actionType)
    is ReactionAction.ImagesShow -> AlbumAction.OpenMedia(images, startIndex)
    is ReactionAction.ImageOpen -> AlbumAction.OpenImage(image)
    is ReactionAction.ImagesOpen -> AlbumAction.OpenImages(images)
    is ReactionAction.GroupSelect -> AlbumAction.OpenGroup(groupId)
    is ReactionAction.HashtagSelect -> AlbumAction.HashtagClick(hashtag)
    is ReactionAction.ContentDraft -> AlbumAction.OpenComments(itemId, groupColor, title, description, visible)
    is ReactionAction.ContentEdit -> AlbumAction.ContentEdit(itemId, text.orEmpty(), content)
    is ReactionAction.TimedAttach -> AlbumAction.TimedAttach(itemId, durationMs, viewHolderScope)
    is ReactionAction.Toggle -> AlbumAction.ToggleLike(enabled, detail)
    is ReactionAction.ViewHolderAttach -> AlbumAction.ViewHolderAttach(itemId, viewHolderScope)
    is ReactionAction.ItemTyped -> AlbumAction.ItemTyped(itemId, itemType, flag)
    // Report and Back are matched as objects by equality; the is branches match subtypes.
    ReactionAction.Report -> AlbumAction.Report
    is ReactionAction.UserOpen -> AlbumAction.MoreOptions(this)
    is ReactionAction.UserSelect -> AlbumAction.AuthorClick(user)
    is ReactionAction.TextInput -> AlbumAction.CopyText(text)
    is ReactionAction.IdDelete -> AlbumAction.OpenReposts(id)
    is ReactionAction.IdSelect -> AlbumAction.StartRepost(this)
    is ReactionAction.AlbumOpen -> AlbumAction.ShareLocalAlbum(this)
    // Every reaction type not listed above falls to else and yields null, so the screen never
    // receives it.
    ReactionAction.Back -> AlbumAction.Back
    else -> null
}

/**
 * The mapped action is passed on only when it is non-null; an unmapped reaction is dropped here
 * without any call.
 */
private fun ((AlbumAction) -> Unit).fromReactions(): (ReactionAction) -> Unit =
    { action -> action.toAlbumAction()?.let(this) }

/** Write-only: sets the adapter's [DetailAdapter.repostClickListener]. */
internal var DetailAdapter.onAction: ((AlbumAction) -> Unit)?
    @Deprecated("write-only", level = DeprecationLevel.HIDDEN)
    get() = throw UnsupportedOperationException()
    set(value) {
        // Setting null clears repostClickListener. The hidden getter throws, so the listener is
        // set through this property but read only through repostClickListener.
        repostClickListener = value?.fromReactions()
    }

/** Write-only: sets the adapter's [RelatedItemsAdapter.onItemClickListener]. */
internal var RelatedItemsAdapter.onAction: ((AlbumAction) -> Unit)?
    @Deprecated("write-only", level = DeprecationLevel.HIDDEN)
    get() = throw UnsupportedOperationException()
    set(value) {
        // The related list follows the same rule: null clears onItemClickListener, and any other
        // handler is wrapped by fromReactions first.
        onItemClickListener = value?.fromReactions()
    }
