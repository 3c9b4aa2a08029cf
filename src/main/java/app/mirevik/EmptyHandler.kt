/*
 * Singleton () -> Unit instance; calling it runs no code and returns.
 */
package app.mirevik

object EmptyHandler : () -> Unit {
    override fun invoke() {
        // intentionally empty
    }
}
