/*
 * Opens the private SharedPreferences file that holds feed configuration and exposes it directly,
 * so callers read and write entries themselves.
 */
package app.feed

import android.app.Application
import android.content.Context
import android.content.SharedPreferences

class FeedConfigPreferences(application: Application) {
    val sharedPreferences: SharedPreferences =
        application.getSharedPreferences(FEED_CONFIG_PREFERENCES, Context.MODE_PRIVATE)

    companion object {
        private const val FEED_CONFIG_PREFERENCES = "feed_config_preference"
    }
}
