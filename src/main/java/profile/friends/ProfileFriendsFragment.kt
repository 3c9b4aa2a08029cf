/*
 * Shows a user's friends and pending friend requests in a grid, backed by ProfileFriendsViewModel
 * and refreshed by swipe, by scrolling to the end or by the retry button. Everything is wired in
 * onViewCreated, and each observer is tied to the view lifecycle. Tapping a friend or a request
 * opens that user's profile as a child fragment, and the find-friends item opens a user search.
 * Whether swipe-to-refresh is enabled depends on the friends loading state, and in portrait also
 * on the activity-wide AddCommentViewModel. The colour state of the parent's OwnProfileViewModel
 * is copied into the list filter.
 */
package profile.friends

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.MediatorLiveData
import androidx.recyclerview.widget.GridLayoutManager
import app.comments.viewmodel.AddCommentViewModel
import app.databinding.RefreshListBinding as FragmentProfileFriendsBinding
import app.detail.adapter.FeedContent
import app.imageloading.ImageLoader
import app.profile.OwnProfileViewModel
import app.profile.ProfileViewModelDependencies
import app.sdk.config.ConfigSource
import app.search.SearchType
import app.snackbar.SnackbarConfig
import app.snackbar.showSnackbar
import app.sound.SoundEffectPlayer
import app.ui.addLoadMoreListener
import app.ui.isLandscape
import app.ui.replaceChildFragment
import app.ui.scrollToPage
import app.ui.setupSwipeRefresh
import app.ui3.SearchDetailFragment
import com.alnolin.common.legolife.R
import com.alnolin.common.legolife.feature.profile.ProfileContainerFragment
import feed.ui.FlingListenerInstaller
import javax.inject.Inject
import javax.inject.Provider
import livedata.FunctionObserver
import livedata.ViewModelFactory
import profile.friends.ProfileFriendsViewModel.UiEvent
import profile.friends.ProfileFriendsViewModel.UiState

class ProfileFriendsFragment : ProfileFriendsFragmentBase() {

    @Inject
    lateinit var viewModelFactory: ViewModelFactory<ProfileFriendsViewModel>

    @Inject
    lateinit var soundService: SoundEffectPlayer

    @Inject
    lateinit var imageLoader: ImageLoader

    @Inject
    lateinit var appConfiguration: ConfigSource

    @Inject
    lateinit var userProvider: Provider<ProfileViewModelDependencies>

    /**
     * Scoped to this fragment and built by the injected factory, so the factory must be injected
     * before this property is first read.
     */
    val viewModel: ProfileFriendsViewModel by viewModels { viewModelFactory }

    /**
     * Shares the OwnProfileViewModel owned by the parent fragment, so this fragment must be hosted
     * as a child fragment.
     */
    private val profileViewModel: OwnProfileViewModel by viewModels(ownerProducer = { requireParentFragment() })

    /**
     * Activity-scoped, so its loading flag and success events are shared with other fragments in
     * the same activity.
     */
    private val connectionViewModel: AddCommentViewModel by activityViewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Setting lifecycleOwner lets LiveData expressions in the layout update while the view
        // exists.
        val binding = FragmentProfileFriendsBinding.bind(view).apply {
            lifecycleOwner = viewLifecycleOwner
            vm = viewModel
        }

        val adapter = ProfileFriendsAdapter(imageLoader)

        // The click sound plays for every item type. Friend and friend-request items both open the
        // same profile screen, built from the item's id, display name and avatar, and all other
        // item types do nothing.
        adapter.itemClickListener = { item ->
            soundService.playTransition()

            when (item) {

                is ProfileFriendsAdapter.UiModel.FriendRequestItem -> {

                    val data = item.data

                    val fragment = ProfileContainerFragment.newInstance(
                        userContent = FeedContent.UserContent(
                            userId = data.id,
                            userName = data.displayName,
                            avatarUri = data.avatarUri
                        )
                    )

                    replaceChildFragment(fragment)

                }

                is ProfileFriendsAdapter.UiModel.FriendItem -> {

                    val data = item.data

                    val fragment = ProfileContainerFragment.newInstance(
                        userContent = FeedContent.UserContent(
                            userId = data.id,
                            userName = data.displayName,
                            avatarUri = data.avatarUri
                        )
                    )

                    replaceChildFragment(fragment)

                }

                else -> Unit
            }

        }

