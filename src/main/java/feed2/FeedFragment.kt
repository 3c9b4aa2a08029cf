/*
 * Hosts the feed screen. It binds ListScreenBinding2 to FeedViewModel, builds the FeedAdapter and
 * sends its UI events either to the view model's like and favourite delegates or to navigation.
 * Tabs are rebuilt from itemsState. Selecting a tab calls loadFeedContentUrl, and the resulting
 * feedItemsLive is submitted to the adapter. Calls to action with an image-with-text step go
 * through CtaIntermediateActivity, whose result returns a target; that target, like any direct
 * target, ends in openCtaTarget. The injected fields must be set before onViewCreated, because the
 * view model factory and the adapter read them there.
 */
package feed2

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.lifecycle.asLiveData
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.SimpleItemAnimator
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import analytics.AnalyticsTracker
import app.browser.BrowserLauncher
import app.coroutines.CoroutineDispatchers
import app.databinding.ListScreenBinding2
import app.feed.FeedConfigPreferences
import app.feed3.UiEvent
import app.imageloading.ImageLoader
import app.safety.AwarenessType
import app.safety.SafetyAwarenessChecker
import app.sdk.config.ConfigSource
import app.snackbar.SnackbarConfig
import app.snackbar.SnackbarPresenter
import app.ui.addLoadMoreListener
import app.ui.isLandscape
import app.ui.openItemFragment
import app.ui.replaceChildFragment
import app.destination.Destination
import app.destination.FeedGroup
import app.destination.ImageContent
import androidx.activity.result.contract.ActivityResultContracts
import app.detail.adapter.FeedContent
import app.groupdetail.ContentType
import app.groupdetail.GroupDetailFragment
import app.ui.startActivityFromFragmentThrottled
import com.alnolin.common.legolife.feature.calltoaction.CtaIntermediateActivity
import com.alnolin.common.legolife.feature.profile.ProfileContainerFragment
import com.alnolin.common.legolife.ui.interfaces.onboarding.TutorialListActivity
import androidx.core.os.bundleOf
import renlenia.RenleNiaFragment
import app.ui.setupSwipeRefresh as setup
import com.google.android.material.tabs.TabLayout
import feed.FeedMenuItem
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import livedata.ViewModelFactory
import javax.inject.Inject

/**
 * The content feed: a tab per feed menu item above the items of the selected tab. The fields are
 * set by the fragment component when BaseFeedFragment attaches.
 */
class FeedFragment : BaseFeedFragment() {

    /**
     * lateinit, so reading any of these before injection throws
     * UninitializedPropertyAccessException.
     */
    @Inject lateinit var appConfiguration: ConfigSource
    @Inject lateinit var imageLoader: ImageLoader
    @Inject lateinit var legoTracking: AnalyticsTracker
    @Inject lateinit var safetyAwarenessChecker: SafetyAwarenessChecker
    @Inject lateinit var feedPreferences: FeedConfigPreferences
    @Inject lateinit var dispatchers: CoroutineDispatchers
    @Inject lateinit var legoBrowser: BrowserLauncher
    @Inject lateinit var viewModelFactory: ViewModelFactory<FeedViewModel>

    /**
     * The viewModels delegate creates the model on first access with the injected factory and
     * keeps it across configuration changes for this fragment.
     */
    val viewModel: FeedViewModel by viewModels { viewModelFactory }

