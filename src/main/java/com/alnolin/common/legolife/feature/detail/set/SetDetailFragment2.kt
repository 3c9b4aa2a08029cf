/*
 * Shows one set's details through a SetDetailViewModel built from the content newInstance stores
 * in the arguments, with similarSets listed in a two-column grid. onViewCreated binds the layout,
 * sends button clicks to the view model, and observes similarSets for the list and uiEvents for
 * one-off actions. List clicks open an inspirational detail or an external link, and each is
 * tracked as an analytics event. Inside SetDetailActivity, navigation acts on the activity;
 * elsewhere it acts on the fragment stack.
 */
package com.alnolin.common.legolife.feature.detail.set

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import analytics.AnalyticsTracker
import app.auth2.BaseAuthActivity
import app.databinding.SetDetailBinding2
import app.detail.adapter.FeedContent
import app.imageloading.ImageLoader
import app.sdk.config.ConfigSource
import app.ui.popBackStackIfAttached
import app.ui.replaceChildFragment
import app.ui.showAltSheetWithCallbacks
import app.ui.showSheetWithCallbacks
import app.ui.startActivityFromFragmentThrottled
import com.alnolin.common.legolife.R
import feed.ui.MissingExtraArgumentException
import inspirational.InspirationalDetailFragment
import javax.inject.Inject
import javax.inject.Provider
import kotlinx.coroutines.launch
import setdetail.inspiration.InspirationalDetailData
import setdetail.inspiration.SetDetailEvent

/**
 * The set detail screen: one set (FeedContent.SetContent) with its building ideas, instructions and
 * digital instructions, and the button that adds it to the user's sets. The component fills it
 * through injectReviews.
 */
class SetDetailFragment2 : SetDetailFragmentBase() {

    /**
     * Used only inside the viewModels factory below, so it must be injected before viewModel is
     * first read; the base class injects in onAttach.
     */
    @Inject
    lateinit var viewModelProvider: Provider<SetDetailFactories>

    @Inject
    lateinit var legoTracking: AnalyticsTracker

    @Inject
    lateinit var appConfiguration: ConfigSource

    @Inject
    lateinit var imageLoader: ImageLoader

    /**
     * Throws MissingExtraArgumentException when the set content is absent, so the fragment must be
     * built through newInstance.
     */
    val viewModel: SetDetailViewModel by viewModels {
        val factories = viewModelProvider.get()
        val content = arguments?.getParcelable<FeedContent.SetContent>(EXISTING_DATA)
            ?: throw MissingExtraArgumentException(EXISTING_DATA)
        // The factory runs only when the fragment's view model store holds no SetDetailViewModel
        // yet, so a recreated view reuses the existing one and its loaded data.
        SetDetailFactories.SetDetailViewModelFactory(
            content, factories.setRepository, factories.itemRepository, factories.reviewRepository,
            factories.priceRepository, factories.cartRepository, factories.wishlistRepository,
            factories.analyticsTracker, factories.configRepository
        )
    }

