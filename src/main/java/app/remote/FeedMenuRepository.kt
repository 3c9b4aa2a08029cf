package app.remote

/**
 * The content-feed remote source: the app component builds it as FeedMenuRepository
 * (ContentFeedApi, ConfigSource, FriendTotalsStore, RequestCaches); the feed continuations name it so.
 */
typealias ContentFeedRemoteSource = FeedMenuRepository
