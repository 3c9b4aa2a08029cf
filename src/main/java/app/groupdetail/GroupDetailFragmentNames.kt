/*
 * Maps the names GroupDetailFragment uses onto members of the binding, view model, delegates,
 * dialogs and screen helpers in this code. Nearly every entry forwards straight to one member. A
 * few reorder arguments or turn a null into a default. Others point several names at one view or
 * callback, so setting one of those replaces what another set. No state is held here.
 */
package app.groupdetail

import android.animation.ValueAnimator
import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.core.app.ActivityOptionsCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import analytics.AnalyticsTracker
import analytics.MessageHandler
import app.databinding.SettingsBinding3
import app.detail.adapter.FeedContent
import app.dialog.DialogFactory
import app.dialog.LifeDialogFragment
import app.feed3.UiEvent
import app.group.GroupColor
import app.groupdetail2.GroupDetailModel
import app.imageloading.ImageLoader
import app.like3.LikeDelegate
import app.onboarding.todo.TodoListItem
import app.onboarding.todo.TodoListPreferences
import app.sound.SoundEffectPlayer
import app.ui.ShareContent
import app.ui.launchThrottled
import app.ui.openItemFragment
import app.ui.startActivityFromFragmentThrottled
import com.alnolin.common.legolife.feature.fullscreen.FullScreenItem
import com.alnolin.common.legolife.feature.fullscreen.FullScreenMediaActivity
import com.alnolin.common.legolife.ui.interfaces.commenting.CommentingActivity
import user.LegoLifeUser
import java.util.UUID

// The names GroupDetailFragment (written against another version of its view model, binding and
// feed events) uses for the members of this version.

/**
 * The group header of fragment_group_detail: one membership button, saveButton (Join / Member), joins and leaves through
 * the follow toggle, GroupDetailClickListener's action 4, which the fragment sets last under filterButton. The filters are
 * optionGroup's radio buttons; the back icon is logoImage.
 */
internal val SettingsBinding3.joinButton: View get() = saveButton
/**
 * leaveButton and filterButton are the same view as joinButton. A click listener set through any
 * of them replaces the one set through the others, so the one set last is the one that runs.
 */
internal val SettingsBinding3.leaveButton: View get() = saveButton
internal val SettingsBinding3.filterButton: View get() = saveButton
/**
 * backButton and closeButton both resolve to logoImage, so the same last-listener-wins rule holds
 * for them.
 */
internal val SettingsBinding3.backButton: View get() = logoImage
internal val SettingsBinding3.closeButton: View get() = logoImage

/**
 * Reads and writes go to the binding's viewModel variable; a write goes through setViewModel, the
 * binding's setter, rather than a plain field.
 */
internal var SettingsBinding3.imageLoader: ImageLoader?
    get() = viewModel
    set(value) = setViewModel(value)

/** Fades the list background through the animated colour. */
@Suppress("UNUSED_PARAMETER")
internal fun ColorUpdateListener(kind: Int, binding: SettingsBinding3) =
    ValueAnimator.AnimatorUpdateListener { binding.recyclerView.setBackgroundColor(it.animatedValue as Int) }

/** The placeholder shown from the group content the caller passed, until the group loads. */
internal fun GroupDetailModel(
    trackingId: UUID,
    name: String,
    groupStatusLine: String,
    boxLogo: Uri?,
    historyLine: String?,
    coverImage: Uri?,
    logoColor: GroupColor,
    model: Boolean?,
    tags: List<ContentType>
) = GroupDetailModel(trackingId, name, groupStatusLine, historyLine, null, boxLogo ?: coverImage, logoColor, model, tags)

/**
 * The group content's box logo is what the fragment reads as its cover image.
 */
internal val FeedContent.GroupContent.coverImage: Uri get() = boxLogo

internal val GroupDetailModel.name: String get() = title
internal val GroupDetailModel.logoColor: GroupColor get() = groupColor
/**
 * The palette's primary colour is the value read as the hex string.
 */
internal val GroupColor.colorHex: String get() = primary

/**
 * The fragment observes groupDetailState under this name, and errorEvents under groupEvents. Those
 * events carry GroupError values meant to be consumed once.
 */
internal val GroupDetailViewModel.groupDetail get() = groupDetailState
internal val GroupDetailViewModel.groupEvents get() = errorEvents
/**
 * Like outcomes come from the delegate's likeResults.
 */
internal val LikeDelegate.events get() = likeResults
internal val LegoLifeUser.userId: UUID get() = uuid

