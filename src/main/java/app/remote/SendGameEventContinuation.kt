/*
 * Sends a named action event to the game events API, stamped with the current time in UTC.
 */
package app.remote

import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone
import social.ActionEvent

suspend fun sendGameEvent(
    dependencies: GameEventsDependencies,
    eventName: String
) {
    // A new formatter is built on each call, so no SimpleDateFormat instance is shared between
    // calls; the pattern writes milliseconds and a literal Z.
    val dateTypeFormatter =
        SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.getDefault()).apply {
            timeZone = TimeZone.getTimeZone("UTC")
        }
    val eventDate = dateTypeFormatter.format(System.currentTimeMillis())
    // The configured experience is sent with the event.
    dependencies.remote.sendGameEvent(
        ActionEvent(
            eventDate = eventDate,
            experience = dependencies.appConfiguration.getExperience(),
            actionName = eventName,
            data = Any()
        )
    )
}
