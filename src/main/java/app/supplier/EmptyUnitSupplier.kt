package app.supplier

//app/supplier/EmptyUnitSupplier.kt
object EmptyUnitSupplier : () -> Unit {
    /**
     * Stateless singleton, so one shared instance can be passed repeatedly as a no-op callback.
     */
    override fun invoke() { /* do nothing */
    }
}
