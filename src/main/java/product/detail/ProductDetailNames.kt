/*
 * Gives the product screen its own names for view model members, delegate calls, event fields,
 * analytics, sound, dialog and navigation helpers. Almost every entry is a one-line alias that
 * forwards to a member of another name and adds no logic. The exceptions are setSubscribed, which
 * requires a context, and openImageViewer, which drops its title.
 */
package product.detail

import analytics.AnalyticsTracker
import analytics.MessageHandler
import android.content.Context
import android.net.Uri
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.comments.MentionedUser
import app.contentaction.ContentActionEvent
import app.contentaction.ContentActionViewModelDelegate
import app.detail.related.RelatedItem
import app.dialog.LifeDialogFragment
import app.favorite.FavoriteEvent
import app.favorite.FavoriteViewModelDelegate
import app.groupdetail.ContentType
import app.groupdetail.GroupDetailFragment
import app.like.LikeAttributes
import app.like3.LikeDelegate
import com.alnolin.common.legolife.ui.interfaces.reporting.ReportItemType
import app.sdk.config.ConfigSource
import app.sound.SoundEffectPlayer
import app.ui.copyToClipboard
import app.ui.startActivityFromFragmentThrottled
import com.alnolin.common.legolife.feature.fullscreen.FullScreenMediaActivity
import comment.CommentDelegate
import comment.CommentEvent
import kotlinx.coroutines.CoroutineScope
import livedata.ConsumableEvent
import java.util.UUID

// The product screen's names for its view model, the shared delegates, their events and helpers.

internal val ProductDetailViewModel.albumActionDelegate: ContentActionViewModelDelegate get() = reportDeleteDelegate
/**
 * Forwards to commentDelegate, so the two names refer to one object.
 */
internal val ProductDetailViewModel.itemActionDelegate: CommentDelegate get() = commentDelegate
internal val ProductDetailViewModel.bookmarkDelegate: FavoriteViewModelDelegate get() = favoriteDelegate
internal val ProductDetailViewModel.subscriptionDelegate: LikeDelegate get() = likeDelegate
/**
 * Exposes the mutable LiveData itself, so whoever holds this name can post new related rows into
 * the view model's state.
 */
internal val ProductDetailViewModel.relatedItems: MutableLiveData<List<RelatedItem>> get() = contentItems
/**
 * Typed as read-only LiveData over relatedState, so this name can only observe it.
 */
internal val ProductDetailViewModel.relatedContentState: LiveData<ConsumableEvent<ProductDetailViewModel.RelatedContentState>>
    get() = relatedState

/** A report from a list drops the reported rows. */
internal fun ProductDetailViewModel.report() = clearReportedItems()

/**
 * Passes isExpand straight to downloadRelated.
 */
internal fun ProductDetailViewModel.refresh(isExpand: Boolean) = downloadRelated(isExpand)




/**
 * Forwards itemId, likeType and the view holder scope, in order, to fetchLikeState.
 */
internal fun LikeDelegate.loadState(itemId: UUID, likeType: Long, viewHolderScope: CoroutineScope) =
    fetchLikeState(itemId, likeType, viewHolderScope)

/**
 * requireNotNull throws IllegalArgumentException before handleLikeAction runs if context is null.
 * A fragment's context can be null once it is detached, so call this only while the fragment is
 * attached.
 */
internal fun LikeDelegate.setSubscribed(shouldLike: Boolean, likeAttributes: LikeAttributes?, context: Context?) =
    handleLikeAction(shouldLike, likeAttributes, requireNotNull(context))

/**
 * Like the LikeDelegate loader, but it takes no like type.
 */
internal fun FavoriteViewModelDelegate.loadState(itemId: UUID, viewHolderScope: CoroutineScope) =
    fetchFavoriteState(itemId, viewHolderScope)

/**
 * The argument order matches ProductAction.ItemTyped: id, type, then flag.
 */
internal fun FavoriteViewModelDelegate.toggleBookmark(itemId: UUID, itemType: String, isFavorite: Boolean) =
    handleFavoriteAction(itemId, itemType, isFavorite)

/**
 * Reads isFavorite under the screen's name.
 */
internal val FavoriteEvent.ShowFavoriteSnackbar.isBookmarked: Boolean get() = isFavorite
internal val CommentEvent.Report.contentId: UUID get() = commentId
internal val CommentEvent.Report.contentType: ReportItemType get() = reportType
internal val ContentActionEvent.OpenReportForm.contentId: UUID get() = itemId
internal val ContentActionEvent.OpenReportForm.contentType: ReportItemType get() = reportType
/**
 * Returns keepItems unchanged, so isOwner is true exactly when keepItems is.
 */
internal val ContentActionEvent.ConfirmDeleteAlbum.isOwner: Boolean get() = keepItems

/**
 * The screen reaches the tracker's MessageHandler through this name, and trackState sends one
 * action string to its track.
 */
internal val AnalyticsTracker.analytics: MessageHandler get() = messageHandler
internal fun MessageHandler.trackState(action: String) = track(action)

/**
 * The screen's open and tap sounds map to the player's swoosh and click sounds.
 */
internal fun SoundEffectPlayer.playOpen() = playSwoosh()
internal fun SoundEffectPlayer.playTap() = playClickSound()

/** Shared links fall back to the app's market. */
internal val ConfigSource.shareBaseUrl: String get() = getMarket()

/**
 * Reads and writes onBottomAction, so setting onConfirm replaces any bottom action already set.
 */
internal var LifeDialogFragment.onConfirm: () -> Unit
    get() = onBottomAction
    set(value) {
        onBottomAction = value
    }

/**
 * MentionedUser's userId and displayName are exposed here as id and name.
 */
internal val MentionedUser.id: UUID get() = userId
internal val MentionedUser.name: String get() = displayName

/**
 * requireContext throws when the fragment is detached. The gallery intent gets only images and
 * startIndex, and the start goes through the throttled helper.
 */
internal fun Fragment.openImageViewer(images: List<Uri>, startIndex: Int, @Suppress("UNUSED_PARAMETER") title: String?) =
    startActivityFromFragmentThrottled(
        FullScreenMediaActivity.IntentFactory.newFullScreenGalleryIntent(requireContext(), images, startIndex)
    )

/**
 * Maps source to preSelectedTab and text to preSelectedSubsection, matching the field order of
 * ProductAction.GroupHub.
 */
internal fun GroupDetailFragment.Factory.newInstance(groupId: UUID, source: ContentType, text: String?) =
    newInstance(groupTagId = groupId, preSelectedTab = source, preSelectedSubsection = text)

/**
 * Lets callers without a Context receiver copy text. A null label is passed on as it is.
 */
internal fun copyToClipboard(context: Context, label: String?, text: String) = context.copyToClipboard(label, text)
