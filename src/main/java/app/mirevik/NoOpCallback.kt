/*
 * Singleton zero-argument function that performs nothing when it is called.
 */
package app.mirevik

object NoOpCallback : () -> Unit {
    override fun invoke() {
        // intentionally empty
    }
}
