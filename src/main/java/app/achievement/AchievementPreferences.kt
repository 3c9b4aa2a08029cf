/*
 * Opens the private achievement_preferences file; a null application throws NullPointerException
 * on construction.
 */
package app.achievement

import android.app.Application
import android.content.Context
import android.content.SharedPreferences

class AchievementPreferences(app: Application?) {
    val preferences: SharedPreferences =
        app!!.getSharedPreferences("achievement_preferences", Context.MODE_PRIVATE)
}
