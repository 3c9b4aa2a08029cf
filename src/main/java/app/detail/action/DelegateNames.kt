/*
 * Extension functions and properties that give the like, favourite, comment and content-action
 * delegates, the analytics tracker, the permission manager, mentioned users and snackbar configs a
 * second name. Each one forwards straight to a single existing member with its arguments
 * unchanged. They hold no state and add no checks, except toggleLike, which requires a context.
 * Several pairs reach the same member: tracker and analytics, onAction and onContentAction,
 * deleteAlbum and delete.
 */
package app.detail.action

import album.AlbumKey
import analytics.AnalyticsTracker
import analytics.MessageHandler
import android.content.Context
import androidx.lifecycle.LiveData
import app.comments.MentionedUser
import app.contentaction.ContentActionEvent
import app.contentaction.ContentActionViewModelDelegate
import app.favorite.FavoriteViewModelDelegate
import app.like.LikeAttributes
import app.like3.LikeDelegate
import app.like3.LikeUiEvent
import app.permission.PermissionManager
import app.permission.PermissionRequest
import app.snackbar.SnackbarConfig
import com.alnolin.common.legolife.ui.interfaces.reactions.ContentActionView
import comment.CommentDelegate
import comment.CommentEvent
import kotlinx.coroutines.CoroutineScope
import livedata.ConsumableEvent
import java.util.UUID

// The names the detail and preview screens give the shared delegates' and helpers' members.

internal fun LikeDelegate.attach(itemId: UUID, likeType: Long, viewHolderScope: CoroutineScope) =
    fetchLikeState(itemId, likeType, viewHolderScope)

/**
 * requireNotNull throws IllegalArgumentException when context is null, before handleLikeAction
 * runs; a null likeAttributes is passed on as it is.
 */
internal fun LikeDelegate.toggleLike(shouldLike: Boolean, likeAttributes: LikeAttributes?, context: Context?) =
    handleLikeAction(shouldLike, likeAttributes, requireNotNull(context))

/**
 * A getter with no backing field, so each read returns whatever likeResults is at that moment
 * rather than a value captured once.
 */
internal val LikeDelegate.events: LiveData<ConsumableEvent<LikeUiEvent>> get() = likeResults

internal fun FavoriteViewModelDelegate.attach(itemId: UUID, viewHolderScope: CoroutineScope) =
    fetchFavoriteState(itemId, viewHolderScope)

internal fun FavoriteViewModelDelegate.toggleFavorite(itemId: UUID, itemType: String, isFavorite: Boolean) =
    handleFavoriteAction(itemId, itemType, isFavorite)

internal val CommentDelegate.events: LiveData<ConsumableEvent<CommentEvent>> get() = actionResult

internal val ContentActionViewModelDelegate.events: LiveData<ConsumableEvent<ContentActionEvent>>
    get() = actionResults

/**
 * tracker() and analytics() below both return the same messageHandler, so handlers obtained
 * through either name are the same object.
 */
internal fun AnalyticsTracker.tracker(): MessageHandler = messageHandler

internal fun AnalyticsTracker.analytics(): MessageHandler = messageHandler

internal fun PermissionManager.request(request: PermissionRequest) = handleAction(request)

internal val MentionedUser.id: UUID get() = userId

internal val SnackbarConfig.text: Int get() = messageRes

internal fun CommentDelegate.onAction(commentId: UUID, actionType: ContentActionView.ContentAction) =
    handleCommentActionClick(commentId, actionType)

internal fun CommentDelegate.bindScope(scope: CoroutineScope) = attachScope(scope)

/**
 * onAction and onContentAction both call onActionSelected with the same four arguments in the same
 * order, so keepGroups reaches it untouched either way.
 */
internal fun ContentActionViewModelDelegate.onAction(
    albumIdentifier: AlbumKey,
    shareText: String?,
    actionType: ContentActionView.ContentAction,
    keepGroups: Boolean
) = onActionSelected(albumIdentifier, shareText, actionType, keepGroups)

internal fun ContentActionViewModelDelegate.onContentAction(
    albumIdentifier: AlbumKey,
    shareText: String?,
    actionType: ContentActionView.ContentAction,
    keepGroups: Boolean
) = onActionSelected(albumIdentifier, shareText, actionType, keepGroups)

/**
 * deleteAlbum and delete both end in deleteContent with the album key and keepGroups flag as
 * given.
 */
internal fun ContentActionViewModelDelegate.deleteAlbum(albumIdentifier: AlbumKey, keepGroups: Boolean) =
    deleteContent(albumIdentifier, keepGroups)

internal fun ContentActionViewModelDelegate.delete(albumIdentifier: AlbumKey, keepGroups: Boolean) =
    deleteContent(albumIdentifier, keepGroups)
