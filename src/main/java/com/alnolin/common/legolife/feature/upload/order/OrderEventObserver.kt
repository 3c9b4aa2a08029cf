/*
 * Reacts to upload-flow events for OrderFragment and uses the fragment's binding to size the crop.
 * A Crop event resizes every selected image to the preview's current dimensions inside the
 * fragment's lifecycle scope, then moves to the preview screen. A Retake event either shows one of
 * two confirmation dialogs, chosen by the shared view model's retake flags, or leaves the screen.
 */
package com.alnolin.common.legolife.feature.upload.order

import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.fragment.findNavController
import app.navigation.fragment.ext.navigator
import app.shared.common.main.FragmentOrderBinding
import app.shared.common.main.core.image.ImageSize
import app.shared.common.main.feature.upload.UploadFlowViewModel.Event
import app.shared.common.main.ui.dialog.BottomDialog
import app.shared.common.main.ui.dialog.DialogButton
import app.shared.common.main.ui.dialog.DialogFactory
import app.shared.common.main.ui.dialog.DialogOptions
import app.shared.common.main.ui.util.event.Resource
import app.util.ext.show
import com.alnolin.common.legolife.R
import kotlinx.coroutines.launch

class OrderEventObserver(
    private val fragment: OrderFragment,
    private val binding: FragmentOrderBinding,
) : Observer<Resource<Event?>> {

    override fun onChanged(value: Resource<Event?>?) {
        // A null emission is ignored, and a Resource whose data is null matches no branch below,
        // so it also does nothing.
        value ?: return
        when (value.data) {
            Event.Crop -> {
                // cropImages suspends, so it runs in the fragment's lifecycle scope, and the
                // coroutine is cancelled if the fragment is destroyed first.
                fragment.lifecycleScope.launch {
                    // The target size is read from photoPreview when the event arrives, so a
                    // 1080x1080 preview gives square 1080x1080 crops.
                    fragment.cropImages(
                        oneSize = ImageSize(
                            width = binding.photoPreview.width,
                            height = binding.photoPreview.height
                        )
                    )

                    // Navigation waits until cropImages has returned, so it never starts while the
                    // loop is still writing files.
                    fragment.navigator().navigate(ActionOnlyNavDirections(R.id.toPreview))
                }
            }
            Event.Retake -> {
                if (fragment.sharedViewModel.isRetakeRequired) {
                    // A deletable retake gets a custom dialog with a red delete action wired to
                    // RetakeDialogListener.Yes; otherwise the stock retake dialog from
                    // DialogFactory uses RetakeDialogListener.No.
                    if (fragment.sharedViewModel.isRetakeDeletable) {
                        with(fragment.resources) {
                            val dialog = BottomDialog.Builder(
                                title = getString(R.string.uploadFlowScreen_retakeImageDialogTitle),
                                description = getString(R.string.uploadFlowScreen_retakeImageDialogDescriptionTop),
                                image = R.drawable.img_photographer_gal,
                                rightButton = DialogButton(
                                    text = getString(R.string.uploadFlowScreen_retakeImageDialogActionRight),
                                    textColor = R.color.core_red,
                                    titleStroke = R.color.dark_red,
                                    background = R.color.light_red,
                                    tint = R.color.core_red,
                                    iconRes = R.drawable.ic_btn_delete
                                ),
                                leftButton = DialogButton(
                                    text = getString(R.string.uploadFlowScreen_cancelDialogActionLeft),
                                    textColor = R.color.core_grey_20,
                                    titleStroke = R.color.core_grey_20,
                                    background = R.color.core_grey_10,
                                    tint = R.color.core_grey_20,
                                ),
                                options = DialogOptions(
                                    isDummyButtonEnabled = true,
                                )
                            )
                                .build()
                            dialog.setListener(RetakeDialogListener.Yes(fragment))
                            dialog.show(fragment.parentFragmentManager)
                        }
                    } else {
                        fragment.resources.let { resources ->
                            DialogFactory.retakeDialog(resources)
                        }
                            .apply {
                                setListener(RetakeDialogListener.No(fragment))
                            }
                            .show(fragment.parentFragmentManager)
                    }
                } else {
                    // popBackStack returns false when there is no back-stack entry to pop, and in
                    // that case the whole activity is closed instead.
                    if (!fragment.findNavController().popBackStack()) {
                        fragment.requireActivity().finish()
                    }
                }
            }
        }
    }
}
