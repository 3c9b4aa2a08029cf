/*
 * Shows a grid of preset backgrounds from which the user picks up to 12, numbered in the order
 * they were picked, and reacts to dialog outcomes of the upload flow. Each click first updates
 * selectedCount and then rewrites the presetBackgrounds list, so picks stay numbered from 1
 * without gaps and unpicked items become disabled at the limit. The list feeds the adapter, and
 * selectedCount drives the upload-enabled flag on the activity-scoped UploadFlowViewModel. When
 * the publish tip arrives, the picked image URIs go in pick order to the activity before
 * navigation.
 */
package com.alnolin.common.legolife.feature.upload.presetbackground

import analytics.AnalyticsTracker
import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.ActionOnlyNavDirections
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.GridLayoutManager
import androidx.savedstate.SavedStateRegistryOwner
import com.alnolin.common.legolife.R
import com.alnolin.common.legolife.feature.upload.UploadFlowActivity
import com.alnolin.common.legolife.feature.upload.UploadFlowViewModel
import com.alnolin.common.legolife.feature.upload.UploadViewModelModule
import app.databinding.LoadingListBinding3 as FragmentPresetBackgroundUploadBinding
import app.ui2.GridSpacingItemDecoration
import javax.inject.Provider
import app.fragment.InjectableFragment
import app.fragment.PresetBackgroundAdapter
import app.fragment.PresetBackgroundItemUiModel
import app.fragment.PresetBackgroundViewModel
import app.fragment.SelectedNumberComparator
import app.imageloading.ImageLoader
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import androidx.navigation.fragment.findNavController
import app.ui.isLandscape

