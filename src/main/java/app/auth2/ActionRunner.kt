package app.auth2

import app.tracking.DataInvalidator

/**
 * Runs one suspending action that produces T.
 */
interface ActionRunner<T> {

    /**
     * The optional event defaults to null, so callers may omit it; implementations inherit this
     * default.
     */
    suspend fun execute(event: DataInvalidator.Event? = null): T

}
