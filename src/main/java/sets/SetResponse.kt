package sets

/**
 * Both fields may be null and must be checked before use.
 */
data class SetResponse(
    @fd.b_2("ProductInfo") val setInfo: SetInfo?,
    @fd.b_2("IsRegistered") val isRegistered: Boolean?
)
