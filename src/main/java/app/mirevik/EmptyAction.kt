/*
 * A single shared () -> Unit that does nothing when invoked.
 */
package app.mirevik

object EmptyAction : () -> Unit {
    override fun invoke() {
        // intentionally empty
    }
}