class PresetBackgroundUploadFragment :
    InjectableFragment(R.layout.fragment_preset_background_upload) {
    @Inject
    lateinit var imageLoader: ImageLoader

    @Inject
    lateinit var legoTracking: AnalyticsTracker

    @Inject
    lateinit var viewModelFactoryProvider: Provider<PresetBackgroundModule>

    @Inject
    lateinit var uploadFlowViewModelFactoryProvider: Provider<UploadViewModelModule>

    /**
     * Fragment-scoped and built lazily on first access, using the backgroundRepo of a freshly
     * provided PresetBackgroundModule.
     */
    private val viewModel: PresetBackgroundViewModel by viewModels {
        val module = viewModelFactoryProvider.get()
        PresetBackgroundModule.PresetBackgroundViewModelFactory(
            module.backgroundRepo
        )
    }

    /**
     * Scoped to the activity, so every fragment hosted there shares this instance; the cast needs
     * the fragment to be attached.
     */
    private val uploadFlowViewModel: UploadFlowViewModel by activityViewModels {
        uploadFlowViewModelFactoryProvider.get().createFactory(activity as SavedStateRegistryOwner)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val binding = FragmentPresetBackgroundUploadBinding.bind(view)
        binding.viewModel = viewModel
        binding.setLifecycleOwner(viewLifecycleOwner)

        fun onItemClick(item: PresetBackgroundItemUiModel) {
            // The !! throws if selectedCount has no value yet. A picked item's click lowers the
            // count, and any other item's click raises it.
            val selectedCount = viewModel.selectedCount.value!!
            val count = if (item.hasSelectedNumber) selectedCount - 1 else selectedCount + 1

            // Max selection limit
            if (count !in 0..12) return

            // This must be written before the list is remapped, because the select branch reads it
            // back as the new item's number. For example, with 3 picked, a click on an unpicked
            // item sets 4, and that item gets selectedNumber 4.
            viewModel.selectedCount.value = count

            // Update model list
            val presetBackgrounds = viewModel.presetBackgrounds
            val targetImageUri = item.imageUri
            // Deselect example: with picks numbered 1, 2 and 3, a click on 2 clears its number and
            // turns 3 into 2. Item 1 and the unpicked items fall to else and get isDisabled =
            // false, because the count is now below 12.
            if (item.hasSelectedNumber) {
                // These backgrounds need a selection number update
                presetBackgrounds.value = presetBackgrounds.value?.map {
                    when {
                        // Selected background
                        it.imageUri == targetImageUri -> it.copy(selectedNumber = null)

                        // These should have a higher selection number then the one selected
                        (it.selectedNumber ?: -1) > item.selectedNumber!! -> it.copy(
                            selectedNumber = it.selectedNumber!! - 1
                        )

                        // Anything else is enabled again
                        else -> it.copy(isDisabled = false)
                    }
                }
            } else {
                presetBackgrounds.value = presetBackgrounds.value?.map {
                    when {
                        // Selected background
                        it.imageUri == targetImageUri -> {
                            it.copy(selectedNumber = viewModel.selectedCount.value)
                        }

                        // Unpicked items are disabled only once the count reaches 12. Below that,
                        // they are re-enabled.
                        !it.hasSelectedNumber -> {
                            it.copy(isDisabled = viewModel.selectedCount.value == 12)
                        }

                        else -> it
                    }
                }
            }
        }

        // Clicks from the adapter go to the local onItemClick above, which holds all of the
        // selection logic.
        val adapter = PresetBackgroundAdapter(
            imageLoader = imageLoader,
            onItemClickListener = { item -> onItemClick(item) }
        )

        val context = requireContext()
        // This is the GridLayoutManager span count: 5 in landscape, otherwise 2.
        val numberOfRecyclerViewRows = if (isLandscape()) 5 else 2
        binding.listView.layoutManager = GridLayoutManager(context, numberOfRecyclerViewRows)
        binding.listView.adapter = adapter

        (binding.listView.itemAnimator as? DefaultItemAnimator)?.supportsChangeAnimations = false

        // Spacing between the grid items
        val numColumnsHorizontal = if (isLandscape()) 5 else 2
        // The decoration's span count is computed separately but must match the layout manager's,
        // or the spacing will be misaligned.
        val spacing = binding.listView.resources.getDimensionPixelSize(R.dimen.preset_background_items_spacing)
        binding.listView.addItemDecoration(GridSpacingItemDecoration(spanCount = numColumnsHorizontal, spacing = spacing))

        // Only content returned by getContentIfNotHandled is acted on, so each dialog outcome is
        // handled at most once.
        uploadFlowViewModel.dialogs.observe(viewLifecycleOwner) { moderationTipState ->
            moderationTipState?.getContentIfNotHandled()?.let {
                when (it) {
                    UploadFlowViewModel.ModerationTip.ModerationReminderTipState -> {
                        // The reminder outcome closes the whole upload activity, not just this
                        // screen.
                        requireActivity().finish()
                    }

                    UploadFlowViewModel.ModerationTip.DiscardPublishTipState -> {
                        // This runs in the fragment's lifecycleScope, so the coroutine is
                        // cancelled when the fragment is destroyed.
                        lifecycleScope.launch {
                            legoTracking.messageHandler.track("imageupload:background")
                            val activity = this@PresetBackgroundUploadFragment.activity as UploadFlowActivity
                            // Takes only the picked items and orders them by selectedNumber, so
                            // the URIs reach the activity in pick order. The !! throws if the list
                            // is null.
                            val photos = viewModel
                                .presetBackgrounds
                                .value
                                ?.filter { it.hasSelectedNumber }
                                ?.sortedWith(SelectedNumberComparator())
                                ?.map { it.imageUri }!!

                            // Prepare external photo's
                            val isSuccess = withContext(Dispatchers.Main) { activity.prepareExternalPhotos(photos) }

                            // On success the flow moves on to decorating. On failure a dismiss
                            // event is emitted on the shared view model instead.
                            if (isSuccess) {
                                findNavController().navigate(ActionOnlyNavDirections(R.id.toDecorateOrder))
                            } else {
                                uploadFlowViewModel.emitDismissEvent()
                            }
                        }
                    }

                    UploadFlowViewModel.ModerationTip.DismissTipState -> {
                        // The dismiss outcome sends the user to the camera upload screen.
                        findNavController().navigate(ActionOnlyNavDirections(R.id.toCameraUpload))
                    }

                    UploadFlowViewModel.ModerationTip.KeepPrivateTipState -> {
                        // The keep-private outcome sends the user to the gallery upload screen.
                        findNavController().navigate(ActionOnlyNavDirections(R.id.toGalleryUpload))
                    }
                    else -> Unit
                }
            }
        }

        // Every remap in onItemClick produces a new list, which the adapter receives here.
        viewModel.presetBackgrounds.observe(viewLifecycleOwner) { adapter.submitList(it) }

        viewModel.selectedCount.observe(viewLifecycleOwner) {
            // Upload is enabled whenever at least one background is picked.
            uploadFlowViewModel.mutableIsUploadEnabled.value = it > 0
        }
        // The error and offline observers write to the same message and image views, so the last
        // one to fire decides what is shown. The view model sets isError on a connection failure.
        viewModel.isError.observe(viewLifecycleOwner) { hasError ->
            if (hasError) {
                binding.animationHolder.messageView.setText(R.string.embeddedError_noConnection)
                binding.animationHolder.imageView.setImageResource(R.drawable.img_cable_chief)
            }
        }
        viewModel.isOffline.observe(viewLifecycleOwner) { isOffline ->
            if (isOffline) {
                binding.animationHolder.messageView.setText(R.string.errorDialog_commonErrorDescription)
                binding.animationHolder.imageView.setImageResource(R.drawable.img_something_went_wrong)
            }
        }

        // The retry button reloads the preset backgrounds through the view model.
        binding.animationHolder.button.setOnClickListener {
            viewModel.getPresetBackgrounds()
        }
    }
}
