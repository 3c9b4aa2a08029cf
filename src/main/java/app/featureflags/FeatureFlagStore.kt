/*
 * Opens the private "Feature Flags" preferences file and exposes it with a Random for callers.
 */
package app.featureflags

import android.app.Application
import android.content.Context
import java.util.Random

class FeatureFlagStore(application: Application) {

    val preferences = application.getSharedPreferences("Feature Flags", Context.MODE_PRIVATE)
    val random = Random()
}
