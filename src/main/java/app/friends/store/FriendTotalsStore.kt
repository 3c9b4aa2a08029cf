package app.friends.store

import feed.FeedMenuItem

/**
 * The store that the app component hands to FeedMenuRepository (its feedMenuItemsStore): the feed menu, kept
 * once fetched.
 */
class FriendTotalsStore {
    val items: MutableList<FeedMenuItem> = mutableListOf()
}
