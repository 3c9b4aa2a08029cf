/*
 * Shows another user's albums in a grid with pull-to-refresh, load-more on scroll and a retry
 * action. Fragment arguments and an injected factory build the view model, whose album flow feeds
 * the adapter and whose one-shot events raise snackbars or stop the refresh spinner. Whether the
 * swipe refresh is enabled depends on the albums' loading state, and in portrait also on the
 * activity-scoped comment view model's loading state. Injection must finish before the view model
 * is first read.
 */
package app.profile.albums

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.GridLayoutManager
import app.comments.viewmodel.AddCommentViewModel
import app.databinding.RefreshableListBinding
import app.imageloading.ImageLoader
import app.profile.albums.ProfileAlbumsAdapter.UiModel
import app.profile.color.ProfileColor
import app.sdk.config.ConfigSource
import app.snackbar.SnackbarConfig
import app.snackbar.SnackbarPresenter
import app.sound.SoundEffectPlayer
import app.ui.addLoadMoreListener
import app.ui.isLandscape
import app.ui.openItemFragment
import app.ui.setup
import com.alnolin.common.legolife.R
import feed.ui.MissingExtraArgumentException
import feed.ui.attachFlingListener
import javax.inject.Inject
import javax.inject.Provider
import kotlinx.coroutines.launch
import livedata.mediateLatest
import java.util.UUID

class OthersAlbumsFragment : ProfileOthersAlbumsFragment() {

    @Inject
    lateinit var viewModelFactory: Provider<OthersAlbumsViewModelFactory>

    @Inject
    lateinit var soundService: SoundEffectPlayer

    @Inject
    lateinit var imageLoader: ImageLoader

    @Inject
    lateinit var appConfiguration: ConfigSource

    /**
     * Built on first access from the fragment arguments and the dependencies held by the injected
     * factory. A missing otherUserId fails the UUID cast, and a missing profileColor throws
     * MissingExtraArgumentException.
     */
    private val viewModelLazy: Lazy<ProfileOthersAlbumsViewModel> = viewModels {
        val factory = viewModelFactory.get()
        OthersAlbumsViewModelFactory.OthersAlbumsViewModelProvider(
            requireArguments().getSerializable("otherUserId") as UUID,
            requireArguments().getBoolean("isNpc"),
            requireArguments().getParcelable<ProfileColor>("profileColor")
                ?: throw MissingExtraArgumentException("profileColor"),
            factory.mRepository,
            factory.mRemoteSource,
            factory.mUserSession,
            factory.mDispatcher
        )
    }

    /**
     * Activity-scoped, so fragments of the same activity share one instance and its loading state.
     */
    private val userViewModelLazy: Lazy<AddCommentViewModel> = activityViewModels()

    /**
     * The first read creates the view model, so it must come after the arguments are set and the
     * fields are injected.
     */
    val albumsViewModel: ProfileOthersAlbumsViewModel
        get() = viewModelLazy.value

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val binding = RefreshableListBinding.bind(view)

        // Lets the binding's LiveData expressions follow the view's lifecycle rather than the
        // fragment's.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.refreshData = albumsViewModel

        val adapter = ProfileAlbumsAdapter(
            imageLoader = imageLoader
        ).apply {
            // Albums with a null albumId are ignored, so the transition sound plays only when
            // navigation actually happens.
            onOthersAlbumClick = { myAlbum: UiModel.OthersAlbum ->
                myAlbum.albumId?.let {
                    soundService.playTransition()
                    this@OthersAlbumsFragment.openItemFragment(it, "Album")
                }
            }
            onRetryClick = { albumsViewModel.downloadData(true) }
        }

        val recyclerView = binding.recyclerView
        // Portrait uses 2 columns and landscape uses 3. Album items take one column and every
        // other view type fills the row, so in portrait two albums sit side by side.
        val manager = GridLayoutManager(recyclerView.context, if (isLandscape()) 3 else 2).apply {
            spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int {
                    // With no adapter the view type is null, which falls to the full-row case.
                    val viewType = recyclerView.adapter?.getItemViewType(position)
                    return when (viewType) {
                        R.layout.item_my_album,
                        R.layout.item_others_album,
                            -> 1

                        else -> spanCount
                    }
                }
            }
        }
        recyclerView.layoutManager = manager
        recyclerView.adapter = adapter

        recyclerView.addLoadMoreListener {
            albumsViewModel.apply {
                // The flag is set before launching, so repeated scroll callbacks made while a load
                // is pending don't start a second load.
                if (!isLoadingMore) {
                    isLoadingMore = true
                    // Runs in viewModelScope, so the load outlives the view and is cancelled only
                    // when the view model is cleared.
                    viewModelScope.launch {
                        loadMoreDataCoroutine()
                    }
                }
            }
        }

        val refreshLayout = binding.swipeRefresh
        refreshLayout.setup({
            // A pull reloads the albums as a swipe refresh.
            setOnRefreshListener {
                albumsViewModel.downloadData(true)
            }
        }, appConfiguration)

        // Converting to LiveData bound to viewLifecycleOwner stops delivery once the view is
        // destroyed.
        albumsViewModel.albumItems.asLiveData().observe(viewLifecycleOwner) {
            adapter.submitList(it)
        }

        albumsViewModel.events.asLiveData().observe(viewLifecycleOwner) { event ->
            when (event) {
                ProfileOthersAlbumsViewModel.OneShotEvent.ShowNetworkError -> {
                    val rootView = requireActivity().window.decorView.rootView
                    SnackbarPresenter.show(rootView, SnackbarConfig.NoConnectionErrorConfig)
                }
                ProfileOthersAlbumsViewModel.OneShotEvent.ShowGenericError -> {
                    val rootView = requireActivity().window.decorView.rootView
                    SnackbarPresenter.show(rootView, SnackbarConfig.CommonErrorConfig)
                }
                // Here the ScrollToTop event only ends the refresh animation.
                ProfileOthersAlbumsViewModel.OneShotEvent.ScrollToTop -> refreshLayout.isRefreshing = false
            }
        }
        if (isLandscape()) {

            albumsViewModel.isLoading.observe(viewLifecycleOwner) { isLoading ->
                refreshLayout.isEnabled = !isLoading
            }
        } else {
            // Recomputed whenever either source changes. Refresh is enabled only when the comment
            // view model is loading and the albums are not, so true and false enables it, while a
            // null value on either side disables it.
            val mediator = mediateLatest(
                userViewModelLazy.value.isLoading,
                albumsViewModel.isLoading
            ) {
                userViewModelLazy.value.isLoading.value == true && albumsViewModel.isLoading.value == false
            }
            mediator.observe(viewLifecycleOwner) {
                refreshLayout.isEnabled = it
            }
        }

        recyclerView.attachFlingListener(soundService)
    }

    companion object {
        const val DEFAULT_FLAG = 0

        // The arguments that viewModelLazy reads back.
        fun newInstance(otherUserId: UUID, isNpc: Boolean, profileColor: ProfileColor) = OthersAlbumsFragment().apply {
            // bundleOf stores the UUID as Serializable and ProfileColor as Parcelable, matching
            // the getSerializable and getParcelable calls.
            arguments = androidx.core.os.bundleOf("otherUserId" to otherUserId, "isNpc" to isNpc, "profileColor" to profileColor)
        }
    }
}
