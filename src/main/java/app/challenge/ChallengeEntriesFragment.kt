/*
 * Shows a challenge's entries in a staggered grid and turns item taps and delegate events into
 * navigation, dialogs, sharing and sheets. The Factory writes tags, competition id and group color
 * into the arguments bundle, and the viewModels factory reads them back together with the injected
 * dependency bundle. onViewCreated binds the layout and sets up the list, then observes the
 * entries, which go to the adapter, and the report delegate's events, which each become an
 * activity, dialog, share link or sheet. Taps on grid items come back through onActionSelected,
 * which opens screens, forwards to the delegate or edits the entries list directly.
 */
package app.challenge

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.SimpleItemAnimator
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import androidx.databinding.DataBindingUtil
import app.databinding.LoadingListBinding4 as FragmentChallengeEntriesBinding
import app.detail.related.RelatedItem
import app.contentaction.ContentActionEvent
import app.dialog.DialogFactory
import fragments.ensureFragmentAdded
import app.group.GroupColor
import app.imageloading.ImageLoader
import app.sdk.config.ConfigSource
import app.sdk.config.market
import app.sound.SoundEffectPlayer
import app.ui.addLoadMoreListener
import app.ui.copyShareLink
import app.ui.isLandscape
import app.ui.openItemFragment
import app.ui.replaceChildFragment
import app.ui.showAltSheetWithCallbacks
import app.ui.showSheetWithCallbacks
import app.ui.startActivityFromFragmentThrottled
import app.ui.toShareContent
import app.ui.reactions.ContentAction
import app.util.toArrayList
import analytics.AnalyticsTracker
import com.alnolin.common.legolife.R
import com.alnolin.common.legolife.feature.profile.ProfileContainerFragment
import com.alnolin.common.legolife.ui.interfaces.reporting.ReportActivity
import feed.ui.MissingExtraArgumentException
import javax.inject.Inject
import javax.inject.Provider
import java.util.UUID
import ui.decor.ListTopSpacingDecoration
import ui.decor.StaggeredGridSpacingDecoration

class ChallengeEntriesFragment : InjectableChallengeEntriesFragment() {
    /**
     * The factory runs on first access of viewModel, so arguments must already be set. A missing
     * group color throws MissingExtraArgumentException, while tags and competition id may be null.
     */
    val viewModel by viewModels<EntriesViewModel> {
        val deps = viewModelFactoryProvider.get()
        ChallengeViewModelDeps.ChallengeViewModelFactory(
            arguments?.getStringArrayList("system_tags"),
            arguments?.getSerializable("competition_id") as? UUID,
            arguments?.getParcelable<GroupColor>("group_color")
                ?: throw MissingExtraArgumentException("group_color"),
            deps.repository, deps.service, deps.config, deps.cache, deps.logger
        )
    }

