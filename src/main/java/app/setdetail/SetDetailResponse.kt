/*
 * Top-level Gson target for a set's detail, with both fields defaulting to null.
 */
package app.setdetail

import com.google.gson.annotations.SerializedName

data class SetDetailResponse(
    @SerializedName("IsRegistered")
    val isRegistered: Boolean? = null,
    @SerializedName("ProductInfo")
    val productInfo: ProductInfoResponse? = null
)
