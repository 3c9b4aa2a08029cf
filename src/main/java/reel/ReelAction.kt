/*
 * Gives the reel screen its own set of actions. toReelAction turns each ContentAction that the
 * reel adapter emits into a ReelAction, or into null for kinds the screen ignores. The write-only
 * onReelAction property installs a listener on the adapter's onAction that runs that conversion
 * first and forwards only non-null results. Screen code therefore handles ReelAction cases while
 * the adapter keeps emitting ContentAction.
 */
package reel

import album.AlbumKey
import app.detail.adapter.FeedContent
import app.group.GroupColor
import app.like.LikeAttributes
import app.ui.reactions.ContentAction
import com.alnolin.common.legolife.ui.interfaces.reactions.ContentActionView
import kotlinx.coroutines.CoroutineScope
import java.util.UUID

/**
 * The reel screen's names for the reel adapter's [ContentAction]s (see [toReelAction]).
 */
sealed class ReelAction {
    class EditExisting(val existingContent: FeedContent.UserContent) : ReelAction()
    class AlbumAction(
        val albumIdentifier: AlbumKey,
        val ownerId: String?,
        val actionType: ContentActionView.ContentAction,
        val isOwnAlbum: Boolean
    ) : ReelAction()
    /** The commenting screen's arguments after the item type, in its order. */
    class OpenComments(
        val itemId: UUID,
        val itemOwner: GroupColor,
        val itemTitle: String,
        val commentCount: String?,
        val isOwnItem: Boolean,
        val showKeyboard: Boolean
    ) : ReelAction()
    /**
     * Built from ContentEdit, whose text becomes itemType. A null text is turned into an empty
     * string, so itemType is never null.
     */
    class OpenItem(val itemId: UUID, val itemType: String, val content: FeedContent?) : ReelAction()
    class ObserveLike(val itemId: UUID, val likeState: Long, val viewHolderScope: CoroutineScope) : ReelAction()
    class Toggle(val enabled: Boolean, val detail: LikeAttributes?) : ReelAction()
    /**
     * Carries no data, so one shared object serves every occurrence. It is produced from
     * ContentAction.Retry.
     */
    object DoubleTap : ReelAction()
    class ObserveFavorite(val itemId: UUID, val viewHolderScope: CoroutineScope) : ReelAction()
    class ToggleFavorite(val itemId: UUID, val itemType: String, val isFavorite: Boolean) : ReelAction()
    class HashtagClicked(val hashtag: String) : ReelAction()
}

/** Actions the reel screen does not handle give null. */
fun ContentAction.toReelAction(): ReelAction? = when (this) {
    is ContentAction.ContentEditExisting -> ReelAction.EditExisting(existingContent)
    is ContentAction.ItemAction -> ReelAction.AlbumAction(itemId, itemText, actionType, isEnabled)
    is ContentAction.ContentDraft -> ReelAction.OpenComments(itemId, groupColor, title, description, visible, pinned)
    is ContentAction.ContentEdit -> ReelAction.OpenItem(itemId, text.orEmpty(), content)
    is ContentAction.TimedAttach -> ReelAction.ObserveLike(itemId, durationMs, viewHolderScope)
    is ContentAction.Toggle -> ReelAction.Toggle(enabled, detail)
    // Matched by equality rather than by a type check, so only the single Retry value maps here.
    ContentAction.Retry -> ReelAction.DoubleTap
    is ContentAction.ViewHolderAttach -> ReelAction.ObserveFavorite(itemId, viewHolderScope)
    is ContentAction.ItemTyped -> ReelAction.ToggleFavorite(itemId, itemType, flag)
    is ContentAction.HashtagSelect -> ReelAction.HashtagClicked(hashtag)
    else -> null
}

/** Sets the reel adapter's action listener through the reel screen's action names. */
var ReelAdapter.onReelAction: ((ReelAction) -> Unit)?
    @Deprecated("write-only", level = DeprecationLevel.HIDDEN)
    get() = throw UnsupportedOperationException()
    set(value) {
        // Assigning null clears onAction. Any other listener is wrapped into one lambda that
        // converts each action and drops null results. For example, a HashtagSelect reaches the
        // listener as HashtagClicked, while an unmapped action is never delivered.
        onAction = value?.let { listener -> { action -> action.toReelAction()?.let(listener) } }
    }
