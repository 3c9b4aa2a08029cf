/*
 * Gives the video detail screen its own names for members defined elsewhere. Extension properties
 * rename binding views and the fields of list actions, events and favourite state. Functions
 * forward to the real methods, converting arguments where the shapes differ. No member here holds
 * state: each reads or calls straight through.
 */
package video.detail

import android.content.Context
import android.net.Uri
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import app.album.usecase2.GetRelatedContentUseCase
import app.browser.BrowserLauncher
import app.comments.MentionedUser
import app.contentaction.ContentActionEvent
import app.databinding.EditorialDetailBinding
import app.detail.adapter.FeedItem
import app.detail.adapter.mergeComments
import app.dialog.LifeDialogFragment
import app.favorite.FavoriteViewModelDelegate
import app.groupdetail.ContentType
import app.groupdetail.GroupDetailFragment
import app.like.LikeAttributes
import app.model.GroupModel
import app.model.SocialModel
import app.permission.PermissionManager
import app.permission.PermissionRequest
import app.sound.SoundEffectPlayer
import app.ui.ViewAnimations
import app.ui.copyToClipboard
import app.ui.openItemFragment
import app.ui.reactions.ContentAction
import app.ui.startActivityFromFragmentThrottled
import com.alnolin.common.legolife.feature.detail.common.view.EditorialDetailHeaderView
import comments.CommentModel
import java.util.UUID
import like.ReactionType

// The names the video screen uses for its binding (fragment_detail_video): the header and the root.

internal val EditorialDetailBinding.headerContainer: EditorialDetailHeaderView get() = headerView

/**
 * The binding's container view under the name the screen reads.
 */
internal val EditorialDetailBinding.detailContainer: ConstraintLayout get() = container

// The list taps under the field names the screen reads.

internal val ContentAction.ContentDraft.text: String get() = title

/**
 * There is no separate field: a draft's description doubles as the target comment id.
 */
internal val ContentAction.ContentDraft.targetCommentId: String? get() = description

internal val ContentAction.ContentDraft.isEnabled: Boolean get() = visible

/**
 * Liked state is the toggle's enabled flag, and its detail carries the like attributes.
 */
internal val ContentAction.Toggle.isLiked: Boolean get() = enabled

internal val ContentAction.Toggle.itemId: LikeAttributes? get() = detail

/**
 * A typed item's flag is read as its favourite state.
 */
internal val ContentAction.ItemTyped.isFavorite: Boolean get() = flag

internal val ContentAction.UriOpen.url: Uri get() = uri

internal val MentionedUser.username: String get() = displayName

/**
 * The album id of the delete confirmation, and just below, keepItems read as isOwnContent.
 */
internal val ContentActionEvent.ConfirmDeleteAlbum.itemId get() = albumIdentifier

internal val ContentActionEvent.ConfirmDeleteAlbum.isOwnContent: Boolean get() = keepItems

/**
 * The new state's whole favourite map, keyed by string.
 */
internal val FavoriteViewModelDelegate.NewState.value: Map<String, Boolean> get() = favoriteMap

// The delegates' handlers under the names the screen calls.

internal operator fun GetRelatedContentUseCase.invoke(groups: ArrayList<GroupModel>) =
    invoke(ArrayList(groups.map { it.id }))

/**
 * The two-argument call inside resolves to the imported top-level mergeComments, not to this
 * one-argument extension, so it does not recurse.
 */
internal fun List<FeedItem>.mergeComments(comments: List<CommentModel>) = mergeComments(this, comments)

// Shared helpers under the names the screen calls them by.

internal fun SocialModel(likes: Long, comments: Long, likeButtonOverride: ReactionType?) =
    SocialModel(likes, comments, likeButtonOverride?.let { it.ordinal + 1 } ?: 0)

/**
 * Maps the click name onto playSwoosh, so the screen's clicks play the swoosh effect.
 */
internal fun SoundEffectPlayer.playClick() = playSwoosh()

/** Pauses the sounds still playing. */
internal fun SoundEffectPlayer.stop() = soundPool.autoPause()

/**
 * The arguments go to open in the same order: context, uri, then the start flag.
 */
internal fun BrowserLauncher.launch(context: Context, uri: Uri, startFlag: Int) = open(context, uri, startFlag)

/**
 * Builds by handing the whole builder to the PermissionRequest constructor.
 */
internal fun PermissionRequest.Builder.build() = PermissionRequest(this)

/**
 * Requesting a permission means passing the request to the manager's handleAction.
 */
internal fun PermissionManager.requestPermission(request: PermissionRequest) = handleAction(request)

internal fun LifeDialogFragment.setOnCloseAction(action: () -> Unit) {
    // The close action goes into the dialog's bottom action slot and replaces whatever action was
    // set there.
    onBottomAction = action
}

/**
 * The positional source and text become named arguments: source is the preselected tab, and text
 * is the preselected subsection.
 */
internal fun GroupDetailFragment.Factory.newInstance(groupTagId: UUID, source: ContentType?, text: String?) =
    newInstance(groupTagId, preSelectedTab = source, preSelectedSubsection = text)

/**
 * A null itemType is passed on as an empty string.
 */
internal fun Fragment.openItemFragment(itemId: UUID, itemType: String?, content: app.detail.adapter.FeedContent?) =
    openItemFragment(itemId, itemType.orEmpty(), content)

/**
 * The context parameter becomes the receiver of the clipboard extension.
 */
internal fun copyToClipboard(context: Context, label: String?, text: String) = context.copyToClipboard(label, text)

/**
 * Forwards the layout and depth unchanged to ViewAnimations.elevate.
 */
internal fun elevate(layout: ConstraintLayout, depth: Int) = ViewAnimations.elevate(layout, depth)

/**
 * The fragment parameter becomes the receiver of the throttled start extension, with the intent
 * and options passed through.
 */
internal fun startActivityFromFragmentThrottled(fragment: Fragment, intent: android.content.Intent, options: android.os.Bundle?) =
    fragment.startActivityFromFragmentThrottled(intent, options)
