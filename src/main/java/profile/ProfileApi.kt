/*
 * Declares the Retrofit endpoints for reading and updating a user's profile, each addressed by the
 * user's UUID in the path.
 */
package profile

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.PUT
import retrofit2.http.Path
import java.util.UUID

interface ProfileApi {

    /**
     * Response<Unit> hands back the HTTP status without reading a body.
     */
    @Headers("Accept: application/json")
    @PUT("Profile/{userId}")
    suspend fun updateProfileColor(
        @Path("userId") userId: UUID,
        @Body body: ProfileColorRequest
    ): Response<Unit>

    @Headers("Accept: application/json")
    @GET("Profile/{userId}")
    suspend fun fetchProfile(
        @Path("userId") userId: UUID
    ): Response<ProfileResponse>
}
