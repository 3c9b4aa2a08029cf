/*
 * Retrofit interface for following and unfollowing targets and for paging through followed
 * entities. Each call returns a Response wrapper, so callers read the HTTP status instead of
 * catching an exception on error codes.
 */
package app.social.followers

import groups.FollowedGroupsResponse as FollowingResponse
import com.alnolin.common.legolife.models.FollowingEntityType
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * API for following and unfollowing targets.
 */
interface FollowersApi {

    @POST("followers/unfollow")
    @Headers("Accept: application/json")
    suspend fun unfollow(@Body body: FollowersRequest): Response<Unit>

    /**
     * The enum value is substituted into the {TargetObjectType} path segment.
     */
    @Headers("Accept: application/json")
    @GET("followers/following/{TargetObjectType}.json")
    suspend fun fetchFollowing(
        @Path("TargetObjectType") followingType: FollowingEntityType,
        @Query("page") page: Int,
        @Query("pageSize") pageSize: Int
    ): Response<FollowingResponse>

    @Headers("Accept: application/json")
    @POST("followers/follow")
    suspend fun follow(@Body body: FollowersRequest): Response<Unit>
}