/**
 * Page tracking goes through the tracker's messageHandler.
 */
internal val AnalyticsTracker.pageTracker: MessageHandler get() = messageHandler

internal fun SoundEffectPlayer.playTap() = playClickSound()

/**
 * The context may be null and is passed on as it is.
 */
internal fun TodoListPreferences.markCompleted(item: TodoListItem, userId: UUID, context: Context?) {
    completeItem(item, userId, context)
}

internal val UiEvent.ProductTapped.itemId: UUID get() = id
/**
 * isUserGenerated reads the hashtag event's pinned flag.
 */
internal val UiEvent.HashtagTapped.isUserGenerated: Boolean get() = pinned

/**
 * Arguments are reordered to suit app.ui's openItemFragment, and a null label is passed on as an
 * empty string.
 */
internal fun Fragment.openItemFragment(target: FeedContent?, label: String?, itemId: UUID) =
    openItemFragment(itemId, label ?: "", target)

/**
 * Forwards intent and options, which may be null, to the throttled start.
 */
internal fun Fragment.startActivityThrottled(intent: Intent, options: Bundle?) =
    startActivityFromFragmentThrottled(intent, options)

/**
 * Turns launchThrottled, an extension on the launcher, into a call that takes the launcher as its
 * first argument.
 */
internal fun launchThrottled(launcher: ActivityResultLauncher<Intent>, intent: Intent, options: ActivityOptionsCompat?) =
    launcher.launchThrottled(intent, options)

/**
 * A null shareContent copies nothing. Otherwise the call goes to app.ui's copyShareLink, named in
 * full because this function has the same name.
 */
internal fun copyShareLink(view: View, market: String, shareContent: ShareContent?, tracker: AnalyticsTracker) {
    shareContent?.let { app.ui.copyShareLink(view, market, it, tracker) }
}

/** Comments of a feed item: the comment event's fields under the names the screen passes. */
internal fun CommentingActivity.Intents.createIntent(
    fragmentActivity: FragmentActivity,
    id: UUID,
    title: String,
    logo: GroupColor,
    subtitle: String?,
    imageUrl: String?,
    hasBeenReviewed: Boolean
) = createIntent(
    activity = fragmentActivity,
    objectId = id,
    feedItemType = imageUrl.orEmpty(),
    groupColor = logo,
    feedItemTitle = title,
    themeName = subtitle,
    textCommentsAllowed = hasBeenReviewed
)

/**
 * selectedPosition is the index in images at which the gallery opens.
 */
internal fun FullScreenMediaActivity.IntentFactory.createIntent(context: Context, images: List<Uri>, selectedPosition: Int) =
    newFullScreenGalleryIntent(context, images, selectedPosition)

internal object UuidConstants {
    val EMPTY: UUID = UUID(0L, 0L)
}

internal object FullScreenMediaData {
    /**
     * A missing video URL becomes Uri.EMPTY, because FullScreenVideo takes a non-null Uri.
     * imageUrl may stay null.
     */
    fun Video(id: UUID, title: String, imageUrl: Uri?, themeName: String, videoUrl: Uri?) =
        FullScreenItem.FullScreenVideo(id, title, imageUrl, themeName, videoUrl ?: Uri.EMPTY)
}

/**
 * Deleting an album reuses the delete-image dialog.
 */
internal fun DialogFactory.createDeleteAlbumDialog(resources: Resources) = createDeleteImageDialog(resources)
/**
 * A join failure shows the general error dialog, while a leave failure on the next line shows the
 * no-connection dialog.
 */
internal fun DialogFactory.createJoinErrorDialog(resources: Resources) = createErrorDialog(resources)
internal fun DialogFactory.createLeaveErrorDialog(resources: Resources) = createNoConnectionDialog(resources)

/**
 * onConfirm and onSecondaryClick both read and write onBottomAction. Whichever is set last handles
 * the bottom action.
 */
internal var LifeDialogFragment.onConfirm: () -> Unit
    get() = onBottomAction
    set(value) { onBottomAction = value }
/**
 * onPrimaryClick is the top action's handler.
 */
internal var LifeDialogFragment.onPrimaryClick: () -> Unit
    get() = onTopAction
    set(value) { onTopAction = value }
internal var LifeDialogFragment.onSecondaryClick: () -> Unit
    get() = onBottomAction
    set(value) { onBottomAction = value }
/**
 * onDismiss reads and writes onDismissAction.
 */
internal var LifeDialogFragment.onDismiss: () -> Unit
    get() = onDismissAction
    set(value) { onDismissAction = value }
