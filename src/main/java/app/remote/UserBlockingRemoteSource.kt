/*
 * Blocks a user through the source's remote API on the IO dispatcher, passing the id as a string.
 */
package app.remote

import java.util.UUID
import app.context.requireSuccess
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun blockUser(repository: UserBlockingRemoteSource, userId: UUID) {
    withContext(Dispatchers.IO) {
        repository.remote.blockUser(userId.toString()).requireSuccess()
    }
}
