/*
 * Shows the user's own albums in a grid with pull-to-refresh and load-more paging, and opens an
 * album's detail screen when one is tapped. All wiring happens in onViewCreated: the albums
 * ViewModel feeds the adapter and reports paging events, while adapter clicks and list gestures
 * call back into it. Swipe-refresh state is also fed by an activity-scoped comment ViewModel, and
 * colour changes and pending actions come from a profile ViewModel scoped to the parent fragment.
 * Observers use viewLifecycleOwner, so they stop when the view is destroyed.
 */
package app.profile.albums

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.asLiveData
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import app.comments.viewmodel.AddCommentViewModel
import app.databinding.RefreshableRecyclerBinding
import app.imageloading.ImageLoader
import app.profile.OwnProfileViewModel
import app.profile.ProfileViewModelDependencies
import app.profile.albums.OwnAlbumsViewModel.ContentState
import app.profile.albums.OwnAlbumsViewModel.ListEvent
import app.sdk.config.ConfigSource
import app.sound.SoundEffectPlayer
import app.snackbar.SnackbarConfig
import app.snackbar.SnackbarPresenter
import app.ui.addLoadMoreListener
import app.ui.isLandscape
import app.ui.replaceChildFragment
import app.ui.scrollToPage
import app.ui.setupSwipeRefresh
import album.detail2.AlbumDetailFragment
import com.alnolin.common.legolife.R
import dagger.hilt.android.AndroidEntryPoint
import feed.ui.attachFlingListener
import javax.inject.Inject
import javax.inject.Provider
import kotlinx.coroutines.delay

@AndroidEntryPoint
class ProfileOwnAlbumsFragment2 : ProfileOwnAlbumsFragment() {

    @Inject
    lateinit var viewModelFactory: Provider<OwnAlbumsViewModelFactory>

    @Inject
    lateinit var profileViewModelFactory: Provider<ProfileViewModelDependencies>

    @Inject
    lateinit var soundService: SoundEffectPlayer

    @Inject
    lateinit var imageLoader: ImageLoader

    @Inject
    lateinit var appConfiguration: ConfigSource

    /**
     * The factory is only read when the ViewModel is first created; later accesses reuse the same
     * instance for this fragment.
     */
    private val albumsViewModel: OwnAlbumsViewModel by viewModels {
        val dependencies = viewModelFactory.get()
        OwnAlbumsViewModelFactory.OwnAlbumsViewModelProvider(
            dependencies.mRepository,
            dependencies.mRemoteSource,
            dependencies.mUserSession,
            dependencies.mDispatcher
        )
    }

    /**
     * Scoped to the parent fragment, so this fragment and its parent share one profile ViewModel;
     * this fails if the fragment has no parent.
     */
    private val profileViewModel: OwnProfileViewModel by viewModels(
        ownerProducer = { requireParentFragment() }
    )

    /**
     * Activity-scoped, so its loading state and success events are shared with other screens in
     * the same activity.
     */
    private val accessViewModel: AddCommentViewModel by activityViewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val binding = RefreshableRecyclerBinding.bind(view)
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewModel = albumsViewModel

        val adapter = ProfileAlbumsAdapter(imageLoader)
        // The transition sound plays before the branch check, so it plays even when neither
        // identifier is set and nothing opens.
        adapter.onMyAlbumClick = { myAlbum ->
            soundService.playTransition()
            when {
                // A local index takes priority over a server id; an album with both opens by local
                // index.
                myAlbum.localIndex != null -> {
                    replaceChildFragment(AlbumDetailFragment.newInstance(myAlbum.localIndex))
                }
                myAlbum.albumId != null -> {
                    // The second argument is true only when the album status is not moderated.
                    replaceChildFragment(
                        AlbumDetailFragment.newInstance(myAlbum.albumId, !myAlbum.albumStatus.isItemModerated())
                    )
                }
            }
        }
        adapter.onRetryClick = {
            albumsViewModel.downloadData(true)
        }

        binding.recycler.apply {
            // Example: in portrait each row holds two album cells; any other row type, such as a
            // footer, takes both spans and fills the row.
            val spanCount = if (isLandscape()) 3 else 2
            val layoutManager = GridLayoutManager(context, spanCount).apply {
                spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                    override fun getSpanSize(position: Int): Int {
                        // The lookup reads the recycler's current adapter, so it follows view
                        // types even if the adapter is swapped later.
                        return when (binding.recycler.adapter?.getItemViewType(position)) {
                            R.layout.item_my_album, R.layout.item_others_album -> 1
                            else -> this@apply.spanCount
                        }
                    }
                }
            }
            this.layoutManager = layoutManager
            this.adapter = adapter

            addLoadMoreListener {
                albumsViewModel.loadMoreData()
            }
        }

        // The refresh listener forces a download; the config source is passed in alongside it to
        // the setup helper.
        binding.swipeRefresh.setupSwipeRefresh({
            setOnRefreshListener {
                albumsViewModel.downloadData(true)
            }
        }, appConfiguration)

        albumsViewModel.albums.observe(viewLifecycleOwner, Observer {
            adapter.submitList(it)
        })

        // Only one of these two observers is registered, chosen once when the view is created;
        // rotating the device recreates the view and picks again.
        if (isLandscape()) {
            albumsViewModel.viewState.observe(viewLifecycleOwner, {
                binding.swipeRefresh.isEnabled = !it
            })
        } else {
            listOf(accessViewModel.isLoading, albumsViewModel.viewState).apply {
                val data = MediatorLiveData<Boolean>()
                // Both sources feed the same mediator, and each update recomputes from the current
                // values of both, so the result does not depend on which source changed.
                forEach { source ->
                    data.addSource(source) {
                        data.value = accessViewModel.isLoading.value == true && albumsViewModel.viewState.value == false
                    }
                }
                data.observe(viewLifecycleOwner, { enabled ->
                    binding.swipeRefresh.isEnabled = enabled
                })
            }
        }

        binding.recycler.attachFlingListener(soundService)

        val lifecycleOwner = viewLifecycleOwner
        accessViewModel.successEvents.observe(lifecycleOwner, Observer { event ->
            if (lifecycleOwner.lifecycle.currentState == Lifecycle.State.RESUMED) {
                event?.getContentIfNotHandled()?.let {
                    // A comment success scrolls the list to page 5.
                    scrollToPage(5, binding.recycler)
                }
            }
        })

        albumsViewModel.events.asLiveData().observe(viewLifecycleOwner, { event ->
            when (event) {
                ListEvent.LoadMoreFailedEvent -> SnackbarPresenter.show(
                    requireActivity().window.decorView.rootView,
                    SnackbarConfig.NoConnectionErrorConfig
                )
                ListEvent.LoadMoreErrorEvent -> SnackbarPresenter.show(
                    requireActivity().window.decorView.rootView,
                    SnackbarConfig.CommonErrorConfig
                )
                // A scroll-to-top event only stops the refresh spinner.
                ListEvent.ScrollToTopEvent -> binding.swipeRefresh.isRefreshing = false
            }
        })

        profileViewModel.pendingAction.observe(viewLifecycleOwner, { event ->
            lifecycleScope.launchWhenStarted {
                delay(1000)
                albumsViewModel.downloadData(false)
            }
        })

        profileViewModel.profileColorState.observe(viewLifecycleOwner, {
            albumsViewModel.apply {
                placeholderImage = it
                // Re-emit the empty state so it is shown with the new placeholder
                if (contentState.value == ContentState.EmptyState) {
                    contentState.value = ContentState.EmptyState
                }
            }
        })
    }
}
