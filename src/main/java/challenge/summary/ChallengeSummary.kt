/*
 * Plain holder of a challenge's summary fields. Image, badge and themeName may be null.
 */
package challenge.summary

import android.net.Uri
import app.model.AuthorModel
import java.util.UUID

class ChallengeSummary(
    val id: UUID,
    val title: String,
    val image: Uri?,
    val badge: AuthorModel?,
    val isDismissible: Boolean,
    val isHighlighted: Boolean,
    val themeName: String?,
)
