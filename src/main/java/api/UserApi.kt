package api

import app.data.model.UserEnvelope
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path
import java.util.UUID

/**
 * The public-data service of a user, as UserRepository.getUserPublicData reads it.
 */
interface UserApi {
    @GET("users/{publicUserId}")
    suspend fun fetchUser(@Path("publicUserId") userId: UUID): Response<UserEnvelope>
}
