package app.challenge.detail

import analytics.ContentTracker

/** Logs that the content was opened, under its category. */
fun ContentTracker.trackViewed(id: Any, title: String?, category: String?) =
    analytics.logEvent(id, section, title, category, "view", 0, null, null)
