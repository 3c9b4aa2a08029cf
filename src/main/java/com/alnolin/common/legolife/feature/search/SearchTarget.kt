/*
 * Describes where a tapped search result leads: an album or tag by UUID, a set by number and
 * title, or a user or NPC through their UserContent.
 */
package com.alnolin.common.legolife.feature.search

import app.detail.adapter.FeedContent.UserContent
import java.util.UUID

sealed class SearchTarget {
    data class AlbumTarget(val albumId: UUID) : SearchTarget()
    data class SetTarget(val setNumber: String, val setTitle: String) : SearchTarget()
    data class TagTarget(val tagId: UUID) : SearchTarget()
    data class UserTarget(val userContent: UserContent) : SearchTarget()
    data class NpcTarget(val userContent: UserContent) : SearchTarget()
}
