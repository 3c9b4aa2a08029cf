package app.usecase

import user.UserRepository

/**
 * The signed-in user's updates, read from [UserRepository].
 */
class ObserveUserUseCase(private val userRepository: UserRepository)
