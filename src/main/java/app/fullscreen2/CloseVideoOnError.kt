/*
 * Finishes the fragment's host activity when called as an error-sheet close callback.
 */
package app.fullscreen2

internal class CloseVideoOnError(
  private val fragment: FullScreenVideoFragment
) : () -> Unit {
  override fun invoke() {
    fragment.requireActivity().finish()
  }
}
