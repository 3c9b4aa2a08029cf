/*
 * Compares a user ID with the supplier's ID, re-reading the supplier on each call.
 */
package app.feed2

import java.util.UUID

class UserIdPairerWithLoader(private val idSupplier: () -> UUID) : (UUID) -> Boolean {
    override fun invoke(userId: UUID): Boolean = (userId == idSupplier())
}
