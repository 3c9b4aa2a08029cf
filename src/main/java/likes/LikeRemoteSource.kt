/*
 * Wraps the like API with Retrofit, running each call on the IO dispatcher. It reads an item's
 * like status as a boolean and sends like or unlike requests tagged with a namespace taken from
 * configuration at construction. Both calls pass through unwrapResponse, which returns the body on
 * success or 404 and throws IOException otherwise.
 */
package likes

import app.sdk.config.ConfigSource
import com.alnolin.common.legolife.models.LikeActionType
import java.io.IOException
import java.util.UUID
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import likeapi.LikeApi
import likeapi.LikeRequest
import likeapi.LikeStatus
import retrofit2.Response

class LikeRemoteSource(
    private val api: LikeApi,
    appConfiguration: ConfigSource
) {
    /**
     * Read once at construction; the literal is used when the config lookup yields null.
     */
    private val namespace: String = appConfiguration.getValues(*configKeys) ?: "legolife"

    /**
     * A null body, which a 404 can give, is treated as not liked.
     */
    suspend fun getLikeStatusForItem(id: UUID, uid: UUID): Boolean = withContext(Dispatchers.IO) {
        // Default to not liked if no API response
        unwrapResponse(api.fetchLikeStatus(id, uid))
            ?.let { statusResponse: LikeStatus -> (statusResponse.actionType() == LikeActionType.LIKE) }
            ?: run { false }
    }

    suspend fun sendLikeRequest(id: UUID, isLiked: Boolean, repositoryKey: String): Unit = withContext(Dispatchers.IO) {
        val type = if (isLiked) LikeActionType.LIKE else LikeActionType.UNLIKE
        // The returned body is discarded, so only a thrown IOException tells the caller the
        // request failed.
        unwrapResponse(
            api.sendLike(
                LikeRequest(
                    id = id,
                    filterKey = namespace,
                    like = type,
                    repositoryKey = repositoryKey
                )
            )
        )
    }

    // A 404 is not treated as an error; the response body is returned as it is
    @Suppress("UNCHECKED_CAST")
    private fun <T> unwrapResponse(response: Response<T>): T {
        return when {
            response.isSuccessful -> response.body() as T
            response.code() == 404 -> response.body() as T
            else -> throw IOException("Network error: ${response.message()}")
        }
    }

    companion object  {
        private val configKeys = arrayOf("customvalues", "filterkey")
    }
}
