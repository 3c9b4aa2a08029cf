/*
 * Shows one campaign's doors as a grid, and opens a detail overlay activity for a tapped door.
 * onViewCreated binds the layout to RenleNiaViewModel and wires its observers. renleNiaData fills
 * the adapter and sets up the grid once, puzzleCompleted restyles the grid, navigationEvents turns
 * taps into launches through doorLauncher, and completionImageUrl shows a full image over the
 * grid. An OK result from the overlay reloads the data and may open returned content. Both the
 * view model factory and the tracking call read the id through getRenleNiaId, so the fragment
 * arguments must contain "renleNiaId".
 */
package renlenia

import android.app.Activity
import renlenia.ViewModelFactoryProvider as RenleNiaViewModelFactory
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Parcelable
import android.view.View

import androidx.activity.result.contract.ActivityResultContracts
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.app.ActivityOptionsCompat
import androidx.core.view.doOnLayout
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView

import com.alnolin.common.legolife.R
import com.alnolin.common.legolife.feature.campaign.renlenia.overlay.DoorState.AvailableToOpenBox
import com.alnolin.common.legolife.feature.campaign.renlenia.overlay.DoorState.LockedBox
import com.alnolin.common.legolife.feature.campaign.renlenia.overlay.DoorState.OpenedBox
import com.alnolin.common.legolife.feature.campaign.renlenia.overlay.DoorState.TransitionedToOpenedBox
import com.alnolin.common.legolife.feature.campaign.renlenia.overlay.RenleNiaOverlayActivity
import com.alnolin.common.legolife.feature.campaign.renlenia.view.PieceAnimation.AnimationStep.Preset100x80
import com.alnolin.common.legolife.feature.campaign.renlenia.view.PieceAnimation.AnimationStep.Preset110x80
import com.alnolin.common.legolife.feature.campaign.renlenia.view.PieceAnimation.AnimationStep.Preset90x80
import com.alnolin.common.legolife.feature.shared.LifecycleEventDispatcher

import dagger.hilt.android.AndroidEntryPoint

import app.databinding.LoadingStateBinding as FragmentPuzzleBoxBinding

import feed.ui.MissingExtraArgumentException

import app.imageloading.ImageLoader
import app.sound.SoundEffectPlayer

import javax.inject.Inject
import javax.inject.Provider

import kotlin.math.ceil

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import galtaza.RenleNiaData
import galtaza.DoorState
import galtaza.RenleNiaDoor
import galtaza.DoorReferencedContent as ReferencedContent

import analytics.AnalyticsTracker

import app.ui.isLandscape
import androidx.lifecycle.lifecycleScope

import loadingindicator.LoadingIndicatorTextViewAttributes

/**
 * Hilt fills the four lateinit fields before onViewCreated, which reads them, and the view model
 * factory reads viewModelFactoryProvider.
 */
@AndroidEntryPoint
class RenleNiaFragment : HiltFragment() {
    @Inject
    lateinit var imageLoader: ImageLoader

    @Inject
    lateinit var legoTracking: AnalyticsTracker

    @Inject
    lateinit var viewModelFactoryProvider: Provider<RenleNiaViewModelFactory>

    @Inject
    lateinit var soundService: SoundEffectPlayer

    /**
     * When true, renleNiaData updates still rebind after the puzzle is completed, and onResume
     * passes the current doors to updateDoors.
     */
    var forceRebind = false

    /**
     * The view model is created lazily on first access, so the first read of viewModel throws
     * MissingExtraArgumentException when the arguments lack "renleNiaId".
     */
    internal val viewModel: RenleNiaViewModel by viewModels {
        viewModelFactoryProvider.get().create(getRenleNiaId(arguments))
    }

    /**
     * The launcher is registered as a field initializer because the Activity Result API needs
     * registration before the fragment reaches STARTED.
     */
    private val doorLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            // The safe cast gives null when the extra is missing or of another type, and then only
            // the reload below happens.
            val referencedContent =
                result.data?.getParcelableExtra<Parcelable>("referencedContentResult") as? ReferencedContent
            // The reload runs for every OK result, whether or not content came back.
            viewModel.reloadData(false)
            referencedContent?.let { openReferencedContent(this, it.type, it.id) }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The layout is bound to the already inflated view, so it must provide the grid, header,
        // title, subtitle, error and back views used below.
        val binding = FragmentPuzzleBoxBinding.bind(view)
        binding.state = viewModel
        // Setting the lifecycle owner lets layout bindings observe LiveData only while the view is
        // alive.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.backButton.setOnClickListener { requireActivity().onBackPressed() }
        binding.errorView.setOnRetryClickListener {
            viewModel.reloadData(true)
        }

        // tracking
        legoTracking.getMessageHandler().track("renlenia_" + getRenleNiaId(arguments) + ":renlenia_start")

