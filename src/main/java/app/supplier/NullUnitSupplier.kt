package app.supplier

//app/supplier/NullUnitSupplier.kt
object NullUnitSupplier : () -> Unit {
    /**
     * Stateless singleton no-op, so every reference points to the same instance.
     */
    override fun invoke() { /* do nothing */
    }
}
