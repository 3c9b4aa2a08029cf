/*
 * Gives the NPC album detail screen its own names for members of the album, author and social
 * models, for the shared like, favourite, comment and content-action delegates, for its view
 * model, and for the sound, intent, dialog, adapter and share helpers. Each declaration forwards
 * to one existing member. The only additions are the group-id mapping, the context check before a
 * like, and passing the view as the share call's first argument. None of these declarations keeps
 * state, so callers can use them in any order.
 */
package album.detail

import album.AlbumKey
import albummodel.NpcAlbum
import analytics.AnalyticsTracker
import android.content.Context
import android.content.res.Resources
import android.net.Uri
import android.view.View
import app.contentaction.ContentActionViewModelDelegate
import app.detail.adapter.DetailAdapter
import app.detail.adapter.FeedItem
import app.detail.related.RelatedItem
import app.detail.related.RelatedItemsAdapter
import app.dialog.DialogFactory
import app.favorite.FavoriteViewModelDelegate
import app.like.LikeAttributes
import app.like3.LikeDelegate
import app.model.AuthorModel
import app.model.SocialModel
import app.sound.SoundEffectPlayer
import app.ui.ShareContent
import app.ui.copyShareLink
import com.alnolin.common.legolife.feature.fullscreen.FullScreenMediaActivity
import com.alnolin.common.legolife.ui.interfaces.reactions.ContentActionView
import comment.CommentDelegate
import kotlinx.coroutines.CoroutineScope
import user.LegoLifeUser
import video.VideoPlaybackModel
import java.util.UUID

// The NPC album's fields under the names the detail screen reads: its author, image, social counts
// and the ids its related content is fetched for (its groups).

internal val NpcAlbum.author: AuthorModel get() = user

internal val NpcAlbum.imageUri: Uri get() = image

internal val NpcAlbum.socialInfo: SocialModel get() = social

/**
 * Keeps group order and count. An album with groups A and B gives [A.id, B.id], and one with no
 * groups gives an empty list. A new list is built on each read.
 */
internal val NpcAlbum.related: List<UUID> get() = groups.map { it.id }

internal val AuthorModel.id: UUID get() = userId

internal val AuthorModel.profileImage: Uri? get() = avatarUri

internal val AuthorModel.name: String get() = displayName

internal val SocialModel.commentCount: Long get() = comments

// The shared delegates' members under the names the NPC album screen uses.

internal val LikeDelegate.likeUpdates get() = coroutineScope


internal fun LikeDelegate.onTimedAttach(itemId: UUID, likeType: Long, viewHolderScope: CoroutineScope) =
    fetchLikeState(itemId, likeType, viewHolderScope)

/**
 * requireNotNull throws IllegalArgumentException for a null context before handleLikeAction runs,
 * so callers must pass a context the screen still holds.
 */
internal fun LikeDelegate.onLikeToggled(shouldLike: Boolean, likeAttributes: LikeAttributes?, context: Context?) =
    handleLikeAction(shouldLike, likeAttributes, requireNotNull(context))

internal fun FavoriteViewModelDelegate.onAttach(itemId: UUID, viewHolderScope: CoroutineScope) =
    fetchFavoriteState(itemId, viewHolderScope)

/**
 * isFavorite is handed on as it is; this wrapper does not invert it.
 */
internal fun FavoriteViewModelDelegate.onItemActionSelected(itemId: UUID, itemType: String, isFavorite: Boolean) =
    handleFavoriteAction(itemId, itemType, isFavorite)

internal fun CommentDelegate.onCommentAction(commentId: UUID, actionType: ContentActionView.ContentAction) =
    handleCommentActionClick(commentId, actionType)

/**
 * shareText may be null, and keepGroups reaches onActionSelected unchanged as its last argument.
 */
internal fun ContentActionViewModelDelegate.reportDelete(
    albumIdentifier: AlbumKey,
    shareText: String?,
    actionType: ContentActionView.ContentAction,
    keepGroups: Boolean
) = onActionSelected(albumIdentifier, shareText, actionType, keepGroups)


// The view model's handlers under the names the screen calls: a tap on the reported placeholder
// drops it, the retry button of the related list reloads it.

internal fun NpcAlbumDetailViewModel.onInappropriate() = removeErrorItems()

/**
 * Forwards isProgressNeeded to downloadRelated, so calling it loads the related list again.
 */
internal fun NpcAlbumDetailViewModel.onBackPressed(isProgressNeeded: Boolean) = downloadRelated(isProgressNeeded)

/**
 * Declared as a function rather than a property, so callers write user.id() to get uuid.
 */
internal fun LegoLifeUser.id(): UUID = uuid

// Shared helpers under the names the screen calls them by.

internal fun SoundEffectPlayer.playSelect() = playSwoosh()

/**
 * selectedPosition goes to newFullScreenGalleryIntent unchanged. The context may be null here, and
 * this wrapper does not check it.
 */
internal fun FullScreenMediaActivity.IntentFactory.getAlbumIntent(context: Context?, images: List<Uri>, selectedPosition: Int) =
    newFullScreenGalleryIntent(context, images, selectedPosition)

internal fun FullScreenMediaActivity.IntentFactory.getVideoIntent(context: Context?, video: VideoPlaybackModel) =
    newFullScreenVideoIntent(context, video)

/**
 * Own and other users get separate remove-mention dialogs; only the factory method called differs.
 */
internal fun DialogFactory.createOwnUserDialog(resources: Resources) = createRemoveMentionDialog(resources)

internal fun DialogFactory.createOtherUserDialog(resources: Resources) = createRemoveOtherMentionDialog(resources)

internal fun DetailAdapter.submitItems(items: List<FeedItem>) = submitList(items)

internal fun RelatedItemsAdapter.submitItems(items: List<RelatedItem>) = submitList(items)

/**
 * The call has four arguments, so it cannot resolve to this three-parameter extension and does not
 * recurse. It reaches the imported copyShareLink with the view as its first argument.
 */
internal fun View.copyShareLink(fallbackMarket: String, shareContent: ShareContent, analyticsTracker: AnalyticsTracker) =
    copyShareLink(this, fallbackMarket, shareContent, analyticsTracker)
