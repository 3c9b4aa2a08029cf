/*
 * Extension properties and functions that give the competition detail screen its own names for
 * members of existing bindings, models, delegates and helpers. Each one forwards straight to a
 * single existing member and adds no logic. Getters read the underlying member on every access,
 * and the var properties write through to it, so nothing is cached here.
 */
package competition.detail

import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.net.Uri
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import analytics.MessageHandler
import app.competition.detail.CompetitionDetailModel
import app.contentaction.ContentActionEvent
import app.databinding.EditorialDetailBinding14
import app.dialog.DialogFactory
import app.dialog.LifeDialogFragment
import app.favorite.FavoriteViewModelDelegate
import app.group.GroupColor
import app.like.LikeAttributes
import app.like3.LikeDelegate
import app.model.GroupModel
import app.permission.PermissionRequest
import app.sound.SoundEffectPlayer
import app.ui.startActivityFromFragmentThrottled
import comment.CommentEvent
import com.alnolin.common.legolife.feature.detail.common.view.EditorialDetailHeaderView
import com.alnolin.common.legolife.feature.fullscreen.FullScreenMediaActivity
import com.alnolin.common.legolife.ui.interfaces.reporting.ReportItemType
import video.VideoPlaybackModel
import java.util.UUID

// The names the competition screen uses for its binding's views (fragment_detail_competition):
// the list, the landscape-only related list, the header and the root.

internal var EditorialDetailBinding14.viewModel: CompetitionDetailViewModel?
    get() = model
    set(value) = setModel(value)

internal val EditorialDetailBinding14.recyclerView: RecyclerView get() = firstList

/**
 * Nullable, so callers must check for the second list before using it.
 */
internal val EditorialDetailBinding14.relatedRecyclerView: RecyclerView? get() = secondList

internal val EditorialDetailBinding14.headerContainer: EditorialDetailHeaderView get() = headerView

/**
 * No declared type, so the type is whatever rootLayout has on the binding.
 */
internal val EditorialDetailBinding14.detailContainer get() = rootLayout

// The competition's fields under the names the screen reads: the groups it is entered with, the
// system tags its entries get, the images to decorate and its colour.

internal val CompetitionDetailModel.competitionId: UUID get() = id

/**
 * Only the name changes: the groups list is returned as the model holds it.
 */
internal val CompetitionDetailModel.requiredEntitlements: List<GroupModel> get() = groups

internal val CompetitionDetailModel.files: List<String> get() = systemTags

internal val CompetitionDetailModel.interval: List<Uri>? get() = decorateImages

internal val CompetitionDetailModel.contentInfo: GroupColor get() = groupColor

internal val GroupModel.groupId: UUID get() = id

// The view model's delegates under the handler names the screen calls.

internal fun LikeDelegate.toggle(shouldLike: Boolean, likeAttributes: LikeAttributes?, context: Context?) =
    handleLikeAction(shouldLike, likeAttributes, context!!)

/**
 * The arguments reach handleFavoriteAction in the same order: item id, item type, then the new
 * favorite state.
 */
internal fun FavoriteViewModelDelegate.toggle(itemId: UUID, itemType: String, isFavorite: Boolean) =
    handleFavoriteAction(itemId, itemType, isFavorite)



/**
 * A tap plays the transition effect.
 */
internal fun SoundEffectPlayer.playTapSound() = playTransition()

/**
 * Comment actions play the swoosh effect.
 */
internal fun SoundEffectPlayer.playCommentSound() = playSwoosh()

// Shared helpers under the names the screen calls them by.

internal fun MessageHandler.trackAction(action: String) = track(action)

/**
 * onBlocked is backed by the builder's onRationale, so both names share one callback slot. Setting
 * either one replaces the other, and setting null clears both.
 */
internal var PermissionRequest.Builder.onBlocked: (() -> Unit)?
    get() = onRationale
    set(value) {
        onRationale = value
    }

/**
 * The context may be null and is passed on unchanged, as is selectedPosition.
 */
internal fun FullScreenMediaActivity.IntentFactory.createImagesIntent(context: Context?, images: List<Uri>, selectedPosition: Int) =
    newFullScreenGalleryIntent(context, images, selectedPosition)

internal fun FullScreenMediaActivity.IntentFactory.createVideoIntent(context: Context?, video: VideoPlaybackModel) =
    newFullScreenVideoIntent(context, video)

/**
 * Returns whatever dialog createErrorDialog builds from the given resources.
 */
internal fun DialogFactory.genericErrorDialog(resources: Resources) = createErrorDialog(resources)

internal fun DialogFactory.deleteConfirmationDialog(resources: Resources) = createDeleteImageDialog(resources)

/**
 * Declared as a non-null function, and it shares the dialog's onBottomAction slot. A read returns
 * whatever was last set under either name.
 */
internal var LifeDialogFragment.onBottomActionClick: () -> Unit
    get() = onBottomAction
    set(value) {
        onBottomAction = value
    }

/**
 * A reported comment is identified by its commentId.
 */
internal val CommentEvent.Report.itemId: UUID get() = commentId

internal val CommentEvent.Report.itemType: ReportItemType get() = reportType

/**
 * Both report events expose their reportType under the same itemType name, so one code path can
 * build the report form from either.
 */
internal val ContentActionEvent.OpenReportForm.itemType: ReportItemType get() = reportType

/**
 * A top-level form of the throttled start that takes the fragment as an argument; the intent and
 * options are passed to the extension unchanged.
 */
internal fun startActivityFromFragmentThrottled(fragment: Fragment, intent: Intent, options: Bundle?) =
    fragment.startActivityFromFragmentThrottled(intent, options)
