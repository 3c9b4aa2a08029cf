/*
 * Pairs a feed type name with whether it is enabled.
 */
package app.feed

data class FeedConfigurationModel(
    val name: String,
    val isEnabled: Boolean,
)
