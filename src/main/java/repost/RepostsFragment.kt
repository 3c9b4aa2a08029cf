/*
 * Shows a list of repost feed items backed by RepostsViewModel, whose reposts LiveData feeds a
 * FeedAdapter through ObserverDelegate and ItemsUpdateAction. The view model is kept in this
 * fragment's own store through a lazy chain of small function classes, and its factory needs a
 * UUID argument under "repost_item_id". onViewCreated binds the layout and routes view model
 * errors to snackbars or dialogs. It also maps adapter UI events to navigation, tracking or list
 * edits, and wires swipe refresh and paging. Each list change reaches the adapter and stops the
 * refresh spinner.
 */
package repost

import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import app.dialog.DialogFactory
import app.databinding.LoadingImageBinding
import app.feed.model.FeedItem
import app.imageloading.ImageLoader
import app.search.SearchType
import app.sdk.config.ConfigSource
import app.snackbar.SnackbarConfig
import app.snackbar.SnackbarPresenter
import app.ui.addLoadMoreListener
import app.ui.copyShareLink
import app.ui.isLandscape
import app.ui.openItemFragment
import app.ui.replaceChildFragment
import app.ui.setupSwipeRefresh as setup
import app.sdk.config.market
import app.ui.startActivityFromFragmentThrottled
import app.feed3.UiEvent
import util.AppUtils
import analytics.AnalyticsTracker
import animation.ErrorRetryListener
import com.alnolin.common.legolife.R
import com.alnolin.common.legolife.feature.profile.ProfileContainerFragment
import com.alnolin.common.legolife.ui.interfaces.reporting.ReportActivity
import com.alnolin.common.legolife.ui.interfaces.reporting.ReportItemType
import feed2.FeedAdapter
import feed.ui.MissingExtraArgumentException
import kotlinx.coroutines.launch
import ui.decor.ListTopSpacingDecoration
import ui.decor.StaggeredGridSpacingDecoration
import app.ui3.SearchDetailFragment
import androidx.lifecycle.viewmodel.CreationExtras
import java.util.UUID
import javax.inject.Provider
import kotlin.jvm.internal.FunctionAdapter

class RepostsFragment : HiltRepostsFragment() {
    /**
     * Read only when the view model is first created; all lateinit fields must be set before
     * onViewCreated, or access throws UninitializedPropertyAccessException.
     */
    lateinit var viewModelFactoryProvider: Provider<RepostsViewModelFactoryProvider>
    lateinit var imageLoader: ImageLoader
    lateinit var legoTracking: AnalyticsTracker
    lateinit var appConfiguration: ConfigSource

    /**
     * Lazy, so the fragment is cast to ViewModelStoreOwner only when the view model is first
     * requested.
     */
    private val owner = lazy(
        OwnerStoreProvider(ParentFragmentProvider(this))
    )

