/*
 * Shows the device's photo gallery as a selectable grid in the upload flow, where the user can
 * pick up to 12 images, each numbered in the order it was picked. When the view is created, the
 * fragment checks the read-images permission. It either adds a permission child fragment or loads
 * the gallery, and it loads the gallery again when the shared permission view model reports a
 * grant. Each tap goes through the adapter callback, which updates selectedCount and rewrites
 * galleryImages; those two flows then feed the adapter and the upload-enabled flag. Moderation-tip
 * events from the activity-scoped upload view model lead to navigation, photo preparation or
 * finishing the activity.
 */
package com.alnolin.common.legolife.feature.upload.gallery

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.asLiveData
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.savedstate.SavedStateRegistryOwner
import com.alnolin.common.legolife.R
import com.alnolin.common.legolife.feature.upload.UploadFlowActivity
import com.alnolin.common.legolife.feature.upload.UploadFlowViewModel
import com.alnolin.common.legolife.feature.upload.UploadFlowViewModel.ModerationTip
import com.alnolin.common.legolife.feature.upload.UploadViewModelModule
import com.alnolin.common.legolife.feature.upload.gallery.GalleryModule
import app.databinding.RecyclerListBinding
import app.imageloading.ImageLoader
import app.permission2.PermissionFragment
import app.permission2.PermissionRequirement
import app.permission2.SharedPermissionViewModel
import androidx.navigation.fragment.NavHostFragment
import app.ui.isLandscape
import app.ui2.ByTimestampComparator
import app.ui2.GalleryUploadAdapter
import app.ui2.GalleryUploadFragmentBase
import app.ui2.GalleryUploadViewModel
import app.ui2.GridSpacingItemDecoration
import analytics.AnalyticsTracker
import app.lifecycle.EventObserver
import javax.inject.Inject
import javax.inject.Provider
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class GalleryUploadFragment: GalleryUploadFragmentBase(R.layout.fragment_gallery_upload) {

    @Inject
    lateinit var legoTracking: AnalyticsTracker

    @Inject
    lateinit var imageLoader: ImageLoader

    @Inject
    lateinit var viewModelFactoryProvider: Provider<GalleryModule>

    @Inject
    lateinit var uploadFlowViewModelFactoryProvider: Provider<UploadViewModelModule>

    private val permissionViewModel by activityViewModels<SharedPermissionViewModel>()

    /**
     * Shared across the flow because it is activity-scoped. Its factory takes the host activity as
     * the saved-state owner, so the cast throws if the host activity is not a
     * SavedStateRegistryOwner.
     */
    private val uploadViewModel by activityViewModels<UploadFlowViewModel>{ uploadFlowViewModelFactoryProvider.get().createFactory(activity as SavedStateRegistryOwner)}

    /**
     * Fragment-scoped but built around uploadViewModel, so the first access here also creates the
     * activity-scoped upload view model.
     */
    private val galleryViewModel by viewModels<GalleryUploadViewModel> {
        viewModelFactoryProvider.get().createGalleryViewModelFactory(
            uploadViewModel
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val binding = RecyclerListBinding.bind(view).apply {
            viewmodel = galleryViewModel
            lifecycleOwner = viewLifecycleOwner
        }

        val context: Context = requireContext()
        // From API 33 on, READ_MEDIA_IMAGES is checked; on older versions it is
        // READ_EXTERNAL_STORAGE. Index 0 of this array is what the check below reads.
        val permissions = arrayOf(
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                Manifest.permission.READ_MEDIA_IMAGES
            } else {
                Manifest.permission.READ_EXTERNAL_STORAGE
            }
        )
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.R) {
            permissions.plus(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        }

        // Only the first permission decides whether the gallery can be shown.
        val permissionGranted =  ContextCompat.checkSelfPermission(context, permissions[0])

        if (permissionGranted != PackageManager.PERMISSION_GRANTED) {
            // The tag lookup stops a second permission fragment from being stacked when the view
            // is recreated while the old child fragment still exists.
            if (childFragmentManager.findFragmentByTag(PermissionFragment::class.java.simpleName) == null) childFragmentManager.beginTransaction()
                .add(
                    R.id.placeholder_container,
                    PermissionFragment.forExternalStorage(PermissionRequirement.VIEWING_GALLERY),
                    PermissionFragment::class.java.simpleName
                ).commit()
        } else {
            galleryViewModel.getGallery()
        }

        // Covers the path where the first check failed: once a grant arrives, it removes the
        // permission fragment if there is one and then loads the gallery.
        permissionViewModel.granted.observe(viewLifecycleOwner, EventObserver { permissionGranted ->
            if (permissionGranted == true) {
                //Remove permission fragment.
                childFragmentManager.findFragmentByTag(PermissionFragment::class.java.simpleName)
                    ?.let {
                        childFragmentManager.beginTransaction().remove(it).commit()
                    }
                galleryViewModel.getGallery()
            }
        })


        // Tapping a selected image subtracts one and tapping an unselected one adds one. With 3
        // selected, a new tap gives 4 and is applied. With 12 selected, a new tap gives 13, which
        // is out of range, so nothing changes. The range check also keeps the count from going
        // below 0.
        val galleryAdapter = GalleryUploadAdapter(imageLoader){ selectedImage ->

            val currentCount =  galleryViewModel.selectedCount.value

            val selectedCountDelta = if (selectedImage.isSelected) -1 else 1

            val newCount = (currentCount + selectedCountDelta)

            //The photo limit for upload is 12
            if (newCount in 0..12) {


                // The count is written before the map, so the select branch below reads the new
                // count as the tapped image's number and when deciding whether to disable images.
                galleryViewModel.selectedCount.value = newCount

                // Deselect example: images numbered 1, 2 and 3; deselecting 2 sets it to null and
                // turns 3 into 2. Image 1 and every unnumbered image get isDisabled set to false,
                // while the renumbered image keeps its current isDisabled value.
                galleryViewModel.galleryImages.value = galleryViewModel.galleryImages.value.map { galleryImage ->

                    if (selectedImage.isSelected) {
                        //If you deselect this item make sure to reassign the other values correctly
                        galleryImage
                            .takeIf {// this is the image we deselected
                                galleryImage.id == selectedImage.id
                            }
                            ?.copy(// Set selectedNumber to null.
                                selectedNumber = null
                            )
                            ?:galleryImage
                                .takeIf {
                                    // Unnumbered images count as -1, so they never come after the
                                    // deselected number and fall through to the re-enable branch.
                                    val i = (galleryImage.selectedNumber ?: -1)
                                    i > selectedImage.selectedNumber!!
                                }
                                ?.let { // If we come after the unselected number then reduce our selected number by one.
                                   galleryImage.copy(
                                        selectedNumber = galleryImage.selectedNumber!! -1
                                    )
                                }
                            ?: galleryImage
                                .copy(// Otherwise keep the number and re-enable the item.
                                    isDisabled = false
                                )

                    } else {
                        // Select example: the count goes from 4 to 5, so the tapped image gets
                        // number 5. The other unselected images are disabled only when the count
                        // has reached 12; already selected images are returned unchanged.
                        galleryImage
                            .takeIf {// this is the new item we selected assign it the selectedCount
                                galleryImage.id == selectedImage.id
                            }
                            ?.copy(// Set the selected number to the selectedCount
                                selectedNumber = galleryViewModel.selectedCount.value
                            )
                            ?:(galleryImage
                                .takeIf {// Selected items are left as they are.
                                    !galleryImage.isSelected
                                }
                                ?.let {
                                    //if not selected but the selectedCount is max then disable
                                    galleryImage.copy(
                                        isDisabled = galleryViewModel.selectedCount.value == 12
                                    )
                                }
                                ?: galleryImage)
                    }
                }
            }
        }

        // Four columns in landscape and three in portrait. The same value is passed to the spacing
        // decoration so the margins line up with the columns.
        val spanCount = if(isLandscape()) 4 else 3

        binding.recyclerView.apply {
            layoutManager = GridLayoutManager(
                context,
                spanCount
            )
            (itemAnimator as? androidx.recyclerview.widget.SimpleItemAnimator)?.apply {
                supportsChangeAnimations = false
            }

            adapter = galleryAdapter

            val imageMargin =
                     resources.getDimensionPixelSize(R.dimen.upload_flow_gallery_image_margin)

            addItemDecoration(
               GridSpacingItemDecoration(
                    spanCount,
                    imageMargin
               )
            )
        }


        // Each moderation tip leads to one action: go to the camera step, go to the
        // preset-background step, prepare the selected photos, or close the activity.
        uploadViewModel.dialogs.observe(viewLifecycleOwner, EventObserver { tip ->
            when (tip) {
                ModerationTip.DismissTipState -> {
                    NavHostFragment.findNavController(this).navigate(GalleryUploadFragmentDirections.toCameraUpload())
                }
                ModerationTip.GifWarningTipState -> {
                    NavHostFragment.findNavController(this).navigate(GalleryUploadFragmentDirections.toPresetBackgroundUpload())
                }

                ModerationTip.DiscardPublishTipState -> {

                    lifecycleScope.launch {
                        // The navigation event logged here includes how many photos are selected.
                        legoTracking.messageHandler.logNavigation(
                            String.format(
                                "imageupload:cameraroll:%1d",
                                galleryViewModel.selectedCount.value
                            )
                        )

                        val uploadFlowScopedActivity = requireActivity() as UploadFlowActivity

                        // Only selected images are kept, ordered by ByTimestampComparator, and
                        // reduced to their URIs before they are handed to the activity.
                        val selectedPhotos =
                            galleryViewModel.galleryImages.value.filter { it.isSelected }
                                .sortedWith(ByTimestampComparator<Any?>()).map {
                                    it.imageUri
                                }

                        // prepareExternalPhotos runs on the main dispatcher, and its boolean
                        // result decides which way the flow continues.
                        val prepared = withContext(Dispatchers.Main) {
                            uploadFlowScopedActivity.prepareExternalPhotos(
                                selectedPhotos
                            )
                        }
                        // On success, hasLoadedDraft is cleared before moving on to the decorate
                        // step; on failure, a dismiss event is emitted on the upload view model
                        // instead.
                        if (prepared) {
                            uploadViewModel.hasLoadedDraft = false
                            NavHostFragment.findNavController(this@GalleryUploadFragment).navigate(GalleryUploadFragmentDirections.toDecorateOrder())
                        } else {
                            uploadViewModel.emitDismissEvent()
                        }
                    }
                }

                ModerationTip.ModerationReminderTipState -> {
                    requireActivity().finish()
                }
                else -> Unit
            }
        })


        // The flows are observed as LiveData tied to the view lifecycle, so the adapter is only
        // updated while the view exists.
        galleryViewModel.galleryImages.asLiveData().observe(viewLifecycleOwner){
            galleryAdapter.submitList(it)
        }

        // Upload is enabled only when at least one image is selected.
        galleryViewModel.selectedCount.asLiveData().observe(viewLifecycleOwner){ selectedCount ->
            uploadViewModel.mutableIsUploadEnabled.value = selectedCount > 0
        }

        // This call comes after every observer above has been registered, so the dialogs observer
        // is already attached when the tips are requested.
        uploadViewModel.shouldDisplayModerationTips()
    }
}
