package app.profile

/**
 * The own profile's pager pages, in pager order.
 */
enum class ProfilePage {
    UPLOADS,
    BADGES,
    FRIENDS,
    FAVORITES,
    FOLLOWING,
    SETS
}
