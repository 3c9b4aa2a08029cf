package com.alnolin.common.legolife.ui.interfaces.commenting

import analytics.ContentTracker

/**
 * A comment sent on the content of this tracker's section, logged as the section's "submit" action
 * beside onLike/onUnlike.
 */
fun ContentTracker.trackSubmitContentInfo(id: Any?, title: String?, theme: String?) =
    analytics.logEvent(id, section, title, theme, "submit", 0, null, null)
