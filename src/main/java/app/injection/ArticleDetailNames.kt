/*
 * Maps the article detail screen's names onto members of its binding, view model, delegates and
 * helpers. Each entry forwards to one member under another name. A few top-level entries wrap an
 * extension so it can be called with its receiver as the first argument. Nothing is stored.
 */
package app.injection

import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import analytics.AnalyticsTracker
import app.browser.BrowserLauncher
import app.comments.MentionedUser
import app.databinding.EditorialDetailBinding8
import app.dialog.DialogFactory
import app.favorite.FavoriteViewModelDelegate
import app.like3.LikeDelegate
import app.sdk.config.ConfigSource
import app.sound.SoundEffectPlayer
import app.ui.ShareContent
import app.ui.startActivityFromFragmentThrottled
import app.ui.copyToClipboard
import app.usecase.AppStateChecker
import comment.CommentDelegate
import com.alnolin.common.legolife.feature.detail.common.view.EditorialDetailHeaderView
import com.alnolin.common.legolife.ui.interfaces.childsafety.codeofconduct.signed.SignedCodeOfConductActivity
import com.alnolin.common.legolife.ui.interfaces.commenting.CommentingActivity
import com.alnolin.common.legolife.ui.interfaces.reactions.ContentActionView
import androidx.constraintlayout.widget.ConstraintLayout
import kotlinx.coroutines.CoroutineScope
import java.util.UUID

// The article screen's names for the members of its binding, delegates and helpers.

internal var EditorialDetailBinding8.state: ArticleDetailViewModel?
    get() = mState
    set(value) = setState(value)

/**
 * The article header view is the binding's header.
 */
internal val EditorialDetailBinding8.headerContainer: EditorialDetailHeaderView get() = header

internal val EditorialDetailBinding8.detailContainer: ConstraintLayout get() = container

/**
 * Code-of-conduct state comes from the view model's getCodeOfConductSignedState.
 */
internal val ArticleDetailViewModel.codeOfConduct: AppStateChecker get() = getCodeOfConductSignedState

internal val ArticleDetailViewModel.featureConfig: ConfigSource get() = appConfiguration

/** A report from a list drops the reported placeholders. */
internal fun ArticleDetailViewModel.reload() = clearPlaceholders()

/**
 * updateLoading is handed to downloadRelated unchanged.
 */
internal fun ArticleDetailViewModel.loadContent(updateLoading: Boolean) = downloadRelated(updateLoading)

/** Signed means the code of conduct state is Signed. */
internal fun AppStateChecker.isSigned(): Boolean = isReady()

/**
 * Returns whatever getValue returns for the key, null included.
 */
internal fun ConfigSource.getString(key: String): String? = getValue(key)

/**
 * The like and favourite state of one item are fetched with the view holder's scope passed in.
 * likeType is forwarded unchanged.
 */
internal fun LikeDelegate.observeLikeState(itemId: UUID, likeType: Long, viewHolderScope: CoroutineScope) =
    fetchLikeState(itemId, likeType, viewHolderScope)

internal fun FavoriteViewModelDelegate.observeFavoriteState(itemId: UUID, viewHolderScope: CoroutineScope) =
    fetchFavoriteState(itemId, viewHolderScope)

/**
 * Forwards the comment id and the tapped action to the delegate's click handler.
 */
internal fun CommentDelegate.onContentAction(commentId: UUID, actionType: ContentActionView.ContentAction) =
    handleCommentActionClick(commentId, actionType)



internal fun SoundEffectPlayer.playClick() = playClickSound()

/**
 * startFlag is handed to open unchanged.
 */
internal fun BrowserLauncher.openUrl(context: Context, uri: Uri, startFlag: Int) = open(context, uri, startFlag)

internal fun DialogFactory.createVpcCompletedDialog(resources: Resources) = createAsyncVpcDialog(resources)

/**
 * Reads the comment screen's result from the returned intent, which may be null.
 */
internal fun CommentingActivity.Intents.parseResult(intent: Intent?) = getEventResult(intent)

internal fun SignedCodeOfConductActivity.Companion.createIntent(context: Context) = newIntent(context)

internal val MentionedUser.nickname: String get() = displayName

/**
 * Top-level form of Context.copyToClipboard. The call inside resolves to that extension because it
 * is made on a receiver.
 */
internal fun copyToClipboard(context: Context, label: String?, text: String) = context.copyToClipboard(label, text)

/**
 * app.ui's copyShareLink is named in full because this extension has the same name.
 */
internal fun View.copyShareLink(fallbackMarket: String, shareContent: ShareContent, analyticsTracker: AnalyticsTracker) =
    app.ui.copyShareLink(this, fallbackMarket, shareContent, analyticsTracker)

internal fun Fragment.startActivityThrottled(intent: Intent, options: Bundle?) =
    startActivityFromFragmentThrottled(intent, options)
