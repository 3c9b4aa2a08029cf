/*
 * Engagement kinds, each paired with a string value; SHARE maps to shareContent and TAGGING to
 * tagUser.
 */
package incentive

enum class EngagementType(val value: String) {
    SHARE_AVATAR("shareAvatar"),
    UPLOAD_PHOTO("uploadPhoto"),
    COMMENT("comment"),
    JOIN_COMPETITION("joinCompetition"),
    JOIN_CHALLENGE("joinChallenge"),
    SHARE("shareContent"),
    TAGGING("tagUser")
}
