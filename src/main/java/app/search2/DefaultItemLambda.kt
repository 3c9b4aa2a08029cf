/*
 * Singleton (SearchType) -> Unit function that ignores every value passed to it.
 */
package app.search2

import app.search.SearchType

object DefaultItemLambda : (SearchType) -> Unit {
    override fun invoke(searchType: SearchType) {
        // No-op.
    }
}
