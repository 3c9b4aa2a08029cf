package avatar

import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.PUT

/**
 * The avatar service: stores the avatar that the avatar builder generated, sent as its XML
 * description.
 */
interface AvatarApi {
    @PUT("avatar")
    suspend fun uploadAvatar(@Body avatarXml: RequestBody): Response<ResponseBody>
}
