package app.ui3

import analytics.AnalyticsTracker
import analytics.MessageHandler
import androidx.fragment.app.Fragment
import app.databinding.ErrorListBinding
import app.local.DeletedLocalSource
import com.alnolin.common.legolife.feature.search.SearchItem
import com.alnolin.common.legolife.feature.search.getDeletedIds
import java.util.UUID
import app.ui.isLandscape as isLandscapeScreen
import app.ui.openItemFragment as openItem

/** The deleted album ids, re-emitted whenever the store changes. */
internal val DeletedLocalSource.deletedIds get() = getDeletedIds()

internal val Fragment.isLandscape: Boolean get() = isLandscapeScreen()

/** The search field's clear button. */
internal val ErrorListBinding.actionImage get() = clearButton

/** Function form of app.ui.openItemFragment, as SearchDetailFragment calls it. */
internal fun openItemFragment(host: Fragment, itemId: UUID, itemType: String) = host.openItem(itemId, itemType)

/** The tracker's screen-name side. */
internal fun AnalyticsTracker.screenTracker(): MessageHandler = messageHandler

internal fun MessageHandler.message(screenName: String) = trackScreen(screenName)

internal val SearchItem.SearchResult.NpcSearchUiModel.avatar get() = avatarUri
