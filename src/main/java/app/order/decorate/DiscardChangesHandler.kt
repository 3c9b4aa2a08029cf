package app.order.decorate

import androidx.navigation.fragment.NavHostFragment.findNavController
import com.alnolin.common.legolife.feature.upload.order.DecorateOrderFragment

class DiscardChangesHandler(private val fragment: DecorateOrderFragment) : () -> Unit {
    override fun invoke() {
        fragment.legoTracking.messageHandler.trackAction("imageupload:decoration:discardchanges")

        // Return to previous fragment, or end order upload flow if there is none
        if (!findNavController(fragment).popBackStack()) {
            // Reached only when popBackStack returns false, meaning there is no earlier
            // destination to go back to.
            fragment.requireActivity().finish()
        }
    }
}
