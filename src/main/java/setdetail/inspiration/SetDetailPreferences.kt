/*
 * Exposes the app-private SharedPreferences file "sets_preference".
 */
package setdetail.inspiration

import android.app.Application
import android.content.Context
import android.content.SharedPreferences

class SetDetailPreferences(application: Application) {
    val preferences: SharedPreferences =
        application.getSharedPreferences("sets_preference", Context.MODE_PRIVATE)
}
