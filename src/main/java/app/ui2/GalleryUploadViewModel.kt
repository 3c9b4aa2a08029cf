/*
 * Loads gallery images through the injected invoker on the IO dispatcher and exposes them as a
 * state flow. It sets the shared upload flow's publishing flag to true before the load and back to
 * false after it. selectedCount is another name for loadingCount, so both read and write the same
 * flow.
 */
package app.ui2

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.usecase.GalleryImagesInvoker
import com.alnolin.common.legolife.feature.upload.UploadFlowViewModel
import gallery.upload.GalleryUploadItemUiModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class GalleryUploadViewModel(private val sharedViewModel: UploadFlowViewModel,
                             private val getGalleryImages: GalleryImagesInvoker) : ViewModel() {

    val galleryImages = MutableStateFlow<List<GalleryUploadItemUiModel>>(emptyList())
    val loadingCount = MutableStateFlow(0)

    /**
     * How many images are picked (at most 12); the gallery fragment reads and sets it.
     */
    val selectedCount: MutableStateFlow<Int> get() = loadingCount

   fun getGallery() {
        // Only a finished, non-empty result stops a reload; an empty result lets the next call
        // load again.
        if(galleryImages.value.isEmpty().not()) return
        sharedViewModel.setPublishing(true)
        viewModelScope.launch {
            withContext(Dispatchers.IO) { getGalleryImages() }.also {
                galleryImages.value = it
                sharedViewModel.setPublishing(false)
            }
        }
   }
}