        // Reloads from the start with the loading state shown, unlike the swipe refresh below.
        adapter.errorRetryClickListener = {

            viewModel.loadFriendsAndFriendRequests(true, true)

        }

        // Opens the user search with an empty query.
        adapter.findFriendsClickListener = {

            val fragment = SearchDetailFragment.newInstance(
                searchType = SearchType.USER,
                query = ""
            )

            replaceChildFragment(fragment)

        }

        binding.recycler.apply {

            // Set its RecyclerView.LayoutManager
            val layoutManager = GridLayoutManager(
                context,
                resources.getInteger(R.integer.friends_span_count)
            )

            // Friend and request cells take one column each, and every other view type, or a
            // missing adapter, spans the whole row. With a span count of 3, friends fill three per
            // row while any other row takes all 3 columns.
            layoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {

                override fun getSpanSize(position: Int): Int {

                    val itemViewType = this@apply.adapter?.getItemViewType(position)

                    return when (itemViewType) {

                        R.layout.item_profile_friend,
                        R.layout.item_profile_friend_request -> 1

                        else -> layoutManager.spanCount
                    }
                }
            }

            this.layoutManager = layoutManager

            this.adapter = adapter

            // Asks the view model for the next page when the list nears its end.
            addLoadMoreListener {
                viewModel.loadMoreFriendsAndFriendRequests()
            }

        }

        setupSwipeRefresh(
            binding.swipeRefresh,
            {
                it.setOnRefreshListener {
                    // showLoading is false because the swipe spinner is already showing, and it is
                    // cleared when FriendsRefreshedEvent arrives.
                    viewModel.loadFriendsAndFriendRequests(
                        refresh = true, showLoading = false
                    )
                }
            },
            appConfiguration
        )

        viewModel.events.consume(viewLifecycleOwner) { event ->

            when (event) {

                UiEvent.LoadMoreFailedEvent -> {
                    requireActivity().window.decorView.rootView.showSnackbar(SnackbarConfig.NoConnectionErrorConfig)
                }

                UiEvent.LoadMoreSucceededEvent -> {
                    requireActivity().window.decorView.rootView.showSnackbar(SnackbarConfig.CommonErrorConfig)
                }

                UiEvent.FriendsRefreshedEvent -> {
                    binding.swipeRefresh.isRefreshing = false
                }

            }
        }

        // The adapter diffs each new list against the current one.
        viewModel.friendsAndRequests.observe(viewLifecycleOwner) { posts ->
            adapter.submitList(posts)
        }

        if (isLandscape()) {

            // In landscape only the friends state counts, and swipe is enabled whenever that value
            // is false.
            viewModel.uiStateLiveData.observe(viewLifecycleOwner) { isLoading ->

                binding.swipeRefresh.isEnabled = isLoading.not()
            }

        } else {

            // set pull to refresh state based on both loading states
            MediatorLiveData<Boolean>().apply {

                // Reads the latest value of both sources, and a source with no value yet gives
                // false. For example, isLoading true with uiState false gives true, and any other
                // mix gives false.
                fun combine() {
                    value = connectionViewModel.isLoading.value == true &&
                        viewModel.uiStateLiveData.value == false
                }

                arrayOf(
                    connectionViewModel.isLoading,
                    viewModel.uiStateLiveData,
                ).forEach {
                    // Each emission from either source recomputes the combined value.
                    addSource(it, FunctionObserver { combine() })
                }
            }.observe(viewLifecycleOwner) { enabled ->
                binding.swipeRefresh.isEnabled = enabled
            }
        }

        val list = binding.recycler

        FlingListenerInstaller.attachFlingListener(list, soundService)

        connectionViewModel.successEvents.observe(
            viewLifecycleOwner,
            FunctionObserver { event ->

                if (viewLifecycleOwner.lifecycle.currentState != Lifecycle.State.RESUMED) {
                    return@FunctionObserver
                }

                event?.getContentIfNotHandled()?.let {
                    // Passes 10 and the recycler to scrollToPage.
                    scrollToPage(10, list)
                }
            }
        )

        profileViewModel.profileColorState.observe(viewLifecycleOwner) {

            viewModel.apply {
                // Sets the new filter, then writes ContentState again only if that is the current
                // state. Writing the value again sends it to observers, so shown content is
                // redrawn with the filter while other states stay as they are.
                filter = it
                if (mutableUiState.value == UiState.ContentState) {
                    mutableUiState.value = UiState.ContentState
                }
            }
        }
    }

    companion object
}
