/*
 * Most functions move an extension's receiver into the first parameter, and the rest give members
 * of delegates, models and builders another name. Only a few change what is passed:
 * openItemFragment turns null text into an empty string, changeLikeState requires a context, and
 * the group factory call maps positional arguments onto named ones. Each function returns whatever
 * the wrapped call returns.
 */
package poll.detail

import analytics.AnalyticsTracker
import analytics.MessageHandler
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import app.detail.adapter.FeedContent
import app.favorite.FavoriteEvent
import app.favorite.FavoriteViewModelDelegate
import app.groupdetail.ContentType
import app.groupdetail.GroupDetailFragment
import app.like.LikeAttributes
import app.like3.LikeDelegate
import app.like3.LikeUiEvent
import app.permission.PermissionRequest
import app.ui.copyToClipboard
import app.ui.elevate
import app.ui.openItemFragment
import app.ui.reactions.ContentAction
import app.ui.replaceChildFragment
import app.ui.showAltSheetWithCallbacks
import app.ui.showSheetWithCallbacks
import app.ui.startActivityFromFragmentThrottled
import com.alnolin.common.legolife.feature.fullscreen.FullScreenMediaActivity
import com.alnolin.common.legolife.ui.interfaces.commenting.CommentingActivity
import com.alnolin.common.legolife.ui.interfaces.reactions.ContentActionView
import comment.CommentDelegate
import comment.CommentEvent
import kotlinx.coroutines.CoroutineScope
import livedata.ConsumableEvent
import java.util.UUID

// The poll and product detail screens' names for the navigation helpers, taking the host fragment
// first, and for the members of the shared delegates.

internal fun replaceChildFragment(host: Fragment, fragment: Fragment) = host.replaceChildFragment(fragment)

/**
 * options is passed through unchanged and may be null.
 */
internal fun startActivityFromFragmentThrottled(host: Fragment, intent: Intent, options: Bundle?) =
    host.startActivityFromFragmentThrottled(intent, options)

/**
 * A null callback is passed through as null. The same holds for the alternative sheet below.
 */
internal fun showSheetWithCallbacks(host: Fragment, callback: (() -> Unit)?) = host.showSheetWithCallbacks(callback)

internal fun showAltSheetWithCallbacks(host: Fragment, callback: (() -> Unit)?) = host.showAltSheetWithCallbacks(callback)

/**
 * For example, a null text reaches openItemFragment as an empty string, while content may stay
 * null.
 */
internal fun openItemFragment(host: Fragment, itemId: UUID, text: String?, content: FeedContent?) =
    host.openItemFragment(itemId, text.orEmpty(), content)

internal fun elevate(layout: ConstraintLayout, depth: Int) = layout.elevate(depth)

/**
 * label may be null, but text may not.
 */
internal fun copyToClipboard(context: Context, label: String?, text: String) = context.copyToClipboard(label, text)

internal val AnalyticsTracker.analytics: MessageHandler get() = messageHandler

internal val CommentingActivity.EventResult.OpenProfile.content: FeedContent.UserContent get() = userContent

internal fun FullScreenMediaActivity.IntentFactory.createGalleryIntent(context: Context, images: List<Uri>, selectedPosition: Int) =
    newFullScreenGalleryIntent(context, images, selectedPosition)

/**
 * groupId becomes groupTagId, source becomes preSelectedTab and text becomes
 * preSelectedSubsection.
 */
internal fun GroupDetailFragment.Factory.newInstance(groupId: UUID, source: ContentType, text: String?) =
    newInstance(groupTagId = groupId, preSelectedTab = source, preSelectedSubsection = text)

internal val ContentAction.Toggle.isLiked: Boolean get() = enabled
/**
 * itemId returns the toggle's detail, which is a LikeAttributes and may be null.
 */
internal val ContentAction.Toggle.itemId: LikeAttributes? get() = detail
internal val ContentAction.TextInput.link: String get() = text

/**
 * Forwards to fetchLikeState with itemId, likeType and the scope unchanged.
 */
internal fun LikeDelegate.incrementLikeState(itemId: UUID, likeType: Long, viewHolderScope: CoroutineScope) =
    fetchLikeState(itemId, likeType, viewHolderScope)

/**
 * requireNotNull throws IllegalArgumentException for a null context, so handleLikeAction is never
 * reached without one.
 */
internal fun LikeDelegate.changeLikeState(shouldLike: Boolean, likeAttributes: LikeAttributes?, context: Context?) =
    handleLikeAction(shouldLike, likeAttributes, requireNotNull(context))

/**
 * Exposes likeResults, where each event is wrapped in a ConsumableEvent.
 */
internal val LikeDelegate.likeEvents: LiveData<ConsumableEvent<LikeUiEvent>> get() = likeResults

/**
 * Forwards to fetchFavoriteState with the item id and scope.
 */
internal fun FavoriteViewModelDelegate.addViewHolderScope(itemId: UUID, viewHolderScope: CoroutineScope) =
    fetchFavoriteState(itemId, viewHolderScope)

/**
 * The arguments keep their order: itemId, itemType, isFavorite.
 */
internal fun FavoriteViewModelDelegate.changeFavoriteState(itemId: UUID, itemType: String, isFavorite: Boolean) =
    handleFavoriteAction(itemId, itemType, isFavorite)

internal val FavoriteViewModelDelegate.snackbarShowEvent: LiveData<ConsumableEvent<FavoriteEvent>> get() = events

internal fun CommentDelegate.makeReaction(commentId: UUID, actionType: ContentActionView.ContentAction) =
    handleCommentActionClick(commentId, actionType)

internal val CommentDelegate.commentDeleteEvent: LiveData<ConsumableEvent<CommentEvent>> get() = actionResult

internal val CommentEvent.Report.itemId: UUID get() = commentId



/**
 * Each setter stores its action on the builder and returns the builder, so calls chain as
 * setOnGranted(a).setOnDenied(b).build(). Calling a setter a second time replaces the first
 * action.
 */
internal fun PermissionRequest.Builder.setOnGranted(action: () -> Unit) = apply { onGranted = action }
internal fun PermissionRequest.Builder.setOnDenied(action: () -> Unit) = apply { onDenied = action }
internal fun PermissionRequest.Builder.setOnRationale(action: () -> Unit) = apply { onRationale = action }
/**
 * Passes the builder itself to PermissionRequest's constructor.
 */
internal fun PermissionRequest.Builder.build() = PermissionRequest(this)

/**
 * forceRefresh is passed as the view model's isUserAction argument.
 */
internal fun PollDetailViewModel.downloadRelated(forceRefresh: Boolean) = downloadRelated(isUserAction = forceRefresh)
