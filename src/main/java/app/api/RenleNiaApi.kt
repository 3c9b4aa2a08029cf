/*
 * Reads a puzzle box for a market, opens one numbered door and saves puzzle positions, all keyed
 * by the box id as a string.
 */
package app.api

import galtaza.RenleNiaResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Puzzle box endpoints: the box for a market, opening a door and saving puzzle positions.
 */
interface RenleNiaApi {
    @GET("puzzlebox/{renleNiaId}")
    suspend fun getRenleNia(@Path("renleNiaId") renleNiaId: String, @Query("market") market: String): Response<RenleNiaResponse>

    @POST("puzzlebox/{renleNiaId}/doors/{doorNumber}")
    suspend fun openDoor(@Path("renleNiaId") renleNiaId: String, @Path("doorNumber") doorNumber: Int): Response<Unit>

    /**
     * Gson writes the map as a JSON object whose Int keys become names, so a map of 3 to 5 goes
     * out as {"3":5}.
     */
    @PUT("puzzlebox/{renleNiaId}/puzzle")
    suspend fun savePuzzlePositions(@Path("renleNiaId") renleNiaId: String, @Body puzzlePositions: Map<Int, Int?>): Response<Unit>
}