    /**
     * Created on first access; the factory block throws MissingExtraArgumentException when the
     * argument is absent or not a UUID.
     */
    val viewModel: RepostsViewModel by createViewModelLazy(
        RepostsViewModel::class,
        ViewModelStoreProvider(owner)
    ) {
        val factoryProvider = viewModelFactoryProvider.get()
        val uuid = arguments?.getSerializable("repost_item_id") as? UUID ?: throw MissingExtraArgumentException("repost_item_id")
        // Every dependency is read from the single provider instance fetched above.
        RepostsViewModelFactoryProvider.RepostsViewModelFactory(uuid, factoryProvider.getRepostsUseCase, factoryProvider.getMoreRepostUseCase, factoryProvider.deleteMyAlbumUseCase, factoryProvider.reportRepository, factoryProvider.getUserUseCase, factoryProvider.repostRepository)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Assumes the view was inflated from the LoadingImageBinding layout; a null binding throws
        // here.
        val inflatedBinding = DataBindingUtil.bind<LoadingImageBinding>(view)!!
        inflatedBinding.setViewModel(viewModel)
        // Lets data-bound expressions that observe LiveData follow the view's lifecycle rather
        // than the fragment's.
        inflatedBinding.setLifecycleOwner(viewLifecycleOwner)
        inflatedBinding.image.setOnClickListener(ErrorRetryListener(13, this))

        // An error with isLoadMore set becomes a snackbar over the existing list; otherwise a full
        // load failed and a dialog opens, and every action of that dialog pops the back stack.
        viewModel.errors.consume(viewLifecycleOwner) {
            when (it) {
                is RepostsViewModel.ErrorState.ConnectionError -> {
                    if (it.isLoadMore) {
                        val rootView = requireActivity().window.decorView.rootView
                        SnackbarPresenter.show(rootView, SnackbarConfig.NoConnectionErrorConfig)
                    } else {
                        val noConnectionDialog = DialogFactory.createNoConnectionDialog(resources)
                        noConnectionDialog.onDismissAction = SheetConfirmAction(this)
                        noConnectionDialog.onTopAction = SheetCancelAction(this)
                        noConnectionDialog.onBottomAction = SheetDismissAction(this)
                        AppUtils.ensureFragmentAdded(noConnectionDialog, childFragmentManager)
                    }
                }

                is RepostsViewModel.ErrorState.GeneralError -> {
                    if (it.isLoadMore) {
                        val rootView2 = requireActivity().window.decorView.rootView
                        SnackbarPresenter.show(rootView2, SnackbarConfig.CommonErrorConfig)
                    } else {
                        val errorDialog = DialogFactory.createErrorDialog(resources)
                        errorDialog.onDismissAction = SheetRepostAction(this)
                        errorDialog.onTopAction = SheetDeleteAction(this)
                        errorDialog.onBottomAction = SheetHideAction(this)
                        AppUtils.ensureFragmentAdded(errorDialog, childFragmentManager)
                    }
                }
            }
        }
        val feedAdapter = FeedAdapter(imageLoader, null, appConfiguration)
        // Event types not matched below fall into the empty else branch and are ignored.
        feedAdapter.uiEventListener = {
            when (it) {
                is UiEvent.InfoTapped -> {
                    replaceChildFragment(ProfileContainerFragment.newInstance(it.info))
                }
                is UiEvent.ProductTapped -> {
                    openItemFragment(it.id, "Album", it.target)
                }
                is UiEvent.HashtagTapped -> {
                    replaceChildFragment(SearchDetailFragment.newInstance(SearchType.ALBUM, it.hashtag))
                    legoTracking.messageHandler.track("hashtag:clicked:ugc")
                }
                is UiEvent.CommunityTapped -> {
                    val member = it.community
                    // Clears the pending report item, then appends the community to the list;
                    // listOfNotNull drops a null community, and a null list stays null.
                    viewModel.reportRepository.pendingItem = null
                    val postedList = viewModel.reposts.value
                    viewModel.reposts.value = (if (postedList == null) null else postedList.plus(listOfNotNull(member)))
                }
                is UiEvent.ReportItem -> {
                    val createIntent = ReportActivity.createIntent(requireContext(), it.itemId, ReportItemType.ALBUM)
                    startActivityFromFragmentThrottled(createIntent, null)
                }
                is UiEvent.ShareItem -> {
                    val viewRoot = inflatedBinding.root
                    // When shareData is null nothing is copied.
                    it.shareData?.let { shareData -> copyShareLink(viewRoot, appConfiguration.market, shareData, legoTracking) }
                }
                is UiEvent.OpenAlbum -> {
                    // The tap only opens a confirmation dialog; the album is deleted when that
                    // dialog's confirm button runs.
                    val deleteImageDialog = DialogFactory.createDeleteImageDialog(resources)
                    // The event, with its position and album id, is handed to AlbumClickAction,
                    // which runs on the dialog's bottom button.
                    deleteImageDialog.onBottomAction = AlbumClickAction(this, it)
                    AppUtils.ensureFragmentAdded(deleteImageDialog, childFragmentManager)
                }
                is UiEvent.OpenGallery -> {
                    val galleryAlbum = it.image
                    val postedList2 = viewModel.reposts.value
                    // Same append as the community case, but the pending report item is left
                    // untouched.
                    viewModel.reposts.value = (if (postedList2 == null) null else postedList2.plus(listOfNotNull(galleryAlbum)))
                }
                else -> {
                }
            }
        }
        val swipeRefreshLayout = inflatedBinding.swipeRefresh
        // Pull to refresh reloads through loadReposts; the spinner is stopped by ItemsUpdateAction
        // once the list changes.
        setup(swipeRefreshLayout, {
            it.setOnRefreshListener {
                viewModel.loadReposts()
            }
        }, appConfiguration)
        val repostListView = inflatedBinding.list
        val itemAnimator = repostListView.itemAnimator

        (itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
        // Landscape uses two staggered vertical columns (orientation 1 is VERTICAL); portrait uses
        // a single linear list.
        val linearLayoutManager = if (isLandscape()) {
            val gridLayoutManager = StaggeredGridLayoutManager(2, 1)
            gridLayoutManager.invalidateSpanAssignments()
            gridLayoutManager
        } else {
            LinearLayoutManager(requireContext())
        }
        repostListView.layoutManager = linearLayoutManager
        repostListView.adapter = feedAdapter
        repostListView.addItemDecoration(ListTopSpacingDecoration(
            repostListView.resources.getDimensionPixelSize(R.dimen.content_feed_vertical_spacing)))
        // Side and center spacing only applies in the two-column grid.
        if (isLandscape()) {
            repostListView.addItemDecoration(StaggeredGridSpacingDecoration(
                repostListView.resources.getDimensionPixelSize(R.dimen.content_feed_side_spacing),
                repostListView.resources.getDimensionPixelSize(R.dimen.content_feed_center_spacing)))
        }
        // Shows a loading placeholder unless one is already there, then loads the next page.
        repostListView.addLoadMoreListener {
            val postedList3 = viewModel.reposts.value
            // A placeholder at the end marks a page already in flight, so repeated scroll
            // callbacks start only one load.
            if (postedList3?.lastOrNull() == FeedItem.Placeholder) {
                return@addLoadMoreListener
            }

            // For example, 10 items become 11 with the placeholder last; a null list stays null.
            val listWithPlaceholder = if (postedList3 == null) null else postedList3 + listOf(FeedItem.Placeholder)
            viewModel.reposts.value = listWithPlaceholder

            // Launched in viewModelScope, so the page load continues even if this view is
            // destroyed first.
            viewModel.viewModelScope.launch {
                LoadMoreRepostsContinuation(viewModel)()
            }
        }
        val repostsLiveData = viewModel.reposts
        // The observer is tied to the view lifecycle, so it detaches when the view is destroyed
        // and reattaches with the next view.
        repostsLiveData.observe(viewLifecycleOwner, ObserverDelegate(ItemsUpdateAction(feedAdapter, inflatedBinding)))
        legoTracking.messageHandler.track("react_gallery")
    }

    companion object {
        const val zero = 0
    }

    /**
     * Runs on every reposts change, including the placeholder append, so the refresh spinner is
     * cleared whenever the list changes.
     */
    class ItemsUpdateAction(
        val adapter: FeedAdapter,
        val binding: LoadingImageBinding
    ) : (List<FeedItem>?) -> Unit {
        override fun invoke(postedList: List<FeedItem>?) {
            adapter.submitList(postedList)
            binding.swipeRefresh.setRefreshing(false)
        }
    }

    /**
     * Two delegates wrapping the same function compare equal, and hashCode matches, so LiveData
     * treats them as one observer.
     */
    class ObserverDelegate(
        val function: (List<FeedItem>?) -> Unit
    ) : Observer<List<FeedItem>?>, FunctionAdapter {
        override fun getFunctionDelegate(): Function<*> {
            return function
        }

        override fun equals(other: Any?): Boolean {
            if (other is Observer<*> && other is FunctionAdapter) {
                return function == other.getFunctionDelegate()
            }
            return false
        }

        override fun hashCode(): Int {
            return function.hashCode()
        }

        override fun onChanged(value: List<FeedItem>?) {
            function.invoke(value)
        }
    }

    /**
     * Returns the fragment it was built with; here that is the reposts fragment itself.
     */
    class ParentFragmentProvider(
        val fragment: Fragment
    ) : () -> Fragment {
        override fun invoke(): Fragment {
            return fragment
        }
    }

    /**
     * Every androidx Fragment implements ViewModelStoreOwner, so the cast holds for the fragment
     * supplied here.
     */
    class OwnerStoreProvider(
        val provider: () -> Fragment
    ) : () -> ViewModelStoreOwner {
        override fun invoke(): ViewModelStoreOwner {
            return provider.invoke() as ViewModelStoreOwner
        }
    }

    class ViewModelStoreProvider(
        val owner: Lazy<ViewModelStoreOwner>
    ) : () -> ViewModelStore {
        /**
         * Reading owner.value triggers the lazy resolution on first call.
         */
        override fun invoke(): ViewModelStore {
            return owner.value.viewModelStore
        }
    }

    class ViewModelCreationExtrasProvider(
        val owner: Lazy<ViewModelStoreOwner>
    ) : () -> CreationExtras {
        /**
         * Falls back to CreationExtras.Empty when the owner has no default factory.
         */
        override fun invoke(): CreationExtras {
            return (owner.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
                ?: CreationExtras.Empty
        }
    }
}
