package app.album

import album.AlbumKey
import android.net.Uri
import app.model.AuthorModel
import app.model.GroupModel
import app.model.SocialModel

/**
 * images holds no nulls (the response mapper drops them); the inactive-album mapper fills
 * title, description, groups and social with placeholders and leaves culture null.
 */
data class AlbumDetailModel(
    val albumIdentifier: AlbumKey,
    val title: String,
    val description: String?,
    val author: AuthorModel,
    val images: List<Uri>,
    val shouldPlayAsGif: Boolean,
    val groups: List<GroupModel>,
    val social: SocialModel,
    val albumChallengeModel: AlbumChallengeModel? = null,
    val textDecorations: String? = null,
    val isRepostingAllowed: Boolean = false,
    val textCommentsAllowed: Boolean = false,
    val reactionModel: AlbumReactionModel? = null,
    val culture: String?,
)
