/*
 * One shared zero-argument function whose invocation has no effect at all.
 */
package app.mirevik

object EmptyCallback : () -> Unit {
    override fun invoke() {
        // intentionally empty
    }
}
