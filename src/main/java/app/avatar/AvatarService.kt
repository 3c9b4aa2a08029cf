/*
 * Builds avatar image URIs for a user from the endpoint a ConfigSource gives for "avatarservice".
 * The constructor appends a large-image path template and a bighead path template, each holding a
 * {userid} placeholder, and the two methods fill in the user's UUID and may add a nonce query.
 * Without a config value both patterns stay null, and either method then throws
 * IllegalStateException.
 */
package app.avatar

import android.net.Uri
import app.sdk.config.ConfigSource
import java.util.UUID

/**
 * Service for obtaining appropriate avatar URLs.
 */
class AvatarService(appConfiguration: ConfigSource) {
    var avatarHeadUrlPattern: String? = null
    var avatarUrlPattern: String? = null

    init {
        val versionModifiedEndPoint = appConfiguration.getAlternateValue("avatarservice")

        if (versionModifiedEndPoint != null) {
            // The endpoint is joined to the path with no separator, so endpoint E yields
            // "Eapi/v4/avatar/{userid}/bighead".
            avatarHeadUrlPattern =
                "$versionModifiedEndPoint$AVATAR_SERVICE_HEAD_URL_PATTERN_END_POINT"

            avatarUrlPattern = "$versionModifiedEndPoint$AVATAR_SERVICE_URL_PATTERN_END_POINT"
        }
    }

    /**
     * Converts avatar service URL pattern into appropriate URL.
     */
    fun avatarUrl(nonce: String?, userId: UUID)=
        avatarUrlPattern?.let { pattern ->

            val idParam = userId.toString()
            // A null or blank nonce adds no query string.
            val queryParam = if (nonce.isNullOrBlank()) {
                ""
            } else {
                "?nounce=$nonce"
            }
            // For user id U and nonce "7", the large pattern ends in "avatar/U/large?nounce=7".
            Uri.parse(pattern.replace(AVATAR_SERVICE_ID_REPLACEMENT_ZONE, idParam) + queryParam)

        } ?: error("AvatarService.avatarUrlPattern is null")

    /**
     * Converts avatar service bighead URL pattern into appropriate URL.
     */
    fun avatarHeadUrl(nonce: String?, userId: UUID) =
        avatarHeadUrlPattern?.let { pattern ->

            val idParam = userId.toString()
            val queryParam = if (nonce.isNullOrBlank()) {
                ""
            } else {
                "?nounce=$nonce"
            }
            Uri.parse(pattern.replace(AVATAR_SERVICE_ID_REPLACEMENT_ZONE, idParam) + queryParam)

        } ?: error("AvatarService.avatarHeadUrlPattern is null")

    companion object {
        private const val AVATAR_SERVICE_ID_REPLACEMENT_ZONE = "{userid}"
        private const val AVATAR_SERVICE_HEAD_URL_PATTERN_END_POINT =
            "api/v4/avatar/$AVATAR_SERVICE_ID_REPLACEMENT_ZONE/bighead"
        private const val AVATAR_SERVICE_URL_PATTERN_END_POINT =
            "api/v4/avatar/$AVATAR_SERVICE_ID_REPLACEMENT_ZONE/large"
    }
}
