/*
 * Shows the user's favorites in a paged staggered grid with pull-to-refresh, driven by
 * FavoritesViewModel. onViewCreated builds the adapter and layout, then routes load-more, retry
 * and pull-to-refresh to the view model. It observes favorites, events and state to update the
 * list, show snackbars and stop the refresh spinner. It also reads a comment view model shared at
 * activity scope and a profile view model owned by the parent fragment. onResume refreshes only
 * when the repository's refreshing flag is set, and never on the first resume.
 */
package app.profile.favorites

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import app.comments.viewmodel.AddCommentViewModel
import app.databinding.SwipeRefreshRecyclerBinding5 as FragmentProfileFavoritesBinding
import app.imageloading.ImageLoader
import app.profile.OwnProfileViewModel
import app.sdk.config.ConfigSource
import app.snackbar.SnackbarConfig
import app.snackbar.SnackbarPresenter
import app.sound.SoundEffectPlayer
import app.ui.addLoadMoreListener
import app.ui.isLandscape
import app.ui.openItemFragment
import app.ui.scrollToPage
import app.ui.setup
import feed.ui.FlingListenerInstaller
import kotlinx.coroutines.launch
import livedata.ViewModelFactory
import java.util.UUID
import javax.inject.Inject
import app.profile.favorites.ProfileFavoritesFragmentBase as BaseFragment

class ProfileFavoritesFragment : BaseFragment() {
    @Inject
    lateinit var viewModelFactory: ViewModelFactory<FavoritesViewModel>

    @Inject
    lateinit var soundService: SoundEffectPlayer

    @Inject
    lateinit var imageLoader: ImageLoader

    @Inject
    lateinit var appConfiguration: ConfigSource

    private val favoritesViewModel: FavoritesViewModel by viewModels { viewModelFactory }
    private val profileViewModel: OwnProfileViewModel by viewModels(ownerProducer = { requireParentFragment() })
    private val addCommentViewModel: AddCommentViewModel by activityViewModels()
    /**
     * Starts true so the resume right after creation does no refresh; every later resume checks
     * the repository flag.
     */
    private var skipNextResume = true

    override fun onResume() {
        super.onResume()
        if (!skipNextResume) {
            with(favoritesViewModel.repository) {
                // The flag is read and cleared before any work, so it acts as a one-shot request
                // and a second resume does not refresh again.
                val shouldRefresh = refreshing
                refreshing = false
                if (shouldRefresh) {
                    // Loading is posted first so observers show progress before refreshFavorites
                    // runs in viewModelScope, which outlives this fragment's view.
                    favoritesViewModel.uiState.postValue(FavoritesViewModel.FavoritesState.Loading)
                    favoritesViewModel.viewModelScope.launch {
                        favoritesViewModel.refreshFavorites()
                    }
                }
            }
        }
        // Outside the if, so only the first resume is skipped.
        skipNextResume = false
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val binding = FragmentProfileFavoritesBinding.bind(view).apply {
            lifecycleOwner = viewLifecycleOwner
            viewModel = favoritesViewModel
        }
        val recyclerView = binding.recycler
        val profileAdapter = ProfileFavoritesAdapter(imageLoader).apply {
            favoriteClickListener = { id: UUID, type: String ->
                soundService.playTransition()
                openItemFragment(id, type)
            }
            // Retry passes notify = false and showLoading = true, the reverse of the
            // pull-to-refresh call below.
            retryListener = {
                favoritesViewModel.downloadFavorites(notify = false, showLoading = true)
            }
        }


        // Three columns in landscape, two in portrait.
        val itemCount = if (isLandscape()) 3 else 2
        val layoutManager = StaggeredGridLayoutManager(itemCount, StaggeredGridLayoutManager.VERTICAL).apply {
            this.invalidateSpanAssignments()
        }
        recyclerView.layoutManager = layoutManager
        recyclerView.adapter = profileAdapter
        // Each load-more callback launches loadNextPage in viewModelScope.
        recyclerView.addLoadMoreListener {
            favoritesViewModel.viewModelScope.launch { favoritesViewModel.loadNextPage() }
        }
        val swipeRefreshLayout = binding.swipeRefresh
        swipeRefreshLayout.setup(
            { setOnRefreshListener { favoritesViewModel.downloadFavorites(notify = true, showLoading = false) } },
            appConfiguration
        )
        if (isLandscape()) {
            // In landscape, comment loading is ignored: swipe refresh is enabled whenever
            // uiStateFlow holds false.
            favoritesViewModel.uiStateFlow.observe(viewLifecycleOwner) {
                binding.swipeRefresh.isEnabled = !it
            }
        } else {
            // Swipe refresh is enabled only while comments are loading and favorites are not.
            val enabledState = MediatorLiveData<Boolean>()
            // Both sources run the same check on the current values of both, so a change in either
            // one re-evaluates the result; a missing isLoading value counts as not loading.
            for (source in arrayOf(addCommentViewModel.isLoading, favoritesViewModel.uiStateFlow)) {
                enabledState.addSource(source) {
                    enabledState.postValue(
                        addCommentViewModel.isLoading.value == true && favoritesViewModel.uiStateFlow.value == false
                    )
                }
            }
            enabledState.observe(viewLifecycleOwner) { enabled ->
                binding.swipeRefresh.isEnabled = enabled
            }
        }

        favoritesViewModel.favorites.observe(viewLifecycleOwner) { favoritesList ->
            profileAdapter.submitList(favoritesList)
        }
        // Events not matched below are ignored.
        favoritesViewModel.events.consume(viewLifecycleOwner) { event ->
            when (event) {
                FavoritesViewModel.ViewEvent.LoadMoreFailed -> {
                    requireActivity().window.decorView.rootView.let { rootView ->
                        SnackbarPresenter.show(rootView, SnackbarConfig.NoConnectionErrorConfig)
                    }
                }
                FavoritesViewModel.ViewEvent.LoadMoreError -> {
                    requireActivity().window.decorView.rootView.let { rootView ->
                        SnackbarPresenter.show(rootView, SnackbarConfig.CommonErrorConfig)
                    }
                }
                FavoritesViewModel.ViewEvent.DownloadComplete -> {
                    // Clears the spinner started by pull-to-refresh once a download finishes.
                    binding.swipeRefresh.isRefreshing = false
                }
                else -> Unit
            }
        }
        FlingListenerInstaller.attachFlingListener(recyclerView, soundService)
        val owner = viewLifecycleOwner
        // Scrolls only while the view is resumed; getContentIfNotHandled yields each event's
        // content once, so a replayed event does not scroll again.
        addCommentViewModel.successEvents.observe(owner) { event ->
            if (owner.lifecycle.currentState == Lifecycle.State.RESUMED && event != null) {
                event.getContentIfNotHandled()?.let { scrollToPage(5, binding.recycler) }
            }
        }
        // Each new profileColorState value becomes the favorites sortOrder.
        profileViewModel.profileColorState.observe(viewLifecycleOwner) {
            favoritesViewModel.sortOrder = it
            // Only the Empty state is set again; other states pick up the new sortOrder on their
            // next update.
            if (favoritesViewModel.uiState.value == FavoritesViewModel.FavoritesState.Empty) {
                // Set at once, so its observers update with the new value and a list loaded
                // meanwhile is not replaced by a late Empty.
                favoritesViewModel.uiState.value = FavoritesViewModel.FavoritesState.Empty
            }
        }
    }

    companion object {
        const val INITIAL_INDEX = 0
    }
}
