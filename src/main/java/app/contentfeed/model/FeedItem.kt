package app.contentfeed.model

/**
 * An entry of the mixed content feed: a post, a call to action or an injection list.
 */
interface FeedItem
