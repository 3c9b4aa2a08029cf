package polls

import android.net.Uri
import java.util.UUID

/**
 * One answer of a poll: its share of all votes in whole percent, its image and its text.
 */
data class PollAnswer(
    val percent: Int,
    val uriImage: Uri,
    val text: String,
    val id: UUID
)
