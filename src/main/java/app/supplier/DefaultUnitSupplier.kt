package app.supplier

//app/supplier/DefaultUnitSupplier.kt
object DefaultUnitSupplier : () -> Unit {
    /**
     * Stateless singleton, so one shared instance can serve as a () -> Unit callback anywhere.
     */
    override fun invoke() { /* do nothing */
    }
}
