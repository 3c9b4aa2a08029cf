/*
 * Immutable model of one challenge, which is either the active one or an inactive one.
 */
package leaf.campaign.response

import android.net.Uri
import java.util.UUID

data class LanviNix(
    val challengeId: UUID,
    val timer: Int,
    val title: String,
    val imageUri: Uri,
    val isActive: Boolean
)
