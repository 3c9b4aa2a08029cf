package app.order.decorate

import androidx.navigation.fragment.NavHostFragment.findNavController
import com.alnolin.common.legolife.feature.upload.order.DecorateOrderFragment

class RetakeImageHandler(private val fragment: DecorateOrderFragment) : () -> Unit {
    /**
     * Works like discarding, but first clears hasLoadedDraft so the old draft is not treated as
     * already loaded after a retake.
     */
    override fun invoke() {
        fragment.legoTracking.messageHandler.trackAction("imageupload:retakeimage")

        // Reset draft state of the upload view model
        fragment.uploadViewModel.hasLoadedDraft = false

        // Return to previous fragment, or end order upload flow if there is none
        if (!findNavController(fragment).popBackStack()) {
            fragment.requireActivity().finish()
        }
    }
}
