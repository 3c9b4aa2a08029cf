/*
 * Streams the repository's user, skipping null values.
 */
package app.usecase

import user.UserRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterNotNull
import user.LegoLifeUser

class GetUserUseCase(private val userRepository: UserRepository) {
    val userFlow: Flow<LegoLifeUser>
        /**
         * Renames the JVM getter so it does not clash with getUserFlow below.
         */
        @JvmName("userFlow") get() = userRepository.userFlow.filterNotNull()

    fun getUserFlow(): Flow<LegoLifeUser> = userFlow
}
