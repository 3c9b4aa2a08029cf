/*
 * Declares a Retrofit interface for two JSON group queries, popular and followed. Each is a
 * suspend call that returns the raw Response, so callers can check the status before reading the
 * body.
 */
package app.groups

import app.group.GroupItemResponse
import app.group.GroupsResponse
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Query

@JvmSuppressWildcards
interface GroupApi {

    @GET("Groups/Popular")
    @Headers("Accept: application/json")
    suspend fun getPopularGroups(
        @Query("Culture") culture: String,
        @Query("OnlyIncludeTaggable") onlyIncludeTaggable: Boolean
    ): Response<List<GroupItemResponse>>

    /**
     * Culture is nullable here, and Retrofit leaves a null query parameter out of the URL.
     */
    @GET("Groups/Followed")
    @Headers("Accept: application/json")
    suspend fun getFollowedGroups(
        @Query("Culture") culture: String?,
        @Query("PageSize") pageSize: Int
    ): Response<GroupsResponse>
}
