/*
 * Declares a Retrofit GET to the keyboard endpoint that sends language, experience and options
 * query parameters, asks for JSON and returns the raw response.
 */
package app.comments2

import app.keyboard.response.KeyboardResponse
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Query

public interface KeyboardService {
    @Headers("Accept: application/json")
    @GET(value="keyboard")
    public suspend fun getKeyboard(
        @Query(value="language") market: String,
        @Query(value="experience") platform: String,
        @Query(value="options") filter: String,
    ): Response<KeyboardResponse>
}
