package app.contentfeed.model

/**
 * A feed entry that can be shown in a group's or character's feed and shared from there.
 */
interface Shareable
