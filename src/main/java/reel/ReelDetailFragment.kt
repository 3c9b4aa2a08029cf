/*
 * Shows a paged reel feed in a ViewPager2 and turns what the user does there into navigation,
 * view-model calls, tap sounds and analytics events. The adapter reports each user action through
 * onReelAction, and the page callback records the current position and asks the view model for
 * more reels near the end of the list. The view model answers through several one-shot event
 * streams, and the fragment shows dialogs, snackbars, the comment and report screens and the
 * child-safety bubble from them. onStart and onResume post Reset, RestorePosition and
 * StartChildSafetyTimer into eventListener, whose observer is set up in onViewCreated.
 * currentPosition, refreshPending and reelsAdapter are shared between the lifecycle callbacks and
 * the observers.
 */
package reel

import analytics.AnalyticsTracker
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import androidx.viewpager2.widget.ViewPager2
import app.safety.AwarenessType
import com.alnolin.common.legolife.feature.profile.ProfileContainerFragment
import com.alnolin.common.legolife.ui.interfaces.commenting.CommentingActivity
import com.alnolin.common.legolife.ui.interfaces.commenting.CommentingActivity.EventResult
import com.alnolin.common.legolife.ui.interfaces.reporting.ReportActivity
import app.sdk.config.ConfigSource
import reel.ReelAction as ContentAction
import app.contentaction.ContentActionEvent
import app.databinding.ScreenContentBinding
import app.dialog.DialogFactory
import app.favorite.FavoriteEvent
import app.ui3.SearchDetailFragment as HashtagFragment
import app.imageloading.ImageLoader
import javax.inject.Inject
import javax.inject.Provider
import kotlinx.coroutines.launch
import app.like3.LikeUiEvent as LikeEvent
import reel.ReelViewModel.Event.ConnectionError
import reel.ReelViewModel.Event.Reset
import reel.ReelViewModel.Event.RestorePosition
import reel.ReelViewModel.Event.ShowErrorSnackbar
import reel.ReelViewModel.Event.StartChildSafetyTimer
import app.ui.viewmodel.ResultViewModel
import app.search.SearchType
import app.snackbar.SnackbarConfig
import app.snackbar.showSnackbar as presentSnackbar
import app.sound.SoundEffectPlayer
import app.ui.copyShareLink
import app.injection.copyShareLink
import app.ui.launchThrottled
import app.ui.openItemFragment
import app.ui.popBackStackIfAttached
import app.ui.replaceChildFragment
import app.ui.setup
import app.ui.showAltSheetWithCallbacks
import app.ui.showSheetWithCallbacks
import app.ui.startActivityFromFragmentThrottled
import app.ui.toShareContent
import util.AppUtils

class ReelDetailFragment : ReelBaseFragment() {

    /**
     * Last selected page, written by onPageSelected. onResume posts it back as RestorePosition,
     * and onSaveInstanceState stores it under "adapterPosition".
     */
    private var currentPosition: Int = DEFAULT_POSITION
    /**
     * Held only while the view exists, so the dataList observer can skip submitting a list once
     * onDestroyView has set this to null.
     */
    private var reelsAdapter: ReelAdapter? = null
    /**
     * Set when a refresh finishes. The next dataList emission clears it and jumps to page 0
     * without animation, so the refreshed list starts at its first reel.
     */
    private var refreshPending = false

