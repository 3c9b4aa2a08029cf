package app.groups

import app.group.GroupItemResponse
import app.group.GroupsResponse
import ns.a0_2

/**
 * Culture is required for popular groups but nullable for followed ones.
 */
@JvmSuppressWildcards
interface GroupApi {

    @ps.f_2("Groups/Popular")
    @ps.k_2("Accept: application/json")
    suspend fun getPopularGroups(
        @ps.t_2("Culture") culture: String,
        @ps.t_2("OnlyIncludeTaggable") onlyIncludeTaggable: Boolean
    ): a0_2<List<GroupItemResponse>>

    @ps.f_2("Groups/Followed")
    @ps.k_2("Accept: application/json")
    suspend fun getFollowedGroups(
        @ps.t_2("Culture") culture: String?,
        @ps.t_2("PageSize") pageSize: Int
    ): a0_2<GroupsResponse>
}
