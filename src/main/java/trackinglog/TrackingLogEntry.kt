/*
 * Records one tracked analytics action with its key, time and data, and carries a day-month,
 * 24-hour time formatter built with the default locale.
 */
package trackinglog

import analytics.AnalyticsTracker
import java.io.Serializable
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

data class TrackingLogEntry(val type: AnalyticsTracker.ActionType, val key: String, val timestamp: Date, val tracking: Map<String, Any?>): Serializable {
    val dateFormat = SimpleDateFormat("dd-MM HH:mm:ss", Locale.getDefault())
}
