package likeapi

import java.util.UUID
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * The likes service: one user's like status of an item, and like or unlike actions.
 */
interface LikeApi {
    @GET("likes/{id}")
    suspend fun fetchLikeStatus(@Path("id") id: UUID, @Query("userId") uid: UUID): Response<LikeStatus?>

    @POST("likes")
    suspend fun sendLike(@Body request: LikeRequest): Response<Unit>
}
