package app.auth2

import app.tracking.DataInvalidator

/**
 * Runs one suspending action.
 */
interface ActionRunner {

    /**
     * The optional event defaults to null, so callers may omit it; implementations inherit this
     * default.
     */
    suspend fun execute(event: DataInvalidator.RepositoryInvalidation? = null)

}
