/*
 * Shows a profile's sets in a grid with pull-to-refresh and paging, and sends adapter clicks to
 * set detail, the brick counter screen or the code scanner. onViewCreated binds the shared list
 * layout, builds the adapter and grid, then observes the view model's item list and one-shot
 * events, plus state from two other view models, to decide when refreshing is allowed. Paging is
 * guarded by the view model's isLoadingMore and hasMoreItems flags; the load-more listener sets
 * isLoadingMore before it launches loadMoreDataCoroutine. The profile color goes into the
 * arguments bundle in newInstance and is read back when the brick counter is tapped.
 */
package app.profile.sets

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.GridLayoutManager
import app.ui.addLoadMoreListener
import app.ui.isLandscape
import app.ui.replaceChildFragment
import app.ui.launchThrottled
import app.ui.scrollToPage
import app.ui.setup
import app.ui.startActivityFromFragmentThrottled
import androidx.lifecycle.viewModelScope
import app.profile.OwnProfileViewModel
import app.profile.ProfileViewModelDependencies
import app.profile.color.ProfileColor
import app.profile.sets.ProfileSetsAdapter.UiModel.Set as SetItem
import app.profile.sets.ProfileSetsViewModel.ProfileSetsEvent.ShowEmptyEvent
import app.profile.sets.ProfileSetsViewModel.ProfileSetsEvent.ShowErrorEvent
import app.profile.sets.ProfileSetsViewModel.ProfileSetsEvent.ShowLoadingEvent
import app.profile.sets.ProfileSetsViewModel.ViewState
import androidx.databinding.DataBindingUtil
import app.databinding.ListRefreshBinding as FragmentProfileSetsBinding
import app.comments.viewmodel.AddCommentViewModel
import app.imageloading.ImageLoader
import app.sdk.config.ConfigSource
import app.sound.SoundEffectPlayer
import app.auth2.MainActivity
import app.snackbar.SnackbarConfig
import app.snackbar.SnackbarPresenter
import setdetail.inspiration.SetDetailResultData.SetNumberData
import app.detail.adapter.FeedContent.SetContent
import javax.inject.Provider
import livedata.ViewModelFactory
import livedata.FunctionObserver
import livedata.mediateLatest
import feed.ui.attachFlingListener
import kotlinx.coroutines.launch
import com.alnolin.common.legolife.R
import com.alnolin.common.legolife.feature.detail.set.SetDetailFragment2 as SetDetailFragment
import com.alnolin.common.legolife.feature.scan.CodeScanActivity
import com.alnolin.common.legolife.ui.interfaces.profile.sets.brickcounterdetail.BrickCounterDetailActivity
import javax.inject.Inject

class ProfileSetsFragment : BaseProfileSetsFragment() {

    /**
     * The factory is read only when viewModel is first accessed, so the lateinit field must be
     * injected by then or an UninitializedPropertyAccessException is thrown.
     */
    private val viewModel: ProfileSetsViewModel by viewModels {
        viewModelFactory
    }

    @Inject
    lateinit var viewModelFactory: ViewModelFactory<ProfileSetsViewModel>

    @Inject
    lateinit var soundService: SoundEffectPlayer

    @Inject
    lateinit var imageLoader: ImageLoader

    @Inject
    lateinit var appConfiguration: ConfigSource

    @Inject
    lateinit var pendingNavigation: Provider<ProfileViewModelDependencies>

    /**
     * Owned by the parent fragment, so this instance is shared with the parent;
     * requireParentFragment throws if this fragment is not nested in another fragment.
     */
    private val profileSetsViewModel: OwnProfileViewModel by viewModels(
        ownerProducer = { requireParentFragment() }
    )

    private val userViewModel: AddCommentViewModel by activityViewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // bind returns null when the view is not a data-binding layout, and the !! turns that into
        // an exception; tying bindings to viewLifecycleOwner stops their LiveData updates once the
        // view is destroyed.
        val binding = DataBindingUtil.bind<FragmentProfileSetsBinding>(view)!!.apply {
            lifecycleOwner = viewLifecycleOwner
        }

        val adapter = ProfileSetsAdapter(imageLoader)
            .apply {
                onSetClickListener = { set ->
                    soundService.playTransition()
                    openSetDetail(set)
                }
                // The tapped view's screen position is copied into a two-element array as x then
                // y. If the arguments hold no profile color, navigateToBrickCount does nothing.
                onBrickCounterClickListener = { brickCounterView ->
                    val brickCountCoord = IntArray(2)
                    brickCounterView.getLocationOnScreen(brickCountCoord)
                    val profileColor =
                        arguments?.getParcelable<ProfileColor>("profile_color")

                    navigateToBrickCount(
                        viewModel.getSelectedCount(), brickCountCoord, profileColor
                    )
                }
                onRetryClickListener = {
                    navigateToProfileSets()
                }
                // The scanner is launched only when the host is MainActivity, and the safe call
                // skips the launch while its activityResultLauncher is null.
                onScanClickListener = {
                    if (activity is MainActivity) {
                        (activity as MainActivity).activityResultLauncher?.launchThrottled(
                            CodeScanActivity.IntentBuilder.createIntent(
                                requireContext(),
                                shouldUseSlideAnimation = false
                            ), null
                        )
                    }
                }
            }

