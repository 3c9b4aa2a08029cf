/*
 * Converts one album response into a challenge summary whose badge is the author, and throws
 * PlainIoException for incomplete records.
 */
package album

import android.net.Uri
import app.avatar.AvatarService
import app.errors.PlainIoException
import app.model.AuthorModel
import challenge.summary.ChallengeSummary
import com.alnolin.common.legolife.core.model.album.ImageSize
import java.util.UUID

internal fun AlbumResponse.toAlbumItem(
    avatarService: AvatarService
): ChallengeSummary {
    // A non-empty image list guarantees that images[0] below exists.
    if (albumId == null || title == null || images.isNullOrEmpty() || authorId == null) {
        throw PlainIoException()
    }
    val previewImageUri = Uri.parse(images[0].urlFor(ImageSize.LARGE))
    // The avatar is resolved from the author's id; the id handed to the lambda is ignored.
    val avatarUriFor: (UUID) -> Uri = { avatarService.avatarHeadUrl(null, authorId) }
    // Display name is also required for the author badge.
    if (authorId == null || albumId == null || userDisplayName == null) {
        throw PlainIoException()
    }
    val author = AuthorModel(
        userId = authorId,
        avatarUri = avatarUriFor(albumId),
        displayName = userDisplayName
    )
    // Dismissible needs more than one image, and highlighted also needs the
    // PreferredPresentationModeGIF tag.
    return ChallengeSummary(
        id = albumId,
        title = title,
        image = previewImageUri,
        badge = author,
        isDismissible = images.size > 1,
        isHighlighted = systemTags?.contains("PreferredPresentationModeGIF") == true && images.size > 1,
        themeName = culture
    )
}
