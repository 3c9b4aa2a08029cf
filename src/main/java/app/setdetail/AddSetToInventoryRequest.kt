package app.setdetail

import com.google.gson.annotations.SerializedName as b_2

/**
 * Both fields are private, so the values are only set when the object is built.
 */
data class AddSetToInventoryRequest(
    @b_2("ProductNumber")
    private val setNumber: String,
    @b_2("Culture")
    private val culture: String
)
