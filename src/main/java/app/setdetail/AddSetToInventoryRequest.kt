/*
 * Request body that Gson writes as ProductNumber and Culture.
 */
package app.setdetail

import com.google.gson.annotations.SerializedName

data class AddSetToInventoryRequest(
    @SerializedName("ProductNumber")
    private val setNumber: String,
    @SerializedName("Culture")
    private val culture: String
)
