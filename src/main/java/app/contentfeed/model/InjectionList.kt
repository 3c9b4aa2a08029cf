/*
 * Wraps a titled list of FeedItem2 entries as one FeedItem.
 */
package app.contentfeed.model

data class InjectionList(
	val title: String,
	val injectionItems: List<FeedItem2>
) : FeedItem
