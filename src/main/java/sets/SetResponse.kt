/*
 * Pairs a product's parsed SetInfo with its IsRegistered flag, both nullable.
 */
package sets

import com.google.gson.annotations.SerializedName

data class SetResponse(
    @SerializedName("ProductInfo") val setInfo: SetInfo?,
    @SerializedName("IsRegistered") val isRegistered: Boolean?
)
