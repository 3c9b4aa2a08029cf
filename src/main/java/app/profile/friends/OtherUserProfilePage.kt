package app.profile.friends

/**
 * Another user's profile pager pages, in pager order, with their tracking screen names.
 */
enum class OtherUserProfilePage(val trackingName: String) {
    UPLOADS("other_profile:uploads"),
    BADGES("other_profile:badges")
}
