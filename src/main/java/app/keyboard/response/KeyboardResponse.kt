package app.keyboard.response

import com.google.gson.annotations.SerializedName as b_2

/**
 * Categories may be null when the response omits them.
 */
data class KeyboardResponse(
    @b_2("Categories")
    val categories: List<KeyboardCategoryResponse>?
)
