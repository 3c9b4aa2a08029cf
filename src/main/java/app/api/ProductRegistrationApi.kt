/*
 * Declares the set inventory calls and the score lookup, each returning a raw Response. A set list
 * starts with getSets and continues through getMoreSets, whose url is used as given. A set is
 * looked up by code or by set number within one market. Removal takes the set id as a string.
 */
package app.api

import app.score.ScoresResponse
import app.setdetail.AddSetToInventoryRequest
import retrofit2.Response
import app.setdetail.SetDetailResponse
import sets.SetsResponse
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.Url

/**
 * Set (product registration) and score endpoints. The remote sources name it SetsApi, the score
 * repository ScoreSource.
 */
interface ProductRegistrationApi {
    @GET("sets")
    suspend fun getSets(@Query("market") market: String, @Query("pageSize") pageSize: Int): Response<SetsResponse>

    @GET
    suspend fun getMoreSets(@Url url: String): Response<SetsResponse>

    @GET("sets/code/{code}")
    suspend fun getSetByCode(@Path("code") code: String, @Query("market") market: String): Response<SetDetailResponse>

    @GET("sets/number/{setNumber}")
    suspend fun getSetByNumber(@Path("setNumber") setNumber: String, @Query("market") market: String): Response<SetDetailResponse>

    @DELETE("sets/{setId}")
    suspend fun removeSetFromInventory(@Path("setId") setId: String): Response<Unit>

    @POST("sets")
    suspend fun addSetToInventory(@Body request: AddSetToInventoryRequest): Response<Unit>

    @GET("scores")
    suspend fun getScores(): Response<ScoresResponse>
}

/**
 * An alias, so SetsApi callers hold this same interface and one proxy.
 */
typealias SetsApi = ProductRegistrationApi
