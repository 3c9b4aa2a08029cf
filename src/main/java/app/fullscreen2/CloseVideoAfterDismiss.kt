/*
 * Finishes the fragment's host activity when called as a dismiss callback.
 */
package app.fullscreen2

internal class CloseVideoAfterDismiss(
  private val fragment: FullScreenVideoFragment
) : () -> Unit {
  override fun invoke() {
    fragment.requireActivity().finish()
  }
}