    @Inject lateinit var imageLoader: ImageLoader
    @Inject lateinit var soundService: SoundEffectPlayer
    @Inject lateinit var legoTracking: AnalyticsTracker
    @Inject lateinit var viewModelFactoryProvider: Provider<ChallengeViewModelDeps>
    @Inject lateinit var appConfiguration: ConfigSource

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The adapter reports every item tap back through onActionSelected.
        val adapter = RelatedAlbumsAdapter(imageLoader, ::onActionSelected)
        // The non-null assertion throws if the view has no matching data binding.
        val binding = DataBindingUtil.bind<FragmentChallengeEntriesBinding>(view)!!.apply {
            // With the view's lifecycle owner, bound LiveData stops updating once the view is
            // destroyed, even while the fragment itself lives on.
            lifecycleOwner = viewLifecycleOwner
            section = viewModel
            (list.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
            // The grid has two columns in landscape and one in portrait, and the count is picked
            // again each time the view is recreated.
            list.layoutManager = StaggeredGridLayoutManager(
                if (isLandscape()) 2 else 1,
                StaggeredGridLayoutManager.VERTICAL
            ).apply { invalidateSpanAssignments() }
            // Top spacing is added in both orientations.
            list.addItemDecoration(
                ListTopSpacingDecoration(view.resources.getDimensionPixelSize(R.dimen.content_feed_vertical_spacing))
            )
            // Side and center spacing apply only to the two-column landscape grid.
            if (isLandscape()) {
                list.addItemDecoration(
                    StaggeredGridSpacingDecoration(
                        list.resources.getDimensionPixelSize(R.dimen.content_feed_side_spacing),
                        list.resources.getDimensionPixelSize(R.dimen.content_feed_center_spacing)
                    )
                )
            }
            list.adapter = adapter
            // The load-more listener calls loadMoreEntries, which skips the request while the list
            // ends with the placeholder item.
            list.addLoadMoreListener(viewModel::loadMoreEntries)
            icon.setOnClickListener { findNavController().navigateUp() }
            // The header button reruns the initial load.
            header.button.setOnClickListener { viewModel.loadInitialEntries() }
        }
        // Each new entries list replaces the adapter's contents through submitList.
        viewModel.entries.observe(viewLifecycleOwner) { entries -> adapter.submitList(entries) }
        viewModel.reportDelegate.actionResults.observe(viewLifecycleOwner) {
            // Events are read through getContentIfNotHandled. A null result falls through to the
            // else branch, as do event types not listed here.
            when (val event = it?.getContentIfNotHandled()) {
                is ContentActionEvent.OpenReportForm -> {
                    // The report screen gets the item id and report type from the event.
                    startActivityFromFragmentThrottled(
                        ReportActivity.createIntent(requireActivity(), event.itemId, event.reportType),
                        null
                    )
                }
                is ContentActionEvent.ConfirmDeleteAlbum -> {
                    // The intention is tracked as soon as the dialog is requested. The confirm
                    // event and the delete both run only from the dialog's confirm button.
                    legoTracking.messageHandler.trackAction("my_profile:delete_intention")
                    // The dialog is shown through the child fragment manager.
                    DialogFactory.createDeleteImageDialog(resources)
                        .apply {
                            // The keepItems flag from the event is passed unchanged to
                            // deleteContent.
                            onBottomAction = {
                                legoTracking.messageHandler.trackAction("my_profile:delete_confirm")
                                viewModel.reportDelegate.deleteContent(
                                    event.albumIdentifier, event.keepItems
                                )
                            }
                        }
                        .ensureFragmentAdded(childFragmentManager)
                }
                is ContentActionEvent.ShareAlbum -> {
                    // The share link is built from the event plus the market read from the app
                    // configuration, and binding.root is the view the share call is given.
                    copyShareLink(binding.root,
                        appConfiguration.market,
                        event.toShareContent(), legoTracking
                    )
                }
                // An unsupported item opens the alternate sheet, and an error event opens the
                // standard sheet, both without callbacks.
                ContentActionEvent.UnsupportedItem -> {
                    showAltSheetWithCallbacks(null)
                }
                ContentActionEvent.ErrorShown -> {
                    showSheetWithCallbacks(null)
                }
                else -> Unit
            }
        }
    }

    /**
     * Handles actions raised by the adapter; action types not listed are ignored.
     */
    private fun onActionSelected(action: ContentAction) {
        when (action) {
            is ContentAction.ContentEditExisting -> {
                // Editing existing content swaps in a profile container as a child fragment.
                replaceChildFragment(
                    ProfileContainerFragment.newInstance(action.existingContent)
                )
            }
            is ContentAction.ItemAction -> {
                // Item actions are passed through to the report delegate without change.
                viewModel.reportDelegate.onActionSelected(
                    action.itemId,
                    action.itemText,
                    action.actionType,
                    action.isEnabled
                )
            }
            is ContentAction.ContentEdit -> {
                // Null text becomes an empty string, and the transition sound plays after the item
                // screen is opened.
                openItemFragment(action.itemId, action.text.orEmpty(), action.content)
                soundService.playTransition()
            }
            is ContentAction.Report -> {
                // Reporting clears the pending item and removes every reported-item entry from the
                // current list; a null list stays null.
                viewModel.reportRepository.pendingItem = null
                viewModel.entries.setValue(
                    viewModel.entries.value?.filter { it !is RelatedItem.RelatedReportedItem }
                )
            }
            else -> Unit
        }
    }

    companion object Factory {
        fun newInstance(
            systemTags: List<String>? = null,
            competitionId: UUID? = null,
            groupColor: GroupColor
        ): ChallengeEntriesFragment =
            ChallengeEntriesFragment().apply {
                arguments = Bundle().apply {
                    // Null tags or id are left out of the bundle, so the view model factory reads
                    // them back as null.
                    systemTags?.let { putStringArrayList("system_tags", it.toArrayList()) }
                    competitionId?.let { putSerializable("competition_id", it) }
                    putParcelable("group_color", groupColor)
                }
            }
    }
}