        with(binding.recycler) {
            // In landscape the grid has 2 columns, so set cards sit two per row; in portrait it
            // has 1 column, so every item fills the row.
            val spanCount = if (isLandscape()) NUMBER_OF_COLUMNS_IN_LANDSCAPE_MODE else 1
            val layoutManager = GridLayoutManager(context, spanCount)
            // Set items take a single column, every other item spans the whole row
            layoutManager.spanSizeLookup =
                object : GridLayoutManager.SpanSizeLookup() {
                    // A null view type, when no adapter is attached, falls to the else branch; in
                    // landscape a non-set row therefore gets 2 of 2 spans and a set card gets 1.
                    override fun getSpanSize(position: Int): Int {
                        val itemViewType = this@with.adapter?.getItemViewType(position)

                        return when (itemViewType) {
                            R.layout.item_profile_sets_set -> 1
                            else -> layoutManager.spanCount
                        }
                    }
                }

            setLayoutManager(layoutManager)
            // Touches are not split across children, so a second finger cannot press another item
            // while the first one is down.
            setMotionEventSplittingEnabled(false)
            setAdapter(adapter)
            addLoadMoreListener {
                // Setting the flag before launching stops later scroll callbacks from starting a
                // second page load while this one runs; running in viewModelScope ties the load to
                // the view model's lifetime rather than to the view's.
                if (!viewModel.isLoadingMore && viewModel.hasMoreItems) {
                    viewModel.isLoadingMore = true
                    viewModel.viewModelScope.launch {
                        loadMoreDataCoroutine(viewModel)
                    }
                }
            }
        }

        // Pull-to-refresh uses the same full reload as the retry button.
        binding.swipeRefresh.setup({
            setOnRefreshListener { navigateToProfileSets() }
        }, appConfiguration)
        viewModel.setItems.observe(viewLifecycleOwner) { items ->
            adapter.submitList(items)
        }
        // ShowErrorEvent and ShowEmptyEvent show different snackbars on the window's root view, so
        // they appear over the whole screen; ShowLoadingEvent only stops the refresh spinner.
        viewModel.events.consume(viewLifecycleOwner) { event ->
            when (event) {
                ShowErrorEvent -> {
                    val rootView = requireActivity().window.decorView.rootView
                    SnackbarPresenter.show(
                        view = rootView,
                        config = SnackbarConfig.NoConnectionErrorConfig
                    )
                }
                ShowEmptyEvent -> {
                    val rootView = requireActivity().window.decorView.rootView
                    SnackbarPresenter.show(
                        view = rootView,
                        config = SnackbarConfig.CommonErrorConfig
                    )
                }
                ShowLoadingEvent -> {
                    binding.swipeRefresh.isRefreshing = false
                }
            }
        }

        if (isLandscape()) {
            // In landscape, refreshing is enabled whenever uiState is false.
            viewModel.uiState.observe(viewLifecycleOwner) { isError ->
                with(binding) {
                    swipeRefresh.isEnabled = !isError
                }
            }
        } else {
            // Recomputed from the current values of both sources whenever either one emits. For
            // example, isLoading true with uiState false enables refresh, and a null isLoading
            // disables it because of the == true check.
            val isSwipeEnabledMediator =
                mediateLatest(userViewModel.isLoading, viewModel.uiState) {
                    userViewModel.isLoading.value == true && viewModel.uiState.value == false
                }
            isSwipeEnabledMediator.observe(viewLifecycleOwner) { enabled ->
                binding.swipeRefresh.isEnabled = enabled
            }
        }

        binding.recycler.attachFlingListener(soundService)

        userViewModel.successEvents.observe(
            viewLifecycleOwner, FunctionObserver { event ->
                if (viewLifecycleOwner.lifecycle.currentState == Lifecycle.State.RESUMED) {
                    event?.getContentIfNotHandled()?.let {
                        scrollToPage(FOURTH_SET_PAGE, binding.recycler)
                    }
                }
            })

        // The observed value is stored as sortOrder. When the view state is already EmptyState, it
        // is assigned again so viewState observers run again with the new value.
        profileSetsViewModel.profileColorState.observe(viewLifecycleOwner) {
            with(viewModel) {
                this.sortOrder = it
                if (this.viewState.value == ViewState.EmptyState) {
                    viewState.value = ViewState.EmptyState
                }
            }
        }
    }

    private fun openSetDetail(set: SetItem) = replaceChildFragment(
        fragment = SetDetailFragment.newInstance(
            set.toSetContent()
        )
    )

    private fun navigateToBrickCount(
        count: Int, brickCountCoord: IntArray, profileColor: ProfileColor?
    ) {
        // Navigation happens only when the selected count is not -1 and a profile color exists.
        // Passing 0 for both transition resources turns off the window animation for the new
        // activity.
        if (count != -1 && profileColor != null) {
            startActivityFromFragmentThrottled(
                BrickCounterDetailActivity.createIntent(
                    requireActivity(), count, brickCountCoord, profileColor
                )
            )
            requireActivity().overridePendingTransition(NO_VALUE, NO_VALUE)
        }
    }

    /**
     * Only the set number, title and group color are carried over to the detail content.
     */
    private fun SetItem.toSetContent() = SetContent(
        setData = SetNumberData(setNumber),
        setTitle = title,
        groupColor = groupColor
    )

    /**
     * Requests a full reload with both the loading event and the loading state flags set.
     */
    private fun navigateToProfileSets() {
        viewModel.loadData(
            showLoadingEvent = true,
            showLoadingState = true
        )
    }

    companion object {
        fun newInstance(profileColor: ProfileColor) = ProfileSetsFragment().apply {
            // The "profile_color" key must match the key read in the brick counter click handler.
            arguments = Bundle().apply { putParcelable("profile_color", profileColor) }
        }

        private const val NUMBER_OF_COLUMNS_IN_LANDSCAPE_MODE = 2
        private const val FOURTH_SET_PAGE = 4
        private const val NO_VALUE = 0
    }
}

/**
 * These short aliases let the fragment code refer to the shared binding's views by the names it
 * uses.
 */
private val FragmentProfileSetsBinding.recycler get() = recyclerView

private val FragmentProfileSetsBinding.swipeRefresh get() = swipeRefreshLayout