    /**
     * Registered as a field initializer because the Activity Result API needs launchers registered
     * before the fragment reaches STARTED. Only an OK result carrying EventResult.OpenProfile has
     * an effect: it opens that user's profile as a child fragment.
     */
    private val commentingLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (it.resultCode != Activity.RESULT_OK) return@registerForActivityResult
            val result = CommentingActivity.Intents.getEventResult(it.data)
            if (result is EventResult.OpenProfile) {
                val profileFragment = ProfileContainerFragment.newInstance(result.userContent)
                replaceChildFragment(this, profileFragment)
            }
        }

    /**
     * Used only for the report prompt. When the report screen returns OK, this calls
     * popBackStackIfAttached. Any other result leaves the feed as it is.
     */
    private val reportLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
        ) {
            if (it.resultCode == Activity.RESULT_OK) {
                popBackStackIfAttached()
            }
        }

    @Inject
    lateinit var viewModelFactoryProvider: Provider<ReelDependencies>

    /**
     * The factory comes from the injected Provider only when the view model is first accessed,
     * which happens after injection has set viewModelFactoryProvider.
     */
    private val viewModel: ReelViewModel by viewModels { viewModelFactoryProvider.get().factory }
    /**
     * Scoped to the activity, so its result events can come from other screens that share the same
     * activity.
     */
    private val secondaryViewModel: ResultViewModel by activityViewModels()

    @Inject
    lateinit var soundService: SoundEffectPlayer

    @Inject
    lateinit var imageLoader: ImageLoader

    @Inject
    lateinit var appConfiguration: ConfigSource

    @Inject
    lateinit var legoTracking: AnalyticsTracker

    override fun onStart() {
        super.onStart()
        // Hides the child-safety bubble each time the fragment starts. onResume then restarts the
        // timer, so the countdown begins again after every return to the screen.
        viewModel.eventListener.value = Reset
    }

    override fun onResume() {
        super.onResume()
        // Posted before StartChildSafetyTimer. The eventListener observer scrolls the pager back
        // to currentPosition without animation.
        viewModel.eventListener.value = RestorePosition(currentPosition)
        viewModel.eventListener.value = StartChildSafetyTimer
        legoTracking.legoPicker.trackCustomEvent("reels:open")
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // The "adapterPosition" key must match the getInt calls in onViewCreated, which read the
        // position back after recreation.
        outState.putInt("adapterPosition", currentPosition)
    }

    override fun onDestroyView() {
        // Cleared before super so that late dataList emissions find no adapter and do nothing.
        reelsAdapter = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The layout binds directly to the view model and uses the view lifecycle, so data-bound
        // views stop updating when the view is destroyed.
        val binding = ScreenContentBinding.bind(view).apply {
            this.viewModel = this@ReelDetailFragment.viewModel
            lifecycleOwner = viewLifecycleOwner
        }
        val pager = binding.pager
        val adapter = ReelAdapter(imageLoader, appConfiguration).apply {
            // One handler for every action the adapter emits. Action types that no branch matches
            // fall to else and are ignored.
            onReelAction = {
                when (it) {
                    is ContentAction.EditExisting -> {
                        val profileFragment = ProfileContainerFragment.newInstance(it.existingContent)
                        replaceChildFragment(this@ReelDetailFragment, profileFragment)
                    }

                    is ContentAction.AlbumAction -> {
                        // Album actions carry no navigation here. The view model decides the
                        // outcome and may answer through singleEvent, for example with a report,
                        // delete or share event.
                        viewModel.onAlbumAction(it.albumIdentifier, it.ownerId, it.actionType, it.isOwnAlbum)
                    }

                    is ContentAction.OpenComments -> {
                        soundService.playTap()
                        // The "Album" literal is passed as the item kind for every comment screen
                        // opened from this feed.
                        val intent = CommentingActivity.Intents.createIntent(
                            requireActivity(),
                            it.itemId,
                            "Album",
                            it.itemOwner,
                            it.itemTitle,
                            it.commentCount,
                            it.isOwnItem,
                            it.showKeyboard,
                        )
                        // The comment screen's result comes back in commentingLauncher, which may
                        // open a profile.
                        commentingLauncher.launchThrottled(intent)
                    }

                    is ContentAction.OpenItem -> {
                        openItemFragment(it.itemId, it.itemType, it.content)
                        soundService.playSwoosh()
                    }

                    is ContentAction.ObserveLike -> {
                        // Binding uses the view holder's scope, so the like observation lasts only
                        // as long as that holder's scope.
                        viewModel.bindLike(it.itemId, it.likeState, it.viewHolderScope)
                    }

                    is ContentAction.Toggle -> {
                        // it.enabled is the current state, so the negation asks for the new state.
                        // The "reels:like" event is tracked only when the reel was not yet liked,
                        // meaning a like is being added.
                        viewModel.toggle(!it.enabled, it.detail, context)
                        if (!it.enabled) legoTracking.legoPicker.trackCustomEvent("reels:like")
                    }

                    is ContentAction.DoubleTap -> {
                        // Only tracked here. Any like state change from a double tap has to reach
                        // the view model through another action.
                        legoTracking.legoPicker.trackCustomEvent("reels:like:doubletap")
                    }

                    is ContentAction.ObserveFavorite -> {
                        viewModel.bindFavorite(it.itemId, it.viewHolderScope)
                    }

                    is ContentAction.ToggleFavorite -> {
                        soundService.playSwoosh()
                        // Failures and confirmations come back through favoriteSingleEvent as
                        // snackbars.
                        viewModel.toggleFavorite(it.itemId, it.itemType, it.isFavorite)
                    }

                    is ContentAction.HashtagClicked -> {
                        replaceChildFragment(
                            this@ReelDetailFragment,
                            HashtagFragment.newInstance(SearchType.ALBUM, it.hashtag),
                        )
                        legoTracking.legoPicker.trackCustomEvent("hashtag:clicked:ugc")
                    }

                    else -> Unit
                }
            }
        }
        pager.adapter = adapter

        // Example: with 20 items, selecting position 16 leaves 4 < 5 and starts loadMoreReels,
        // while position 15 leaves exactly 5 and does not. isLoadingMore stops repeated page
        // changes from starting overlapping loads.
        val callback = object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                currentPosition = position

                val itemsLeftToShow = adapter.itemCount - position
                val isListEnd = itemsLeftToShow < 5
                if (isListEnd && viewModel.isLoadingMore.not()) {
                    viewModel.loadMoreReels() // Load Reel Data when list is about to end
                }
                legoTracking.legoPicker.trackCustomEvent("reels:scrolled")
            }
        }
        pager.registerOnPageChangeCallback(callback)
        reelsAdapter = adapter

        // Each emission replaces the adapter's list. A pending refresh is resolved only after the
        // new list has been submitted, so the jump to page 0 targets the refreshed data.
        viewModel.dataList.observe(viewLifecycleOwner) { list ->
            reelsAdapter?.let { reelAdapter ->
                reelAdapter.submitList(list)
                if (refreshPending) {
                    refreshPending = false
                    binding.pager.setCurrentItem(0, false)
                }
            }
        }

        // Restores the page saved in onSaveInstanceState. setCurrentItem is deferred until the
        // pager is attached to a window. The listener removes itself on the first attach, so the
        // restore runs once.
        if (savedInstanceState != null) {
            if (pager.isAttachedToWindow) {
                // already attached; restore immediately
                binding.pager.setCurrentItem(savedInstanceState.getInt("adapterPosition"), false)
            } else {
                // not yet attached; wait until attached
                pager.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
                    override fun onViewAttachedToWindow(v: View) {
                        pager.removeOnAttachStateChangeListener(this)
                        binding.pager.setCurrentItem(
                            savedInstanceState.getInt("adapterPosition"),
                            false
                        )
                    }

                    override fun onViewDetachedFromWindow(v: View) {}
                })
            }
        }

        // Each event is handled once through getContentIfNotHandled, so a re-emission after a
        // configuration change does not reopen dialogs or screens.
        viewModel.singleEvent.observe(viewLifecycleOwner) { singleEvent ->
            singleEvent?.getContentIfNotHandled()?.let { event ->
                when (event) {
                    is ContentActionEvent.OpenReportPrompt -> {
                        val intent =
                            ReportActivity.IntentFactory.createIntent(
                                requireActivity(),
                                event.itemId,
                                event.reportType,
                            )
                        reportLauncher.launchThrottled(intent)
                    }
                    is ContentActionEvent.OpenReportForm -> {
                        // Unlike OpenReportPrompt, this starts the report screen without a result
                        // callback, so finishing it never pops the feed.
                        val intent =
                            ReportActivity.IntentFactory.createIntent(
                                requireActivity(),
                                event.itemId,
                                event.reportType,
                            )
                        startActivityFromFragmentThrottled(intent)
                    }

                    is ContentActionEvent.ConfirmDeleteAlbum -> {
                        // The delete only runs when the dialog's bottom action is pressed.
                        // ensureFragmentAdded is given the child fragment manager, so the dialog
                        // belongs to this fragment.
                        val deleteDialog = DialogFactory.createDeleteImageDialog(resources)
                        deleteDialog.onBottomAction = {
                            legoTracking.legoPicker.trackCustomEvent("my_profile:delete_confirm")
                            viewModel.deleteAlbum(event.albumIdentifier, event.keepItems)
                        }
                        AppUtils.ensureFragmentAdded(deleteDialog, childFragmentManager)
                    }

                    is ContentActionEvent.ShareAlbum ->
                        binding.root.copyShareLink(appConfiguration.getMarket(), event.toShareContent(), legoTracking)

                    ContentActionEvent.DeletedAlbum -> popBackStackIfAttached()
                    ContentActionEvent.UnsupportedItem -> showSheetWithCallbacks(null)
                    ContentActionEvent.ErrorShown -> showAltSheetWithCallbacks(null)
                }
            }
        }

        // Each favorite event maps to one snackbar config shown on the fragment's root view.
        viewModel.favoriteSingleEvent.observe(viewLifecycleOwner) { singleEvent ->
            singleEvent?.getContentIfNotHandled()?.let { event ->
                when (event) {
                    is FavoriteEvent.ShowFavoriteSnackbar ->
                        if (event.isFavorite) {
                            binding.root.presentSnackbar(SnackbarConfig.FavoritingAddedConfig)
                        } else {
                            binding.root.presentSnackbar(SnackbarConfig.FavoritingRemovedConfig)
                        }

                    FavoriteEvent.Hide ->
                        binding.root.presentSnackbar(SnackbarConfig.CommonErrorConfig)

                    FavoriteEvent.Dismiss ->
                        binding.root.presentSnackbar(SnackbarConfig.NoConnectionErrorConfig)
                }
            }
        }

        // Like failures only show snackbars. Connection problems get the no-connection config, and
        // all other failures get the common error config.
        viewModel.likeSingleEvent.observe(viewLifecycleOwner) { singleEvent ->
            singleEvent?.getContentIfNotHandled()?.let { event ->
                when (event) {
                    LikeEvent.GeneralFailure ->
                        binding.root.presentSnackbar(SnackbarConfig.CommonErrorConfig)

                    LikeEvent.ConnectionFailure ->
                        binding.root.presentSnackbar(SnackbarConfig.NoConnectionErrorConfig)
                }
            }
        }

        // A pull to refresh only asks the view model to reload. The spinner is stopped in the
        // refreshSingleEvent observer below.
        binding.swipeRefresh.setup(
            {
                setOnRefreshListener {
                    viewModel.refreshData()
                }
            },
            appConfiguration,
        )
        // The event's content is ignored. It only marks that the next list should reset to page 0
        // and stops the refresh spinner.
        viewModel.refreshSingleEvent.observe(viewLifecycleOwner) {
            refreshPending = true
            binding.swipeRefresh.setRefreshing(false)
        }

        // Carries both view-model errors and the lifecycle events posted in onStart and onResume,
        // so the pager and bubble are changed only through this observer.
        viewModel.eventListener.observe(viewLifecycleOwner) {
            when (it) {
                is ShowErrorSnackbar -> {
                    // A failure while loading more keeps the current reels visible and shows a
                    // snackbar on the activity's root view. A failure of the main load shows a
                    // dialog on the activity's fragment manager.
                    if (it.isLoadMore) {
                        val rootView = requireActivity().window.decorView.rootView
                        rootView.presentSnackbar(SnackbarConfig.CommonErrorConfig)
                    } else {
                        val errorDialog = DialogFactory.createErrorDialog(resources)
                        AppUtils.ensureFragmentAdded(
                            errorDialog,
                            requireActivity().supportFragmentManager
                        )
                    }
                }

                is ConnectionError -> {
                    // Follows the same split as ShowErrorSnackbar, but uses the no-connection
                    // snackbar and dialog.
                    if (it.isLoadMore) {
                        val rootView = requireActivity().window.decorView.rootView
                        rootView.presentSnackbar(SnackbarConfig.NoConnectionErrorConfig)
                    } else {
                        val errorDialog = DialogFactory.createNoConnectionDialog(resources)
                        AppUtils.ensureFragmentAdded(
                            errorDialog,
                            requireActivity().supportFragmentManager
                        )
                    }
                }

                StartChildSafetyTimer -> {
                    // reveals the reminder bubble after ten minutes
                    binding.childSafetyReminder.revealBubble(600000L)
                }

                // Posted from onStart. It hides the bubble and comes before the onResume event
                // that shows it again.
                Reset -> binding.childSafetyReminder.hideBubble()
                is RestorePosition -> {
                    binding.pager.setCurrentItem(it.position, false)
                }
            }
        }

        binding.errorView.setOnRetryClickListener {
            // Runs in the view model's scope, so the retry load is not cancelled when this view is
            // destroyed. The true argument is passed only on this retry path.
            viewModel.viewModelScope.launch {
                viewModel.loadReels(true) // Load Reel Data when retrying during error
            }
        }

        binding.childSafetyReminder.apply {
            setType(AwarenessType.REELS_CHILD_SAFETY_NOTIFICATION)
            // Tracks an analytics event whenever the reminder bubble actually appears after the
            // timer set by StartChildSafetyTimer.
            setOnBubbleRevealListener {
                legoTracking.legoPicker.trackCustomEvent("reels:time_warning")
            }
        }

        // Any unhandled result from the activity-scoped view model scrolls back to the first reel
        // with animation. The event's content is not used.
        secondaryViewModel.result.observe(viewLifecycleOwner) { event ->
            event?.getContentIfNotHandled()?.let {
                binding.pager.setCurrentItem(DEFAULT_POSITION, true)
            }
        }
    }

    companion object {
        const val DEFAULT_POSITION: Int = 0
    }
}
