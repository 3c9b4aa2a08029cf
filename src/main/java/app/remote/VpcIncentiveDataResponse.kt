package app.remote

/** One incentive screen's texts; [items] holds the typed call-to-action values (e.g. "login"). */
data class VpcIncentiveDataResponse(
    val title: String?,
    val subtitle: String?,
    val link: String?,
    val caption: String?,
    val items: List<Item>?,
) {
    data class Item(val type: String?, val value: String?)
}
