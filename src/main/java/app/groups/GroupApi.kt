package app.groups

import app.group.GroupItemResponse
import app.group.GroupsResponse
import retrofit2.Response as a0_2
import retrofit2.http.GET as f_2
import retrofit2.http.Headers as k_2
import retrofit2.http.Query as t_2

/**
 * Culture is required for popular groups but nullable for followed ones.
 */
@JvmSuppressWildcards
interface GroupApi {

    @f_2("Groups/Popular")
    @k_2("Accept: application/json")
    suspend fun getPopularGroups(
        @t_2("Culture") culture: String,
        @t_2("OnlyIncludeTaggable") onlyIncludeTaggable: Boolean
    ): a0_2<List<GroupItemResponse>>

    @f_2("Groups/Followed")
    @k_2("Accept: application/json")
    suspend fun getFollowedGroups(
        @t_2("Culture") culture: String?,
        @t_2("PageSize") pageSize: Int
    ): a0_2<GroupsResponse>
}
