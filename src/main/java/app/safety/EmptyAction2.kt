/*
 * Singleton no-argument callback whose invoke does nothing, for slots that need an action.
 */
package app.safety

object EmptyAction2 : () -> Unit {
    override fun invoke() {
    }
}