        // recyclerView
        val spacing = resources.getDimensionPixelSize(R.dimen.default_separator)
        // The decoration is kept in a local so that the completion observer can remove this same
        // instance.
        val spacingDecoration = SpacingItemDecoration(spacing)
        binding.grid.addItemDecoration(spacingDecoration)
        // The tap callback does nothing until renleNiaState holds a value. Otherwise it sends an
        // event with that state, the door id and the tapped view, which later serves as the shared
        // element.
        val adapter = RenleNiaAdapter(imageLoader) { door, view ->
            viewModel.renleNiaState.value?.let {
                val navigationEvent = RenleNiaViewModel.UiEvent.NavigateToDoorDetail(it, door.id, view)
                // The send runs in a coroutine tied to the view lifecycle, so it is cancelled when
                // the view is destroyed.
                viewLifecycleOwner.lifecycleScope.launch {
                    viewModel.navigationEvents.send(navigationEvent)
                }
            }
        }
        binding.grid.setAdapter(adapter)

        viewModel.renleNiaData.observe(viewLifecycleOwner) {
            it ?: return@observe

            // Once completed, the grid keeps its finished look, and new data is ignored unless
            // forceRebind is set.
            if (viewModel.isCompleted() && !forceRebind) {
                return@observe
            }

            // The safe call allows a layout without fullImageContainer. Hiding it brings the grid
            // back into view.
            binding.fullImageContainer?.visibility = View.GONE
            binding.grid.apply {
                // The layout manager and the landscape ratio are set up only on the first non-null
                // data. Later emissions only resubmit the door list.
                if (layoutManager == null) {
                    if (isLandscape(this@RenleNiaFragment)) {
                        // The ratio needs the measured root and header heights, so it is computed
                        // only after the root has been laid out.
                        binding.root.doOnLayout { _ ->
                            val layoutParams = this.layoutParams as ConstraintLayout.LayoutParams
                            layoutParams.dimensionRatio = gridSpecFor(binding, it)
                            this.layoutParams = layoutParams
                        }
                    }

                    initializeGridLayoutManagerForColumns(it.columnCount)
                }
                adapter.submitList(it.doors)
            }
        }

        // puzzle completed: drop the spacing, adjust the grid margins and refresh the doors
        viewModel.puzzleCompleted.observe(viewLifecycleOwner) {
            if (!it) return@observe
            binding.grid.let { grid ->
                grid.removeItemDecoration(spacingDecoration)
                grid.layoutParams = (grid.layoutParams as ConstraintLayout.LayoutParams).apply {
                    setMargins(
                        0,
                        resources.getDimensionPixelSize(R.dimen.small_padding),
                        0,
                        when (isLandscape(this@RenleNiaFragment)) {
                            // The top margin is always small_padding and the sides are zero. The
                            // bottom margin is small_padding only in landscape.
                            true -> resources.getDimensionPixelSize(R.dimen.small_padding)
                            else -> 0
                        }
                    )
                }
                adapter.isCompleted = true
                // Every item is rebound with a payload instead of a full rebind. isCompleted is
                // set first, so those rebinds see the completed flag.
                adapter.notifyItemRangeChanged(0, adapter.itemCount, "PUZZLE_COMPLETED_PAYLOAD")
            }
        }

        // touch helper
        ItemTouchHelper(RenleNiaTouchCallback(this, binding)).attachToRecyclerView(binding.grid)

        // On each resume with forceRebind set, the doors from the current state go back to the
        // view model. An empty or missing door list is skipped.
        LifecycleEventDispatcher(viewLifecycleOwner, onResume = {
            if (forceRebind) {
                val doors = viewModel.renleNiaState.value?.doors
                if (!doors.isNullOrEmpty()) {
                    CoroutineScope(Dispatchers.IO).launch {
                        viewModel.updateDoors(doors)
                    }
                }
            }
        })

        viewModel.navigationEvents.observe(viewLifecycleOwner) { eventRef ->
            val navigationEvent = eventRef
            if (navigationEvent is RenleNiaViewModel.UiEvent.NavigateToDoorDetail) {
                val doorView = navigationEvent.doorView
                // Without a door view, activityOptions stays null and the overlay opens without a
                // shared element transition.
                val activityOptions = doorView?.let {
                    ActivityOptionsCompat.makeSceneTransitionAnimation(requireActivity(), it, TRANSITION_NAME)
                }

                val detailScreenIntent = navigationEvent.doorLauncherIntent(requireContext())
                doorLauncher.launch(detailScreenIntent, activityOptions)
            }
        }

        viewModel.completionImageUrl.observe(viewLifecycleOwner) {
            it ?: return@observe
            // The UI is set to loading before the image request starts. RenleNiaStatusObserver
            // receives the load result.
            viewModel.setUiState(RenleNiaViewModel.UiState.LoadingState)
            binding.fullImageContainer?.visibility = View.VISIBLE
            imageLoader.loadWithListener(binding.fullImage, Uri.parse(it), callback = RenleNiaStatusObserver(this))
        }

