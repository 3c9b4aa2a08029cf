/*
 * Holds the edit-screen state for the first image of a shared upload flow. On creation it copies
 * that image's URI and decorations and sorts the decorations from oldest to newest. It also wires
 * hasChangesLiveData to mirror hasChanges as a non-null Boolean. The nested classes supply the
 * sort order and the mirroring callback.
 */
package app.upload2

import android.net.Uri
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.alnolin.common.legolife.feature.upload.UploadFlowViewModel
import livedata.FunctionObserver

class ImageEditViewModel(val sharedViewModel: UploadFlowViewModel) : ViewModel() {

    var originalUri: Uri
    var decoratedImage: DecoratedImage
    val hasMultipleImages: Boolean

    var decorations: List<ImageDecoration>
    private val mutableHasChanges = MutableLiveData<Boolean>()
    /**
     * This is the same object as mutableHasChanges, so a write through either one reaches the
     * mirror.
     */
    val hasChanges: MutableLiveData<Boolean> = mutableHasChanges
    var isLoading: Boolean = false

    /** Set while a decoration change is being applied. */
    val isBusy = MutableLiveData<Boolean>()

    /**
     * Updates only while it has an active observer, as usual for MediatorLiveData sources.
     */
    val hasChangesLiveData = MediatorLiveData<Boolean>()

    /**
     * Requires at least one edited URI and one selected image, because index 0 is read without a
     * check.
     */
    init {
        originalUri = sharedViewModel.getEditedUris()[0]
        decoratedImage = sharedViewModel.selectedImages[0]
        // For example, lastModification values 300, 100 and 200 become 100, 200 and 300.
        decorations = decoratedImage.decorations
                .sortedWith(LastModifiedComparator<ImageDecoration>())
        hasMultipleImages = sharedViewModel.getEditedUris().size > 1
        hasChangesLiveData.addSource(
            hasChanges,
            FunctionObserver(ResetDecorationObserver(hasChangesLiveData, this))
        )
    }

    private class ResetDecorationObserver(
        private val hasChangesLiveData: MediatorLiveData<Boolean>,
        private val viewModel: ImageEditViewModel
    ) : (Any?) -> Unit {
        override fun invoke(value: Any?) {
            // Passes true only when hasChanges holds true; a null or false value passes false.
            hasChangesLiveData.setValue(viewModel.hasChanges.value == true)
        }
    }

    private class LastModifiedComparator<T> :
        Comparator<ImageDecoration> {

        override fun compare(
            a: ImageDecoration?,
            b: ImageDecoration?
        ): Int {
            return compareValues(a!!.lastModification, b!!.lastModification)
        }
    }
}
