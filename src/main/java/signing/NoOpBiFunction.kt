/*
 * A (Boolean, Boolean) -> Unit that ignores both arguments; the companion holds one shared
 * instance.
 */
package signing

class NoOpBiFunction : (Boolean, Boolean) -> Unit {
    override fun invoke(p1: Boolean, p2: Boolean) {
    }

    companion object {
        val instance = NoOpBiFunction()
    }
}
