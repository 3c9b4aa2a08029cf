/*
 * A no-op (Int) -> Unit callback usable wherever one is required.
 */
package app.callbacks

object IntUnitLambda: (Int) -> Unit {
    override fun invoke(p1: Int) { }
}