        // The title uses one placeholder step, and the subtitle uses two.
        binding.title.setAttribute(LoadingIndicatorTextViewAttributes(textAppearance = R.style.LegoTextAppearance_H1Headline_White, steps = listOf(Preset90x80)))
        binding.subtitle.setAttribute(LoadingIndicatorTextViewAttributes(textAppearance = R.style.LegoTextAppearance_H2Headline_White, steps = listOf(Preset100x80, Preset110x80)))
    }

    /**
     * Builds the overlay intent from the state captured when the event was created, not from the
     * latest data.
     */
    private fun RenleNiaViewModel.UiEvent.NavigateToDoorDetail.doorLauncherIntent(
        context: Context
    ): Intent {
        // If the door is no longer in that captured state, the launch throws instead of opening an
        // empty overlay.
        val door = renleNia.doors.find { it.id == doorId } ?: throw MissingExtraArgumentException("Selected door missing.")

        val overlayDoorState = when (door.state) {
            DoorState.LOCKED -> LockedBox(
                topDescription = renleNia.doorTexts.lockedContentIntro,
                buttonText = context.getString(R.string.renleNia_detail_locked_action),
                numberToDisplay = door.number.toString(),
                boxColor = door.color
            )
            // An available door also carries its opened-state texts as nextState. Its button reads
            // "with content" only when the door has referenced content.
            DoorState.AVAILABLE -> AvailableToOpenBox(
                topDescription = context.getString(R.string.renleNia_detail_available_descriptionTop),
                bottomDescription = context.getString(R.string.renleNia_detail_available_descriptionBottom),
                buttonText = context.getString(R.string.renleNia_detail_available_action),
                numberToDisplay = door.number.toString(),
                boxColor = door.color,
                nextState = TransitionedToOpenedBox(
                    topDescription = renleNia.doorTexts.contentIntro,
                    buttonText = when (door.referencedContent) {
                        null -> context.getString(R.string.renleNia_detail_available_action)
                        else -> context.getString(R.string.renleNia_detail_with_content_action)
                    },
                    contentImageUrl = door.referencedContent?.image?.let { Uri.parse(it) },
                )
            )
            // An opened door shows its number and the content image, if any, with no choice of
            // button text.
            DoorState.OPENED -> OpenedBox(
                topDescription = context.getString(R.string.renleNia_detail_opened_descriptionTop),
                buttonText = context.getString(R.string.renleNia_detail_with_content_action),
                doorNumber = door.number.toString(),
                contentImageUrl = door.referencedContent?.image?.let { Uri.parse(it) },
            )
        }

        // The intent passes the overlay state, the referenced content and both ids as extras.
        return Intent(context, RenleNiaOverlayActivity::class.java)
            .putExtra("renleNiaDoorState", overlayDoorState)
            .putExtra("renleNiaReferencedContent", door.referencedContent)
            .putExtra("renleNiaId", renleNia.id)
            .putExtra("renleNiaDoorId", door.id)
    }

    /**
     * Replaces the RecyclerView's layout manager with a new GridLayoutManager of columnCount spans
     * and returns that manager.
     */
    private fun RecyclerView.initializeGridLayoutManagerForColumns(columnCount: Int): RecyclerView.LayoutManager {
        return GridLayoutManager(requireContext(), columnCount).also {
            layoutManager = it
        }
    }

    // Dimension ratio for the grid: constrain by width or height depending on the space left next to the header.
    private fun gridSpecFor(binding: FragmentPuzzleBoxBinding, data: RenleNiaData): String {
        // The header height is subtracted so the ratio uses only the space left for the grid.
        val height = binding.root.height - binding.header.height
        val aspectRatio = binding.root.width.toFloat() / height
        val rows = ceil(data.doors.size.toFloat() / data.columnCount.toFloat())
        val specHeight = rows
        val specWidth = data.columnCount.toFloat()
        val specAspectRatio = specWidth / specHeight
        // Example: a 1000x600 root with a 100 header gives an aspect of 2.0. With 24 doors in 6
        // columns, rows is 4.0 and the spec ratio is 1.5. Since 2.0 > 1.5 the result is "W,6:4.0",
        // and rows prints as a float. When the header is as tall as the root, the aspect is
        // infinite and the result is "W".
        return "${if (aspectRatio > specAspectRatio) "W" else "H"},${data.columnCount}:$rows"
    }

    companion object {
        /**
         * The name passed to makeSceneTransitionAnimation for the tapped door view.
         */
        private const val TRANSITION_NAME = "renleNiaTransition"

        /**
         * Throws when the bundle is null or has no "renleNiaId", which covers both the view model
         * creation and the tracking call.
         */
        fun getRenleNiaId(bundle: Bundle?) =
            bundle?.getString("renleNiaId") ?: throw MissingExtraArgumentException("Missing RenleNia id.")
    }
}
