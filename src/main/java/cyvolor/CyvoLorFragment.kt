/*
 * Shows the submissions for one challenge as a feed list driven by LeafSubmissionsViewModel, which
 * is built from an injected factory plus the challengeId and challengeGroupColor arguments.
 * onViewCreated binds the layout and builds a FeedAdapter whose UI events open child fragments,
 * the report screen or a share link, or call the view model. It also sets up the recycler,
 * pull-to-refresh and load-more paging. The contributions LiveData feeds the adapter and stops the
 * refresh spinner, and the error event shows a dialog that leaves the screen.
 */
package cyvolor

import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import app.dialog.DialogFactory
import app.feed3.UiEvent
import app.group.GroupColor
import app.imageloading.ImageLoader
import app.sdk.config.ConfigSource
import app.search.SearchType
import app.ui.addLoadMoreListener
import app.ui.copyShareLink
import app.ui.isLandscape
import app.ui.openItemFragment
import app.ui.popBackStackIfAttached
import app.ui.replaceChildFragment
import app.ui.setupSwipeRefresh as setup
import app.ui.startActivityFromFragmentThrottled
import app.ui3.SearchDetailFragment
import fragments.ensureFragmentAdded
import analytics.AnalyticsTracker
import com.alnolin.common.legolife.R
import app.databinding.RecyclerRefreshBinding as FragmentLeafSubmissionsBinding
import com.alnolin.common.legolife.feature.profile.ProfileContainerFragment
import com.alnolin.common.legolife.ui.interfaces.reporting.ReportActivity
import com.alnolin.common.legolife.ui.interfaces.reporting.ReportItemType
import feed.ui.MissingExtraArgumentException
import feed2.FeedAdapter
import javax.inject.Inject
import javax.inject.Provider
import livedata.FunctionObserver
import ui.decor.ListTopSpacingDecoration
import ui.decor.StaggeredGridSpacingDecoration
import java.util.UUID

