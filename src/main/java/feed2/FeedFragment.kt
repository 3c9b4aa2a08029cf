package feed2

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

    @Inject lateinit var appConfiguration: ConfigSource
    @Inject lateinit var imageLoader: ImageLoader
    @Inject lateinit var legoTracking: AnalyticsTracker
    @Inject lateinit var safetyAwarenessChecker: SafetyAwarenessChecker
    @Inject lateinit var feedPreferences: FeedConfigPreferences
    @Inject lateinit var dispatchers: CoroutineDispatchers
    @Inject lateinit var legoBrowser: BrowserLauncher
    @Inject lateinit var viewModelFactory: ViewModelFactory<FeedViewModel>

    val viewModel: FeedViewModel by viewModels { viewModelFactory }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = DataBindingUtil.bind<ListScreenBinding2>(view)!!
        binding.setViewModel(viewModel)
        binding.lifecycleOwner = viewLifecycleOwner

        val feedAdapter = FeedAdapter(imageLoader, null, appConfiguration)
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
                else -> {
                }
            }
        }

        val recyclerView = binding.recyclerView
        (recyclerView.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
        // Two columns in landscape; ReminderScrollListener reads the first visible row per column.
        recyclerView.layoutManager = StaggeredGridLayoutManager(if (isLandscape()) 2 else 1, StaggeredGridLayoutManager.VERTICAL)
        recyclerView.adapter = feedAdapter
        recyclerView.addLoadMoreListener {
            viewModel.loadMore()
        }

        setup(binding.swipeRefreshLayout, {
            it.setOnRefreshListener {
                viewModel.reload(true)
            }
        }, appConfiguration)
        binding.errorView.setOnRetryClickListener {
            viewModel.reload(false)
        }

        // Tabs are rebuilt whenever the menu changes; selecting one loads its content.
        binding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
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
            feedAdapter.submitList(it)
        }
        viewModel.refreshDoneEvents.observe(viewLifecycleOwner) {
            if (it.getContentIfNotHandled() != null) {
                binding.swipeRefreshLayout.isRefreshing = false
            }
        }
        viewModel.connectionEvents.observe(viewLifecycleOwner) {
            val rootView = requireActivity().window.decorView.rootView
            when (it.getContentIfNotHandled()) {
                is FeedViewModel.LoadState.Connection -> SnackbarPresenter.show(rootView, SnackbarConfig.NoConnectionErrorConfig)
                is FeedViewModel.LoadState.General -> SnackbarPresenter.show(rootView, SnackbarConfig.CommonErrorConfig)
                null -> {
                }
            }
        }

        // The child safety tip is revealed once the user has scrolled into the feed.
        val reminderView = binding.childSafetyReminder
        reminderView.setType(AwarenessType.CONTENT_FEED)
        viewLifecycleOwner.lifecycleScope.launch {
            val user = viewModel.userFlow.first()
            if (safetyAwarenessChecker.isEnabled(AwarenessType.CONTENT_FEED, user.uuid.toString())) {
                recyclerView.addOnScrollListener(ReminderScrollListener(this@FeedFragment, reminderView))
            }
        }
    }
}
