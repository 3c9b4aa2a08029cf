/*
 * Checks a user ID against the supplied ID, fetched anew on each call.
 */
package app.feed2

import java.util.UUID

class UserIdPairerWithSupplier(private val idSupplier: () -> UUID) : (UUID) -> Boolean {
    override fun invoke(userId: UUID): Boolean = (userId == idSupplier())
}