    /**
     * Registered as a property initializer, so registration happens before the fragment starts, as
     * the Activity Result API requires. A result with no data, or without the navigation extra
     * keyed by the action class name, opens nothing.
     */
    private val ctaStepLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        result.data?.getParcelableExtra<CtaIntermediateActivity.CtaNavigationAction.CtaNavigation>(
            CtaIntermediateActivity.CtaNavigationAction::class.java.name
        )?.let { openCtaTarget(it.target) }
    }

    /** Opens a call to action's target the way the deep links and the feed's cards open the same screens. */
    private fun openCtaTarget(target: Destination) {
        // Each item destination opens the item screen with the label string of its kind. FeedGroup
        // opens the group detail on the HUB tab at the given subsection. A URL deeplink goes to
        // the browser launcher with 20 passed through. Any destination not listed falls to else
        // and does nothing.
        when (target) {
            is Destination.Deeplink.RenleNia ->
                replaceChildFragment(RenleNiaFragment().apply { arguments = bundleOf("renleNiaId" to target.renleNiaId) })
            is Destination.Deeplink.Url -> legoBrowser.open(requireContext(), target.deeplinkUri, 20)
            is FeedGroup -> replaceChildFragment(
                GroupDetailFragment.newInstance(target.groupId, preSelectedTab = ContentType.HUB, preSelectedSubsection = target.subSection)
            )
            is Destination.Item.Group -> replaceChildFragment(GroupDetailFragment.newInstance(target.groupId))
            is Destination.Item.Profile -> replaceChildFragment(ProfileContainerFragment.newInstance(FeedContent.UserContent(target.userId)))
            is Destination.Item.Album -> openItemFragment(target.itemId, "Album")
            is Destination.Item.NpcPost -> openItemFragment(target.itemId, "NpcPost")
            is Destination.Item.Article -> openItemFragment(target.itemId, "Article")
            is Destination.Item.BuildChallenge -> openItemFragment(target.itemId, "BuildChallenge")
            is Destination.Item.BuildCompetition -> openItemFragment(target.itemId, "BuildCompetition")
            is Destination.Item.DecorateChallenge -> openItemFragment(target.itemId, "DecorateChallenge")
            is Destination.Item.DecorateCompetition -> openItemFragment(target.itemId, "DecorateCompetition")
            is Destination.Item.Poll -> openItemFragment(target.itemId, "Poll")
            is Destination.Item.Product -> openItemFragment(target.itemId, "Product")
            is Destination.Item.Quiz -> openItemFragment(target.itemId, "Quiz")
            is Destination.Item.Video -> openItemFragment(target.itemId, "Video")
            // Uses the throttled start helper rather than a plain startActivity.
            Destination.Tutorial.Intro -> startActivityFromFragmentThrottled(Intent(requireContext(), TutorialListActivity::class.java))
            else -> {
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The !! requires the view to be the root of the ListScreenBinding2 layout; any other view
        // makes this throw.
        val binding = DataBindingUtil.bind<ListScreenBinding2>(view)!!
        binding.setViewModel(viewModel)
        // Without a lifecycle owner the binding would not observe the view model's LiveData flags
        // such as isLoading and errorType.
        binding.lifecycleOwner = viewLifecycleOwner

        val feedAdapter = FeedAdapter(imageLoader, null, appConfiguration)
        // A like tap passes the opposite of the current state: liked == true sends false, while
        // false or null sends true. OpenItem and ItemPosition fetch favourite and like state
        // inside the holder's own scope. A null product label becomes "". Other events are
        // ignored.
        feedAdapter.uiEventListener = {
            when (it) {
                is UiEvent.ProductTapped -> openItemFragment(it.id, it.label ?: "", it.target)
                is UiEvent.OpenItem -> viewModel.favoriteDelegate.fetchFavoriteState(it.itemId, it.viewHolderScope)
                is UiEvent.ItemPosition -> viewModel.likeDelegate.fetchLikeState(it.itemId, it.timestamp, it.viewHolderScope)
                is UiEvent.LikeUpdated -> viewModel.likeDelegate.handleLikeAction(
                    it.data.likeUiData.liked != true,
                    it.likeAction,
                    requireContext()
                )
                // A card with an image-with-text step shows it first; its button hands the target back.
                is UiEvent.CtaTapped -> (it.ctaData as? ImageContent.ImageWithText)?.let { step ->
                    ctaStepLauncher.launch(Intent(requireContext(), CtaIntermediateActivity::class.java)
                        .putExtra("CTA_TARGET", it.ctaTarget).putExtra("CTA_INTERMEDIATE_STEP", step))
                } ?: openCtaTarget(it.ctaTarget)
                else -> {
                }
            }
        }

        val recyclerView = binding.recyclerView
        (recyclerView.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
        // Two columns in landscape; ReminderScrollListener reads the first visible row per column.
        recyclerView.layoutManager = StaggeredGridLayoutManager(if (isLandscape()) 2 else 1, StaggeredGridLayoutManager.VERTICAL)
        recyclerView.adapter = feedAdapter
        // loadMore returns early while a placeholder row is already last, so repeated scroll
        // triggers start only one page request.
        recyclerView.addLoadMoreListener {
            viewModel.loadMore()
        }

        // setup is setupSwipeRefresh under an import alias; a pull calls reload(true), and
        // refreshDoneEvents below stops the spinner.
        setup(binding.swipeRefreshLayout, {
            it.setOnRefreshListener {
                viewModel.reload(true)
            }
        }, appConfiguration)
        // The retry passes false, so it is not reported as a swipe refresh.
        binding.errorView.setOnRetryClickListener {
            viewModel.reload(false)
        }

        // Tabs are rebuilt whenever the menu changes; selecting one loads its content.
        binding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                // A tab without a FeedMenuItem tag is ignored.
                val item = tab.tag as? FeedMenuItem ?: return
                viewModel.loadFeedContentUrl(item.url)
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
            }

            override fun onTabReselected(tab: TabLayout.Tab) {
                recyclerView.smoothScrollToPosition(0)
            }
        })
        viewModel.itemsState.asLiveData().observe(viewLifecycleOwner) { menuItems ->
            binding.tabLayout.removeAllTabs()
            // With zero or one menu item no tabs are added, since the tab strip is shown only for
            // two or more. Adding a tab with selected true fires onTabSelected, which loads that
            // tab. For example, with menu [A, B, C] and contentUrl equal to B's url, B is
            // selected; if contentUrl is null or not in the menu, A is selected.
            if (menuItems.size > 1) {
                // The tab of the content already shown stays selected, the first one otherwise.
                val shownUrl = viewModel.contentUrl?.takeIf { url -> menuItems.any { it.url == url } }
                menuItems.forEachIndexed { index, item ->
                    val selected = if (shownUrl == null) index == 0 else item.url == shownUrl
                    binding.tabLayout.addTab(binding.tabLayout.newTab().setText(item.name).setTag(item), selected)
                }
            }
        }

        viewModel.feedItemsLive.observe(viewLifecycleOwner) {
            // submitList diffs against the current list, so only changed rows rebind.
            feedAdapter.submitList(it)
        }
        viewModel.refreshDoneEvents.observe(viewLifecycleOwner) {
            // getContentIfNotHandled returns the value once, so a redelivery after the view is
            // recreated does not act on it again.
            if (it.getContentIfNotHandled() != null) {
                binding.swipeRefreshLayout.isRefreshing = false
            }
        }
        viewModel.connectionEvents.observe(viewLifecycleOwner) {
            // The snackbar is anchored to the window's decor root rather than the fragment view.
            val rootView = requireActivity().window.decorView.rootView
            when (it.getContentIfNotHandled()) {
                is FeedViewModel.LoadState.Connection -> SnackbarPresenter.show(rootView, SnackbarConfig.NoConnectionErrorConfig)
                is FeedViewModel.LoadState.General -> SnackbarPresenter.show(rootView, SnackbarConfig.CommonErrorConfig)
                // null means the event was already handled.
                null -> {
                }
            }
        }

        // The child safety tip is revealed once the user has scrolled into the feed.
        val reminderView = binding.childSafetyReminder
        // The type is set even when the reminder is disabled for this user and the scroll listener
        // is never added.
        reminderView.setType(AwarenessType.CONTENT_FEED)
        viewLifecycleOwner.lifecycleScope.launch {
            // first() suspends until the user flow emits. The coroutine runs in the view lifecycle
            // scope, so it is cancelled with the view and never adds a listener to a destroyed
            // list.
            val user = viewModel.userFlow.first()
            if (safetyAwarenessChecker.isEnabled(AwarenessType.CONTENT_FEED, user.uuid.toString())) {
                // Added only when the checker enables the content-feed reminder for this user's
                // uuid.
                recyclerView.addOnScrollListener(ReminderScrollListener(this@FeedFragment, reminderView))
            }
        }
    }
}
