package sets

import com.google.gson.annotations.SerializedName as b_2

/**
 * Both fields may be null and must be checked before use.
 */
data class SetResponse(
    @b_2("ProductInfo") val setInfo: SetInfo?,
    @b_2("IsRegistered") val isRegistered: Boolean?
)
