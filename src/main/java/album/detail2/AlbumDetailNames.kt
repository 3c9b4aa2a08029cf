/*
 * Gives the album detail screen its own names for the view model's delegates and handlers, for the
 * fields of content-action and comment events and users, and for the sound, intent, fragment,
 * dialog and share helpers. Almost every declaration forwards to one existing member. The
 * exceptions add a fixed start index, a context check, a fragment argument bundle, and coroutine
 * objects that are built and run at once. Each dialog property reads and writes one action slot of
 * LifeDialogFragment, so assigning to it replaces the handler stored in that slot.
 */
package album.detail2

import analytics.AnalyticsTracker
import android.content.Context
import android.content.res.Resources
import android.net.Uri
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import album.AlbumKey
import app.comments.MentionedUser
import app.contentaction.ContentActionEvent
import app.contentaction.ContentActionViewModelDelegate
import app.dialog.DialogFactory
import app.dialog.LifeDialogFragment
import app.favorite.FavoriteViewModelDelegate
import app.like.LikeAttributes
import app.like3.LikeDelegate
import app.sound.SoundEffectPlayer
import app.ui.ShareContent
import app.ui.copyShareLink
import app.ui.isLandscape
import app.usecase.AppStateChecker
import com.alnolin.common.legolife.feature.fullscreen.FullScreenMediaActivity
import com.alnolin.common.legolife.ui.interfaces.reactions.ContentActionView
import com.alnolin.common.legolife.ui.interfaces.reporting.ReportActivity
import com.alnolin.common.legolife.ui.interfaces.reporting.ReportItemType
import comment.CommentDelegate
import comment.CommentEvent
import repost.RepostsFragment
import user.LegoLifeUser
import java.util.UUID

// The view model's delegates and handlers under the names the album screen calls.

internal val AlbumDetailViewModel.albumActions: ContentActionViewModelDelegate get() = reportDeleteDelegate

/**
 * Comment handling goes to commentDelegate, exposed here as contentActions; album actions go to
 * reportDeleteDelegate.
 */
internal val AlbumDetailViewModel.contentActions: CommentDelegate get() = commentDelegate

internal val AlbumDetailViewModel.likes: LikeDelegate get() = likeDelegate

internal val AlbumDetailViewModel.favorites: FavoriteViewModelDelegate get() = favoriteDelegate

/**
 * The code-of-conduct check is the getCodeOfConductSignedState checker, and isSigned below answers
 * with its isReady result.
 */
internal val AlbumDetailViewModel.codeOfConduct: AppStateChecker get() = getCodeOfConductSignedState

/**
 * Builds a SharedAlbumUpdateCoroutine for this view model and album and invokes it at once; the
 * object is not kept.
 */
internal fun AlbumDetailViewModel.sharedAlbumUpdate(albumId: UUID) = SharedAlbumUpdateCoroutine(this, albumId)()

/**
 * Suspending, so it can be called only from a coroutine. It builds AlbumShareSuccessCoroutine and
 * invokes it in one step.
 */
internal suspend fun AlbumDetailViewModel.albumShareSuccess() = AlbumShareSuccessCoroutine(this)()

/** A tap on the reported placeholder of the related list drops it. */
internal fun AlbumDetailViewModel.reportContent() = removeFailedItems()

/** The retry button of the related list's error row loads it again. */
internal fun AlbumDetailViewModel.close(isPending: Boolean) = downloadRelated(isPending)

/**
 * This function and the next both call removeMention with the user id read from the action's
 * source, so both option paths end in the same call.
 */
internal fun AlbumDetailViewModel.onOwnContentOptionSelected(action: AlbumAction.MoreOptions) = removeMention(action.userId)

internal fun AlbumDetailViewModel.onOtherContentOptionSelected(action: AlbumAction.MoreOptions) = removeMention(action.userId)

internal fun AppStateChecker.isSigned() = isReady()

internal fun ContentActionViewModelDelegate.handleAction(
    albumIdentifier: AlbumKey,
    shareText: String?,
    actionType: ContentActionView.ContentAction,
    keepGroups: Boolean
) = onActionSelected(albumIdentifier, shareText, actionType, keepGroups)


internal fun CommentDelegate.handleAction(commentId: UUID, actionType: ContentActionView.ContentAction) =
    handleCommentActionClick(commentId, actionType)

/**
 * A null context makes requireNotNull throw IllegalArgumentException before handleLikeAction is
 * called.
 */
internal fun LikeDelegate.setLiked(shouldLike: Boolean, likeAttributes: LikeAttributes?, context: Context?) =
    handleLikeAction(shouldLike, likeAttributes, requireNotNull(context))

