package app.supplier

//app/supplier/IdleUnitSupplier.kt
object IdleUnitSupplier : () -> Unit {
    /**
     * Stateless singleton, so passing it many times creates no new objects.
     */
    override fun invoke() { /* do nothing */
    }
}
