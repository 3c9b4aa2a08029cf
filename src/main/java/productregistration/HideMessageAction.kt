package productregistration

import android.view.View
import app.databinding.ScanBinding

/**
 * Hides the message on a fade-out animation completion.
 *
 * Modifies the visibility of the supplied [binding] text view.
 * Also sets the view model's [ScanFragmentViewModel.scanActive] live data to false.
 *
 * @param binding Holds the text view to handle the visibility.
 * @param fragment Holds the [ScanFragment.viewModel] to handle the [ScanFragmentViewModel.scanActive] flag.
 */
internal class HideMessageAction(private val binding: ScanBinding, private val fragment: ScanFragment) : () -> Unit {
    override fun invoke() {
        // GONE removes the title from the layout until the next message makes it visible.
        binding.scanTitle.visibility = View.GONE
        // Set with value, not postValue, so this must run on the main thread.
        fragment.viewModel.scanActive.value = false
    }
}