class CyvoLorFragment : BaseHiltFragment() {
    @Inject lateinit var imageLoader: ImageLoader
    @Inject lateinit var viewModelFactoryProvider: Provider<LeafSubmissionsViewModelFactory>
    @Inject lateinit var appConfiguration: ConfigSource
    @Inject lateinit var legoTracking: AnalyticsTracker
    /**
     * Created lazily on first access, which here is setViewModel in onViewCreated. A missing or
     * wrongly typed challengeId (UUID) or challengeGroupColor (GroupColor) argument throws
     * MissingExtraArgumentException at that point.
     */
    private val viewModel: LeafSubmissionsViewModel by viewModels {
        with(viewModelFactoryProvider.get()) {
            LeafSubmissionsViewModelFactory.Args(
                challengeId = arguments?.getSerializable("challengeId") as? UUID
                    ?: throw MissingExtraArgumentException("challengeId"),
                challengeGroupColor = arguments?.getParcelable<GroupColor>("challengeGroupColor")
                    ?: throw MissingExtraArgumentException("challengeGroupColor"),
                dependencies = dependencies,
                loadMoreContributions = loadMoreContributions,
                reportRepository = reportRepository,
                leafCampaignRepository = leafCampaignRepository
            )
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The view must have been inflated from a data-binding layout; otherwise bind returns null
        // and the !! throws.
        val binding = DataBindingUtil.bind<FragmentLeafSubmissionsBinding>(view)!!
        binding.setViewModel(viewModel)
        // Tying bound LiveData to the view lifecycle stops updates once the view is destroyed,
        // even while the fragment instance lives on.
        binding.lifecycleOwner = viewLifecycleOwner

        binding.imageView.setOnClickListener { requireActivity().onBackPressed() }

        val adapter = FeedAdapter(imageLoader,null,appConfiguration).apply {
            // Events not matched below fall through to the no-op branch.
            uiEventListener = { action ->
                when (action) {
                    is UiEvent.InfoTapped -> {
                        this@CyvoLorFragment.replaceChildFragment(
                            fragment = ProfileContainerFragment.newInstance(userContent = action.info)
                        )
                    }
                    is UiEvent.ProductTapped -> {
                        this@CyvoLorFragment.openItemFragment(
                            itemId = action.id,
                            itemType = "Album",
                            binding = action.target
                        )
                    }
                    is UiEvent.HashtagTapped -> {
                        this@CyvoLorFragment.replaceChildFragment(
                            fragment = SearchDetailFragment.newInstance(SearchType.ALBUM, action.hashtag)
                        )
                        // The pinned flag picks the analytics label: pinned hashtags are tracked
                        // as ugc and the rest as editorial.
                        val eventName = if(action.pinned) "hashtag:clicked:ugc" else "hashtag:clicked:editorial"
                        legoTracking.messageHandler.trackEvent(eventName)
                    }
                    is UiEvent.CommunityTapped -> action.community?.let { viewModel.removeReportedContent(it) }
                    is UiEvent.ReportItem -> {
                        this@CyvoLorFragment.startActivityFromFragmentThrottled(
                            ReportActivity.IntentFactory.createIntent(
                                context = requireContext(),
                                itemId = action.itemId,
                                itemType = ReportItemType.ALBUM
                            ),
                            null
                        )
                    }
                    is UiEvent.ShareItem -> {
                        // A null shareData is ignored, so nothing is copied or tracked.
                        action.shareData?.let { copyShareLink(binding.root, appConfiguration.getMarket(), it, legoTracking) }
                    }
                    else -> { /* NoOp */ }
                }
            }
        }

        binding.recyclerView.apply {
            //For remove on change animation of list
            (itemAnimator as SimpleItemAnimator).apply {
                // The cast assumes the recycler still uses a SimpleItemAnimator (the default); any
                // other animator type would throw here.
                supportsChangeAnimations = false
            }

            // Landscape uses a two-column staggered grid and portrait a single-column list. The
            // same landscape check below adds the grid's side and centre spacing, so the two
            // checks must stay in step.
            layoutManager = if(isLandscape()) {
                StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL).apply {
                    invalidateSpanAssignments()
                }
            } else {
                LinearLayoutManager(requireContext())
            }

            setAdapter(adapter)
            // Top spacing applies in both orientations.
            addItemDecoration(ListTopSpacingDecoration(resources.getDimensionPixelSize(R.dimen.content_feed_vertical_spacing)))
            if(isLandscape()) {
                addItemDecoration(StaggeredGridSpacingDecoration(
                    resources.getDimensionPixelSize(R.dimen.content_feed_side_spacing),
                    resources.getDimensionPixelSize(R.dimen.content_feed_center_spacing)))
            }

            // Each trigger goes to the view model, which ignores calls while an earlier load-more
            // is still running.
            addLoadMoreListener {
                viewModel.loadMoreContributions()
            }
        }
        // setup is the imported setupSwipeRefresh. It receives the layout, a callback that gets
        // the layout to attach the listener, and the config source.
        setup(binding.swipeRefreshLayout, {
            it.setOnRefreshListener {
                viewModel.reloadData()
                //isRefreshing = false will be handled in viewModel.contributions observer
            }
        }, appConfiguration)

        viewModel.errorEvent.observe(viewLifecycleOwner, FunctionObserver { event ->
            event?.getContentIfNotHandled()?.let {
                val dialog = DialogFactory.createErrorDialog(
                    resources
                ).apply {
                    // All three actions pop the back stack, so the fragment closes however the
                    // error dialog ends.
                    onTopAction = { popBackStackIfAttached() }
                    onBottomAction = { popBackStackIfAttached() }
                    onDismissAction = { popBackStackIfAttached() }
                }
                // The dialog is attached to this fragment's child manager, so it belongs to this
                // screen.
                dialog.ensureFragmentAdded(childFragmentManager)
            }
        })

        viewModel.contributions.observe(viewLifecycleOwner) {
            // Every emission replaces the adapter's list and clears the spinner, including the
            // placeholder being added and removed during load-more.
            adapter.submitList(it)
            binding.swipeRefreshLayout.isRefreshing = false
        }
    }
}
