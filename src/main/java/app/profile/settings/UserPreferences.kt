/*
 * Wraps a private SharedPreferences file, named from the package name plus "_preferences", that
 * holds the profile colors and per-user profile image cache times. Each color falls back on its
 * own to the azure profile color. Cache times are keyed by the user id plus a fixed suffix.
 */
package app.profile.settings

import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import app.profile.color.ProfileColor
import java.util.UUID

class UserPreferences(application: Application) {

    val preferences: SharedPreferences = application.getSharedPreferences(
        application.packageName + "_preferences",
        Context.MODE_PRIVATE
    )

    /**
     * Each of the five colors is read on its own, so a file with only some keys stored mixes saved
     * values with azure defaults. The elvis after each read keeps every field non-null.
     */
    fun getProfileColors(): ProfileColor {
        return ProfileColor(
            primary = preferences.getString(
                PROFILE_COLOR_PRIMARY,
                ProfileColor.PROFILE_AZURE.primary
            ) ?: ProfileColor.PROFILE_AZURE.primary,
            secondary = preferences.getString(
                PROFILE_COLOR_SECONDARY,
                ProfileColor.PROFILE_AZURE.secondary
            ) ?: ProfileColor.PROFILE_AZURE.secondary,
            secondaryDark = preferences.getString(
                PROFILE_COLOR_SECONDARY_DARK,
                ProfileColor.PROFILE_AZURE.secondaryDark
            ) ?: ProfileColor.PROFILE_AZURE.secondaryDark,
            accentLight = preferences.getString(
                PROFILE_COLOR_ACCENT_LIGHT,
                ProfileColor.PROFILE_AZURE.accentLight
            ) ?: ProfileColor.PROFILE_AZURE.accentLight,
            accentDark = preferences.getString(
                PROFILE_COLOR_ACCENT_DARK,
                ProfileColor.PROFILE_AZURE.accentDark
            ) ?: ProfileColor.PROFILE_AZURE.accentDark,
        )
    }

    /**
     * The key is the UUID string followed directly by "profile_image_cache_time", with no
     * separator. If nothing is stored, the method returns the current time in milliseconds as a
     * string and writes nothing, so two calls can return different values.
     */
    fun getProfileImageCacheTime(userId: UUID): String? {
        return preferences.getString(
            userId.toString() + KEY_IMAGE_CACHE_TIME,
            System.currentTimeMillis().toString()
        )
    }

    /**
     * A null cacheTime stores the current time in milliseconds instead, so the user's key always
     * holds a value after this call. apply() writes asynchronously.
     */
    fun setProfileImageCacheTime(cacheTime: String?, userId: UUID) {
        val prefsEditor = preferences.edit()
        prefsEditor.putString(
            userId.toString() + KEY_IMAGE_CACHE_TIME,
            cacheTime ?: System.currentTimeMillis().toString()
        )
        prefsEditor.apply()
    }

    private companion object {
        private const val PROFILE_COLOR_PRIMARY = "PROFILE_COLOR_PRIMARY"
        private const val PROFILE_COLOR_SECONDARY = "PROFILE_COLOR_SECONDARY"
        private const val PROFILE_COLOR_SECONDARY_DARK = "PROFILE_COLOR_SECONDARY_DARK"
        private const val PROFILE_COLOR_ACCENT_LIGHT = "PROFILE_COLOR_ACCENT_LIGHT"
        private const val PROFILE_COLOR_ACCENT_DARK = "PROFILE_COLOR_ACCENT_DARK"
        private const val KEY_IMAGE_CACHE_TIME = "profile_image_cache_time"
    }
}
