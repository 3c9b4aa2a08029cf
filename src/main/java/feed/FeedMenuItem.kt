/*
 * A menu entry whose url is required and whose name may be absent.
 */
package feed

data class FeedMenuItem(
    val name: String?,
    val url: String
)
