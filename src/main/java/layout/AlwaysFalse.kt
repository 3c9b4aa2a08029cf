/*
 * A shared no-argument function object that returns false on every call.
 */
package layout

object AlwaysFalse : Function0<Boolean> {
    override fun invoke() = false
}
