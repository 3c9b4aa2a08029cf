/*
 * Holds set data for display with non-null fields; brickCount defaults to 0.
 */
package sets

import android.net.Uri
import app.group.GroupColor

data class SetModel(
    val title: String,
    val setNumber: String,
    val primaryImage: Uri,
    val hasInspirationalBuild: Boolean,
    val isAdded: Boolean,
    val groupColor: GroupColor,
    val brickCount: Int = 0
)
