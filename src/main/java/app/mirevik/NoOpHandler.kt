/*
 * One reusable () -> Unit object; invoking it has no effect.
 */
package app.mirevik

object NoOpHandler : () -> Unit {
    override fun invoke() {
        // intentionally empty
    }
}
