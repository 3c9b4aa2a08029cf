package app.api

import social.ActionEvent
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * Game event endpoint: posts one action event.
 */
interface GameEventsApi {
    @POST("gameevents")
    suspend fun sendGameEvent(@Body event: ActionEvent)
}
