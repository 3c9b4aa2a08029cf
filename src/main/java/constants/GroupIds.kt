/*
 * Holds the default group id, which is the pinned group's ID.
 */
package constants

import app.group.PinnedGroup

object GroupIds {
    val DEFAULT_GROUP_ID = PinnedGroup.ID
}
