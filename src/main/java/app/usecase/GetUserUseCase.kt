package app.usecase

import user.UserRepository
import kotlinx.coroutines.flow.Flow
import user.LegoLifeUser

class GetUserUseCase(private val userRepository: UserRepository) {
    /**
     * Each read calls getUserFlow again; this class does not cache the flow.
     */
    val userFlow: Flow<LegoLifeUser>
        get() = userRepository.getUserFlow()
}
