/*
 * Holds an album's feed data as an immutable value that can appear in a feed and be shared.
 */
package app.contentfeed.model

import android.net.Uri
import app.model.AuthorModel
import app.model.SocialModel
import java.util.UUID

/**
 * Only social and culture may be null.
 */
data class Album(
    val id: UUID,
    val title: String,
    val description: String,
    val primaryImage: Uri,
    val social: SocialModel?,
    val author: AuthorModel,
    val assetCount: Int,
    val shouldPlayAsGif: Boolean,
    val textCommentsAllowed: Boolean,
    val culture: String?
) : FeedItem, Shareable
