/*
 * Declares suspend Retrofit calls that return raw Response wrappers, so callers check HTTP status
 * and body themselves. Activity pages come either from query parameters or from a URL the caller
 * supplies, and both parse into the same response type.
 */
package network.api

import app.notification.MyActivitiesResponse
import app.notification.NotificationReadStateResponse
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.Url

/**
 * Retrofit calls for activity feed, read-state and mark-all-read endpoints.
 */
interface ActivityApi {
    //region My Activities
    @Headers("Accept: application/json", "Cache-Control: no-cache")
    @GET("myactivities")
    suspend fun getActivities(
        @Query("request.culture") culture: String,
        @Query("request.actorFilter") actorFilter: String,
        @Query("request.targetObjectTypes") targetObjectTypes: List<String>,
        @Query("request.activityTypes") activityTypes: List<String>,
        @Query("request.offset") offset: String?,
        @Query("request.pageSize") pageSize: Int,
    ): Response<MyActivitiesResponse>

    /**
     * Read state uses the bare culture and actorFilter keys, without the request. prefix that the
     * page query uses.
     */
    @Headers("Accept: application/json")
    @GET("myactivities/readstate")
    suspend fun getReadState(
        @Query("culture") culture: String,
        @Query("actorFilter") actorFilter: String,
    ): Response<NotificationReadStateResponse>

    @Headers("Accept: application/json")
    @GET
    suspend fun getActivitiesByUrl(@Url url: String): Response<MyActivitiesResponse>
    //endregion

    @Headers("Accept: application/json")
    @POST("myactivities/readall")
    suspend fun markAllRead(): Response<Unit>
}
