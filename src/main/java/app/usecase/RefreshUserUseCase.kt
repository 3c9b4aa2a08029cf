package app.usecase

import user.UserRepository

/**
 * Reloads the signed-in user through [UserRepository].
 */
class RefreshUserUseCase(private val userRepository: UserRepository)
