/*
 * Runs the camera step of an upload flow: a pager of shutter and image pages sits over a live
 * camera preview, and presses on the pager lead to photo capture. onViewCreated turns uploading
 * off and binds the preview with a single ImageCapture use case when camera permission is already
 * held. Otherwise it shows a child PermissionFragment and binds the preview later, once the shared
 * permission view model reports a grant. Dialog events from the activity-scoped upload view model
 * finish the activity or navigate elsewhere. Pager pages come from cameraViewModel.items, and
 * every next press, from the adapter or from the upload flow's shutter, goes through
 * handleNextPress.
 */
package com.alnolin.common.legolife.feature.upload.camera

import android.content.pm.PackageManager
import android.os.Bundle
import android.util.Size
import android.view.View
import androidx.camera.core.ImageCapture
import androidx.camera.core.UseCase
import androidx.core.content.ContextCompat
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.savedstate.SavedStateRegistryOwner
import androidx.viewpager2.widget.ViewPager2
import analytics.AnalyticsTracker
import app.imageloading.ImageLoader
import app.sound.SoundEffectPlayer
import app.permission2.SystemPermission
import app.permission2.PermissionFragment
import app.permission2.PermissionType
import app.permission2.SharedPermissionViewModel
import app.permission2.PermissionRequirement
import app.ui.isLandscape
import app.camera.BaseCameraUploadFragment
import app.databinding.CameraBinding
import com.alnolin.common.legolife.feature.upload.camera.PagerPositionRunnable
import com.alnolin.common.legolife.R
import com.alnolin.common.legolife.feature.upload.UploadFlowViewModel
import com.alnolin.common.legolife.feature.upload.UploadViewModelModule
import com.alnolin.common.legolife.feature.upload.camera.CameraModule
import com.alnolin.common.legolife.ui.util.behavior.ThrottleJob
import javax.inject.Inject
import javax.inject.Provider
import app.ui.pager.PeekPageTransformer

class CameraUploadFragment : app.camera.BaseCameraUploadFragment(R.layout.fragment_camera_upload) {

    @Inject
    lateinit var legoTracking: AnalyticsTracker

    @Inject
    lateinit var soundEffectPlayer: SoundEffectPlayer

    @Inject
    lateinit var imageLoader: ImageLoader

    @Inject
    lateinit var uploadFlowViewModelFactoryProvider: Provider<UploadViewModelModule>

    @Inject
    lateinit var viewModelFactoryProvider: Provider<CameraModule>

    /**
     * Activity-scoped, so other fragments in the same activity share this instance. The factory
     * receives the activity cast to SavedStateRegistryOwner.
     */
    private val uploadViewModel by activityViewModels<UploadFlowViewModel> { uploadFlowViewModelFactoryProvider.get().createFactory(activity as SavedStateRegistryOwner) }

    /**
     * Fragment-scoped and built from uploadViewModel, so its first access also resolves the upload
     * view model.
     */
    internal val cameraViewModel by viewModels<CameraUploadViewModel> { viewModelFactoryProvider.get().create(uploadViewModel) }

    private val permissionViewModel by activityViewModels<SharedPermissionViewModel>()

    /**
     * Built once per fragment with a 2048x2048 target resolution. The same instance is passed on
     * both preview-binding paths below.
     */
    internal val imageCapture: ImageCapture = ImageCapture.Builder().setTargetResolution(Size(2048, 2048)).build()

    /**
     * Tied to the fragment lifecycle rather than the view lifecycle, and used only by
     * handleNextPress.
     */
    private val throttleJob = ThrottleJob(lifecycle)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val binding = CameraBinding.bind(view).apply {
            setViewModel(cameraViewModel)
            lifecycleOwner = viewLifecycleOwner
        }

        cameraViewModel.apply {
            // Uploading is switched off while this step is shown.
            uploadViewModel.mutableIsUploadEnabled.value = false

            val context = this@CameraUploadFragment.context
            val cameraPermission = android.Manifest.permission.CAMERA

            // With no camera hardware the shutter is disabled and the event is tracked, but the
            // permission check below still runs.
            requireContext().packageManager?.let { pm ->
                if (!pm.hasSystemFeature(PackageManager.FEATURE_CAMERA_ANY)) {
                    disableShutter()
                    legoTracking.messageHandler.track("camera:unavailable")
                }
            }

            // If permission is already granted, the preview is bound at once; the permission
            // fragment is never added.
            if (context != null && ContextCompat.checkSelfPermission(context, cameraPermission) == PackageManager.PERMISSION_GRANTED) {
                CameraPreviewBinder.bind(binding.camera, this@CameraUploadFragment, arrayOf<UseCase>(imageCapture), true, CameraErrorCallback(this@CameraUploadFragment))
            } else if (childFragmentManager.findFragmentByTag(PermissionFragment::class.java.simpleName) == null) {
                childFragmentManager.beginTransaction()
                    .add(R.id.placeholder_container, createCameraPermissionFragment(), PermissionFragment::class.java.simpleName)
                    .commit()
            }
        }

