package app.api

import galtaza.RenleNiaResponse
import retrofit2.Response

/**
 * Puzzle box endpoints: the box for a market, opening a door and saving puzzle positions.
 */
interface RenleNiaApi {
    suspend fun getRenleNia(renleNiaId: String, market: String): Response<RenleNiaResponse>

    suspend fun openDoor(renleNiaId: String, doorNumber: Int): Response<Unit>

    suspend fun savePuzzlePositions(renleNiaId: String, puzzlePositions: Map<Int, Int?>): Response<Unit>
}
