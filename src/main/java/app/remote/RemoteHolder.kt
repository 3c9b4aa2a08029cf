/*
 * Wraps one ContentFeedApi reference in a class with no other behavior.
 */
package app.remote

import app.api.ContentFeedApi

class RemoteHolder(
    val api: ContentFeedApi,
)
