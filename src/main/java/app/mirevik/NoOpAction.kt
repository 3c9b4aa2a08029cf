/*
 * A shared, stateless () -> Unit whose invoke body is empty.
 */
package app.mirevik

object NoOpAction : () -> Unit {
    override fun invoke() {
        // intentionally empty
    }
}
