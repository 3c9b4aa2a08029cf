/*
 * Declares the Retrofit contract for friend operations: one friendship, the total, pages of
 * accepted and pending friends, searches, and sending, accepting, rejecting or removing requests.
 * Every call is a suspend function returning a Retrofit Response, so callers read the status code
 * and body themselves instead of catching HTTP errors. Calls typed Response<Unit> discard any body
 * and report only the status.
 */
package app.friends.api

import app.friends.FriendRequestListResponse
import app.friends.FriendsListResponse
import app.friends.FriendshipResponse
import app.friends.TotalResponse
import java.util.UUID
import retrofit2.Response
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.Url

interface FriendsApi {
    @GET("friends/{id}")
    suspend fun getFriend(
        @Path("id")
        id: UUID
    ): Response<FriendshipResponse>

    /**
     * The caller passes the whole request URL, so search terms must already be encoded into it.
     */
    @GET
    suspend fun searchFriends(
        @Url query: String
    ): Response<FriendsListResponse>

    @GET("friends/GetTotal")
    suspend fun getFriendTotal(): Response<TotalResponse>

    @GET("friends/accepted/?IncludeNpc=true")
    suspend fun getAcceptedFriends(
        @Query("Sort") sort: String,
        @Query("Offset") offset: String,
        @Query("PageSize") pageSize: Int
    ): Response<FriendsListResponse>

    /**
     * Retrofit leaves a null Offset out of the query string entirely.
     */
    @GET("friends/pending")
    suspend fun getPendingRequests(
        @Query("Offset") offset: String?,
        @Query("PageSize") pageSize: Int
    ): Response<FriendRequestListResponse>

    @POST("friends/{puid}")
    suspend fun addFriend(
        @Path("puid")
        puid: UUID
    ): Response<Unit>

    @PUT("friends/{puid}/accept")
    suspend fun acceptRequest(@Path("puid") puid: UUID): Response<Unit>

    @PUT("friends/{puid}/reject")
    suspend fun rejectRequest(@Path("puid") puid: UUID): Response<Unit>

    @DELETE("friends/{puid}")
    suspend fun removeFriend(@Path("puid") puid: UUID
    ): Response<Unit>

    @GET
    suspend fun searchFriendRequests(@Url searchUsername: String): Response<FriendRequestListResponse>
}