    /**
     * Null outside the view's lifetime; showInitialState reads it with safe calls, so calling it
     * without a view does nothing.
     */
    private var binding: SetDetailBinding2? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The view was already inflated from the layout id the base constructor passes, so it is
        // bound rather than inflated. bind returns null for a view without a binding, and the !!
        // throws in that case.
        val binding = DataBindingUtil.bind<SetDetailBinding2>(view)!!
        this.binding = binding
        val adapter = SetDetailAdapter(imageLoader)
        adapter.itemClickListener = { onItemClicked(it) }
        with(binding) {
            lifecycleOwner = viewLifecycleOwner
            setSetState(viewModel)
            setDetailState(imageLoader)
            // The adapter sets full-span rows through StaggeredGridLayoutManager.LayoutParams.
            itemList.layoutManager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
            itemList.adapter = adapter
            addButton.setOnClickListener { viewModel.addSet() }
            closeIcon.setOnClickListener { navigateBack() }
            // Retry reloads in the view model's scope, so a load started here keeps running if the
            // view is destroyed.
            errorView.setOnRetryClickListener { viewModel.viewModelScope.launch { viewModel.loadData() } }
        }
        viewModel.similarSets.observe(viewLifecycleOwner) { adapter.submitList(it) }
        viewModel.uiEvents.observe(viewLifecycleOwner) { event ->
            event.getContentIfNotHandled()?.let { onUiEvent(it, binding) }
        }
        // The details load once per view model; a recreated view shows what is already loaded.
        if (viewModel.similarSets.value == null) {
            viewModel.viewModelScope.launch { viewModel.loadData() }
        }
    }

    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }

    private fun onItemClicked(event: SetDetailEvent) {
        when (event) {
            is SetDetailEvent.InspirationalClicked -> {
                val inspirational = event.inspirational
                // The inspirational's own fields are paired with the group colour of the set shown
                // on this screen.
                val detailData = InspirationalDetailData(
                    inspirational.thumbnail, inspirational.title, inspirational.description,
                    inspirational.images, viewModel.existingData.groupColor
                )
                val fragment = InspirationalDetailFragment()
                fragment.arguments = Bundle().apply { putParcelable("InspirationalDetailData", detailData) }
                // A standalone SetDetailActivity holds the screens in its own container.
                if (activity is SetDetailActivity) {
                    // The transaction goes on the activity's back stack, so Back returns to this
                    // set instead of closing the activity.
                    requireActivity().supportFragmentManager.beginTransaction()
                        .replace(R.id.activity_set_detail_content, fragment, InspirationalDetailFragment::class.java.simpleName)
                        .addToBackStack(null)
                        .commit()
                } else {
                    replaceChildFragment(fragment)
                }
                legoTracking.trackEvent("open_inspirational_build", null)
            }
            is SetDetailEvent.InstructionClicked -> {
                legoTracking.trackEvent("open_pdf_build", null)
                // The instruction link arrives as a Uri; the digital-instructions link below is
                // built from the set number instead.
                openIfHandled(Intent(Intent.ACTION_VIEW, event.url))
            }
            is SetDetailEvent.DbixClicked -> {
                legoTracking.trackEvent("open_dbix", null)
                // The set number is appended as the last path segment, so set 10270 ends the link
                // with /295/10270.
                openIfHandled(Intent(Intent.ACTION_VIEW, Uri.parse("https://instructions.example/GO/295/${event.setNumber}")))
            }
        }
    }

    // Starts nothing when no installed app can handle the link.
    private fun openIfHandled(intent: Intent) {
        // resolveActivity is null when no activity matches, and checking first keeps the start
        // from throwing ActivityNotFoundException.
        if (intent.resolveActivity(requireActivity().packageManager) != null) {
            startActivityFromFragmentThrottled(intent)
        }
    }

    /**
     * This takes onViewCreated's local binding, and its observer follows the view lifecycle, so
     * the binding it gets is never null.
     */
    private fun onUiEvent(event: SetDetailViewModel.UiEvent, binding: SetDetailBinding2) {
        when (event) {
            is SetDetailViewModel.UiEvent.StartAddSetAnimation -> {
                // The counter shows the bricks the set adds; the screen then closes after a delay.
                binding.brickCounter.setBrickCount(event.brickCount)
                viewModel.setDetailFlow.value = true
                closeWithDelay()
            }
            SetDetailViewModel.UiEvent.ShowAddSetSuccess -> closeWithDelay()
            // Only a BaseAuthActivity host can present the login; in any other host this event
            // does nothing.
            SetDetailViewModel.UiEvent.ShowLoginPrompt -> (activity as? BaseAuthActivity)?.presentLogin()
            SetDetailViewModel.UiEvent.ShowOutOfStock -> showSheetWithCallbacks(null)
            // The three failure events share one sheet; out of stock uses the other.
            SetDetailViewModel.UiEvent.ShowAddSetFailure,
            SetDetailViewModel.UiEvent.ShowGenericError,
            SetDetailViewModel.UiEvent.ShowLimitReached -> showAltSheetWithCallbacks(null)
            SetDetailViewModel.UiEvent.ShowSetRemoved,
            SetDetailViewModel.UiEvent.NavigateBack -> navigateBack()
        }
    }

    private fun closeWithDelay() {
        // Launched in the view's lifecycle scope, the job is cancelled if the view is destroyed
        // before it finishes.
        viewLifecycleOwner.lifecycleScope.launch { CloseWithDelayJob(viewModel).run() }
    }

    // A standalone SetDetailActivity is finished; inside the feed the fragment pops off the back stack.
    private fun navigateBack() {
        if (activity is SetDetailActivity) {
            requireActivity().finish()
        } else {
            popBackStackIfAttached()
        }
    }

    /**
     * The digital instructions open in another app (DbixClicked), so this screen never shows them
     * itself and has no other state to return to.
     */
    fun isShowingDbix(): Boolean = false

    fun showInitialState() {
        binding?.itemList?.scrollToPosition(0)
    }

    companion object Factory {
        private const val EXISTING_DATA = "existing_data"

        fun newInstance(content: FeedContent.SetContent): SetDetailFragment2 =
            SetDetailFragment2().apply {
                // Fragment arguments are saved with the fragment's state, so the content is still
                // there after the system recreates it.
                arguments = Bundle().apply { putParcelable(EXISTING_DATA, content) }
            }
    }
}
