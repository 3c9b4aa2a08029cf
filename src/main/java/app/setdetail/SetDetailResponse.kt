package app.setdetail

import com.google.gson.annotations.SerializedName as b_2

/**
 * Both fields may be null, so callers must check productInfo first.
 */
data class SetDetailResponse(
    @b_2("IsRegistered")
    val isRegistered: Boolean? = null,
    @b_2("ProductInfo")
    val productInfo: ProductInfoResponse? = null
)
