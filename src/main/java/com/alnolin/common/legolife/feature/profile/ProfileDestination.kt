package com.alnolin.common.legolife.feature.profile

import app.profile.ProfilePage
import app.profile.friends.OtherUserProfilePage

/**
 * The profile page to open first, passed by ordinal in "profilePageExtra". Its entries follow the
 * own profile's pager pages; another user's profile has only uploads and badges.
 */
enum class ProfileDestination {
    UPLOADS,
    BADGES,
    FRIENDS,
    FAVORITES,
    FOLLOWING,
    SETS;

    fun mapToProfilePageView(): ProfilePage =
        when (this) {
            UPLOADS -> ProfilePage.UPLOADS
            BADGES -> ProfilePage.BADGES
            FRIENDS -> ProfilePage.FRIENDS
            FAVORITES -> ProfilePage.FAVORITES
            FOLLOWING -> ProfilePage.FOLLOWING
            SETS -> ProfilePage.SETS
        }

    fun toOtherUserProfilePageView(): OtherUserProfilePage =
        when (this) {
            BADGES -> OtherUserProfilePage.BADGES
            else -> OtherUserProfilePage.UPLOADS
        }
}
