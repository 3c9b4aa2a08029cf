package app.supplier

//app/supplier/SilentUnitSupplier.kt
object SilentUnitSupplier : () -> Unit {
    /**
     * Stateless singleton, so it can be handed to any () -> Unit slot without allocating.
     */
    override fun invoke() { /* do nothing */
    }
}
