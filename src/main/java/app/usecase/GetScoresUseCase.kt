package app.usecase

import app.repository.ScoreRepository
import kotlinx.coroutines.flow.Flow

/**
 * The user's total brick count as the score repository keeps it.
 */
class GetScoresUseCase(private val scoresRepository: ScoreRepository) {
    operator fun invoke(): Flow<Int> = scoresRepository.scoreState
}
