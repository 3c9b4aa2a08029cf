package app.config3

import app.sdk.config.ConfigSource
import user.UserRepository
import java.util.UUID

class VpcContentIdentifier(val appConfiguration: ConfigSource, val userRepository: UserRepository) {
    /**
     * Stays false until set, so every content id is checked against the config.
     */
    var hasRegisteredUser: Boolean = false

    fun isTriggerContent(contentId: UUID): Boolean {
        if (hasRegisteredUser) {
            // Registered users are never matched against trigger content.
            return false
        }

        val triggerContentIds = appConfiguration.getValue("vpctriggercontent")
            ?: return false // no config available
        val triggerContentIdsArray = triggerContentIds.split(",").map { it.trim() }.filter { it.isNotEmpty() }
        // An entry that is not a valid UUID makes fromString throw.
        return triggerContentIdsArray.any { UUID.fromString(it) == contentId }
    }
}
