package app.comments2

import app.keyboard.response.KeyboardResponse
import retrofit2.Response as a0_2
import retrofit2.http.GET as f_2
import retrofit2.http.Headers as k_2
import retrofit2.http.Query as t_2

public interface KeyboardService {
    /**
     * Asks for a JSON response. Each argument is tagged with its annotation's value.
     */
    @k_2("Accept: application/json")
    @f_2(value="keyboard")
    public suspend fun getKeyboard(
        @t_2(value="language") market: String,
        @t_2(value="experience") platform: String,
        @t_2(value="options") filter: String,
    ): a0_2<KeyboardResponse>
}
