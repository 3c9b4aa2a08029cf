package productregistration

/**
 * Flags an error reported while binding the camera preview.
 *
 * @param fragment Holds the [ScanFragment.viewModel] to handle the [ScanFragmentViewModel.scanFailed] flag.
 */
internal class ScanErrorAction(private val fragment: ScanFragment) : (Exception) -> Unit {
    override fun invoke(exception: Exception) {
        // The exception is discarded; observers only learn that binding failed.
        fragment.viewModel.scanFailed.value = true
    }
}
