/*
 * Opens the app-private SharedPreferences file named shake_hint_preference and exposes it
 * directly.
 */
package app.shake

import android.app.Application
import android.content.Context

class ShakeHintPreferences(application: Application) {
    val preferences = application.getSharedPreferences(
        "shake_hint_preference",
        Context.MODE_PRIVATE
    )
}