        // Only content returned by getContentIfNotHandled is acted on. A false result leaves the
        // permission fragment in place and the preview unbound.
        permissionViewModel.granted.observe(viewLifecycleOwner) { consFlag ->
            consFlag?.getContentIfNotHandled()?.let { granted ->
                if (granted) {
                    childFragmentManager.findFragmentByTag(PermissionFragment::class.java.simpleName)?.let {
                        childFragmentManager.beginTransaction().remove(it).commit()
                    }

                    cameraViewModel.apply {
                        CameraPreviewBinder.bind(binding.camera, this@CameraUploadFragment, arrayOf<UseCase>(imageCapture), true, CameraErrorCallback(this@CameraUploadFragment))
                    }
                }
            }
        }

        // Four moderation tip states are handled and any other value is ignored.
        uploadViewModel.dialogs.observe(viewLifecycleOwner) { e ->
            e?.getContentIfNotHandled()?.let {
                if (it == UploadFlowViewModel.ModerationTip.ModerationReminderTipState) {
                    requireActivity().finish()
                } else if (it == UploadFlowViewModel.ModerationTip.DiscardPublishTipState) {
                    // The draft flag is set before importing images and navigating to decorate
                    // order.
                    uploadViewModel.hasLoadedDraft = true
                    legoTracking.messageHandler.track("imageupload:camera")
                    importImagesAndNavigate(this)
                } else if (it == UploadFlowViewModel.ModerationTip.KeepPrivateTipState) {
                    findNavController().navigate(CameraUploadFragmentDirections.toGalleryUpload())
                } else if (it == UploadFlowViewModel.ModerationTip.GifWarningTipState) {
                    findNavController().navigate(CameraUploadFragmentDirections.toPresetBackgroundUpload())
                }
            }
        }

        uploadViewModel.shouldDisplayModerationTips()

        // The first callback forwards a next press. The second scrolls with animation to a chosen
        // page, skipping the scroll when that page is already current.
        val adapter = CameraUploadAdapter(
            imageLoader,
            { handleNextPress(this@CameraUploadFragment, binding.viewPager) },
            { selectedPosition ->
                if (binding.viewPager.currentItem != selectedPosition) {
                    binding.viewPager.setCurrentItem(selectedPosition, true)
                }
            })

        with(binding.viewPager) {
            registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    // A Shutter page hides the frame image. An Image page shows it and loads its
                    // uri. Any other model leaves the frame image as it was.
                    if (adapter.currentList[position] is CameraUploadAdapter.UiModel.Shutter) {
                        binding.frameImage.isGone = true
                    } else if (adapter.currentList[position] is CameraUploadAdapter.UiModel.Image) {
                        binding.frameImage.isVisible = true
                        imageLoader.loadWithDefaults(binding.frameImage, (adapter.currentList[position] as CameraUploadAdapter.UiModel.Image).uri)
                    }
                }
            })

            val actionId = 4
            val isLandscape = this@CameraUploadFragment.isLandscape()
            this.adapter = adapter
            // post queues the runnable on the pager's message queue, so it runs after this setup,
            // with the adapter already attached.
            post(PagerPositionRunnable(actionId, this, isLandscape))
            // Keeps one page on each side of the current page attached.
            offscreenPageLimit = 1
            setPageTransformer(PeekPageTransformer(7))
        }

        // Each new item list replaces the adapter's list, which is the currentList read in
        // onPageSelected.
        cameraViewModel.items.observe(viewLifecycleOwner) { adapter.submitList(it) }

        // Shutter clicks raised through the upload flow take the same path as the adapter's next
        // press.
        uploadViewModel.shutterClicked.observe(viewLifecycleOwner) { event ->
            if (event?.getContentIfNotHandled() != null) {
                handleNextPress(this, binding.viewPager)
            }
        }
    }

    /**
     * The permission details travel under the "systemPermission" argument key as a
     * SystemPermission for camera and image capturing.
     */
    private fun createCameraPermissionFragment(): PermissionFragment {
        return PermissionFragment().apply {
            arguments = Bundle().apply {
                putParcelable("systemPermission", SystemPermission(PermissionType.CAMERA, PermissionRequirement.IMAGE_CAPTURING))
            }
        }
    }

    /**
     * Images are imported through the camera view model before the move to decorate order.
     */
    private fun importImagesAndNavigate(cameraFragment: CameraUploadFragment) {
        cameraFragment.cameraViewModel.importImages()
        findNavController().navigate(CameraUploadFragmentDirections.toDecorateOrder())
    }

    companion object {
        const val START_INDEX = 0

        // On the last page a press captures a photo (throttled); elsewhere it moves the pager to the last page.
        fun handleNextPress(cameraFragment: CameraUploadFragment, pager: ViewPager2) {
            // Worked example: with 5 items lastIndex is 4, so a press on page 4 captures and a
            // press on page 1 jumps straight to page 4. A null list counts as empty and gives -1.
            val lastIndex = (cameraFragment.cameraViewModel.items.value?.size ?: 0) - 1
            if (pager.currentItem == lastIndex) {
                // Passes a 1000 ms window to throttleJob together with a CameraCaptureAction for
                // this fragment.
                cameraFragment.throttleJob.doThrottled(1000L, CameraCaptureAction(cameraFragment))
            } else {
                pager.currentItem = lastIndex
            }
        }
    }
}