internal fun FavoriteViewModelDelegate.toggle(itemId: UUID, itemType: String, isFavorite: Boolean) =
    handleFavoriteAction(itemId, itemType, isFavorite)

// The events' fields under the names the screen reads.

internal val ContentActionEvent.OpenReportPrompt.contentId: UUID get() = itemId

internal val ContentActionEvent.OpenReportPrompt.contentType: ReportItemType get() = reportType

internal val ContentActionEvent.OpenReportForm.contentId: UUID get() = itemId

internal val ContentActionEvent.OpenReportForm.contentType: ReportItemType get() = reportType

internal val ContentActionEvent.ConfirmDeleteAlbum.albumKey: AlbumKey get() = albumIdentifier

internal val ContentActionEvent.ConfirmDeleteAlbum.isPending: Boolean get() = keepItems

internal val CommentEvent.Report.contentId: UUID get() = commentId

internal val CommentEvent.Report.contentType: ReportItemType get() = reportType

internal val LegoLifeUser.id: UUID get() = uuid

internal val MentionedUser.id: UUID get() = userId

internal val MentionedUser.name: String get() = displayName

// Shared helpers under the names the screen calls them by.

internal val Fragment.isLandscape: Boolean get() = isLandscape()

/**
 * Opening plays the swoosh sound, and a tap plays the transition sound.
 */
internal fun SoundEffectPlayer.playOpen() = playSwoosh()

internal fun SoundEffectPlayer.playTap() = playTransition()

internal fun FullScreenMediaActivity.IntentFactory.newIntent(context: Context?, images: List<Uri>, selectedPosition: Int) =
    newFullScreenGalleryIntent(context, images, selectedPosition)

/**
 * The start index is fixed at 0, so a list of three images opens on the first.
 */
internal fun FullScreenMediaActivity.IntentFactory.newImagesIntent(context: Context?, images: List<Uri>) =
    newFullScreenGalleryIntent(context, images, 0)

/**
 * Unlike the media intent factories, this one requires a non-null Context.
 */
internal fun ReportActivity.IntentFactory.newIntent(context: Context, itemId: UUID, itemType: ReportItemType) =
    createIntent(context, itemId, itemType)

/**
 * The id is stored under "repost_item_id". bundleOf stores a UUID as a Serializable, so the
 * fragment must read that key as one.
 */
internal fun RepostsFragment.Companion.newInstance(repostedId: UUID) =
    RepostsFragment().apply { arguments = bundleOf("repost_item_id" to repostedId) }

internal fun DialogFactory.ownContentOptions(resources: Resources) = createRemoveMentionDialog(resources)

internal fun DialogFactory.otherContentOptions(resources: Resources) = createRemoveOtherMentionDialog(resources)

/**
 * Album deletion reuses the delete-image dialog.
 */
internal fun DialogFactory.deleteAlbumConfirmation(resources: Resources) = createDeleteImageDialog(resources)

internal fun DialogFactory.errorDialog(resources: Resources) = createErrorDialog(resources)

internal fun DialogFactory.moderationSheet(resources: Resources, message: String) =
    createRejectedPostDialog(resources, message)

/** The confirming (bottom) button. */
internal var LifeDialogFragment.onConfirm: () -> Unit
    get() = onBottomAction
    set(value) {
        // Assigning replaces the bottom action outright; an earlier handler is neither kept nor
        // chained.
        onBottomAction = value
    }

/** The moderation sheet's code-of-conduct button (its top action). */
internal var LifeDialogFragment.onLinkClick: () -> Unit
    get() = onTopAction
    set(value) {
        // The same slot rule holds for the top action: the last assignment wins.
        onTopAction = value
    }

internal var LifeDialogFragment.onPositive: () -> Unit
    get() = onCloseAction
    set(value) {
        // onPositive is the dialog's close action, not its bottom button.
        onCloseAction = value
    }

internal var LifeDialogFragment.onNegative: () -> Unit
    get() = onCancelAction
    set(value) {
        onCancelAction = value
    }

internal var LifeDialogFragment.onDismiss: () -> Unit
    get() = onDismissAction
    set(value) {
        // onDismiss reads and writes onDismissAction directly, with no wrapping.
        onDismissAction = value
    }

/**
 * The call has four arguments, so it cannot pick this three-parameter extension again. It reaches
 * the imported copyShareLink with the view as the first argument.
 */
internal fun View.copyShareLink(fallbackMarket: String, shareContent: ShareContent, analyticsTracker: AnalyticsTracker) =
    copyShareLink(this, fallbackMarket, shareContent, analyticsTracker)
