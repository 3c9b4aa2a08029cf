package app.api

import social.ActionEvent

/**
 * Game event endpoint: posts one action event.
 */
interface GameEventsApi {
    suspend fun sendGameEvent(event: ActionEvent)
}
