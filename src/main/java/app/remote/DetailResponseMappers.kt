package app.remote

import android.net.Uri
import app.data.model.LinkData
import app.model.LinkDataModel
import app.model.SocialModel
import like.ReactionType
import social.SocialResponse

/**
 * Counts of a detail response; a missing social block counts as zero. The like button override is
 * stored as 1 + the ReactionType's ordinal (0 = none), which is how the detail mapper reads it.
 */
fun SocialResponse?.toSocialModel(): SocialModel = SocialModel(
    likes = this?.reactionCount ?: 0L,
    comments = this?.commentCount ?: 0L,
    likeButtonOverride = this?.likeButtonOverride
        ?.let { name -> ReactionType.values().indexOfFirst { it.name.equals(name, ignoreCase = true) } + 1 }
        ?: 0
)

/** A link needs both its address and its button title; otherwise there is none. */
fun LinkData.parseLinkInfo(): LinkDataModel? {
    val link = url ?: return null
    val title = buttonTitle ?: return null
    return LinkDataModel(Uri.parse(link), title)
}
