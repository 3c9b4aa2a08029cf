/*
 * Holds the content of one notification: id, optional title, styled text, optional images and deep
 * link.
 */
package app.notification

import android.net.Uri
import android.text.Spanned
import java.util.UUID

data class LocalNotification(
    val id: UUID,
    val title: CharSequence?,
    val text: Spanned,
    val bigPicture: Uri? = null,
    val avatarUrl: Uri? = null,
    val deepLinkUri: String,
)
