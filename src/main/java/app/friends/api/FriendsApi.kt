package app.friends.api

import app.friends.FriendRequestListResponse
import app.friends.FriendsListResponse
import app.friends.FriendshipResponse
import app.friends.TotalResponse
import java.util.UUID
import retrofit2.Response as a0_2
import retrofit2.http.DELETE as b_2
import retrofit2.http.GET as f_2
import retrofit2.http.POST as o_2
import retrofit2.http.PUT as p_2
import retrofit2.http.Path as s_2
import retrofit2.http.Query as t_2
import retrofit2.http.Url as y_2

interface FriendsApi {
    /**
     * The {id} placeholder is filled from the parameter annotated with the same name.
     */
    @f_2("friends/{id}")
    suspend fun getFriend(
        @s_2("id")
        id: UUID
    ): a0_2<FriendshipResponse>

    @f_2
    suspend fun searchFriends(
        @y_2 query: String
    ): a0_2<FriendsListResponse>

    @f_2("friends/GetTotal")
    suspend fun getFriendTotal(): a0_2<TotalResponse>

    /**
     * IncludeNpc=true is always sent, being fixed in the path string beside the three annotated
     * parameters.
     */
    @f_2("friends/accepted/?IncludeNpc=true")
    suspend fun getAcceptedFriends(
        @t_2("Sort") sort: String,
        @t_2("Offset") offset: String,
        @t_2("PageSize") pageSize: Int
    ): a0_2<FriendsListResponse>

    /**
     * Offset is taken as a String here, while PageSize is an Int.
     */
    @f_2("friends/pending")
    suspend fun getPendingRequests(
        @t_2("Offset") offset: String?,
        @t_2("PageSize") pageSize: Int
    ): a0_2<FriendRequestListResponse>

    /**
     * The four puid calls that follow all fill {puid} from the parameter and carry Unit as their
     * payload.
     */
    @o_2("friends/{puid}")
    suspend fun addFriend(
        @s_2("puid")
        puid: UUID
    ): a0_2<Unit>

    @p_2("friends/{puid}/accept")
    suspend fun acceptRequest(@s_2("puid") puid: UUID): a0_2<Unit>

    @p_2("friends/{puid}/reject")
    suspend fun rejectRequest(@s_2("puid") puid: UUID): a0_2<Unit>

    @b_2("friends/{puid}")
    suspend fun removeFriend(@s_2("puid") puid: UUID
    ): a0_2<Unit>

    @f_2
    suspend fun searchFriendRequests(@y_2 searchUsername: String): a0_2<FriendRequestListResponse>
}
