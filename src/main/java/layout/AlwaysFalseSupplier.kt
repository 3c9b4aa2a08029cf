/*
 * A singleton of type () -> Boolean whose invoke returns false every time.
 */
package layout

object AlwaysFalseSupplier : () -> Boolean {
    override fun invoke() = false
}
