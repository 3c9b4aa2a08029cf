package app.usecase

import app.repository.ScoreRepository

/**
 * Only holds the repository and declares no members of its own.
 */
class GetScoresUseCase(private val scoresRepository: ScoreRepository)
