package app.search

// Callback that does nothing.
internal object UnitSupplier : () -> Unit {
        /**
         * Returns without side effects; the single shared instance serves as a no-op callback.
         */
        override fun invoke() {
        }
    }
