/*
 * Gson root of a keyboard payload: a nullable category list.
 */
package app.keyboard.response

import com.google.gson.annotations.SerializedName

data class KeyboardResponse(
    @SerializedName("Categories")
    val categories: List<KeyboardCategoryResponse>?
)
