package reel

import android.widget.ImageView
import android.widget.TextView
import app.databinding.ContentActionBinding5
import app.group.GroupColor
import app.groupdetail.ContentType
import app.imageloading.ImageLoader
import app.ui.reactions.ContentAction
import java.util.UUID

// item_reel's binding holds the reel in `author` and the image loader in `contentItem`.
internal var ContentActionBinding5.imageLoader: ImageLoader
    get() = contentItem
    set(value) = setContentItem(value)

internal val ContentActionBinding5.slideShowImage: ImageView
    get() = thumbnailImage

internal val ContentActionBinding5.description: TextView
    get() = subtitleText

/**
 * A reel's comment draft for the commenting screen: reels have no group colours, and whether text
 * comments are allowed travels as the draft's pinned flag.
 */
internal fun ContentDraft(itemId: UUID, title: String, @Suppress("UNUSED_PARAMETER") type: ContentType, textCommentsAllowed: Boolean) =
    ContentAction.ContentDraft(itemId, title, GroupColor.DEFAULT, pinned = textCommentsAllowed)
