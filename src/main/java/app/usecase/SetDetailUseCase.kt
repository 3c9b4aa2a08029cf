package app.usecase

import app.repository.SetRepository

/**
 * Keeps the set repository private and declares no members.
 */
class SetDetailUseCase(
    private val setDetailRepository: SetRepository,
)
