package app.friends.store

/**
 * The store that the app component hands to FeedMenuRepository (its feedMenuItemsStore); nothing
 * reads from it yet.
 */
class FriendTotalsStore
