/*
 * Holds the display data for one group's detail screen, with a nullable follow flag that can be
 * swapped without touching the other fields.
 */
package app.groupdetail2

import android.net.Uri
import app.group.GroupColor
import app.groupdetail.ContentType
import java.util.UUID

data class GroupDetailModel(
    val id: UUID,
    val title: String,
    val description: String,
    val bannerImageWide: String?,
    val bannerImageNormal: String?,
    val boxLogo: Uri?,
    val groupColor: GroupColor,
    val followed: Boolean?,
    val groupTabs: List<ContentType>
) {
    /**
     * Both withFollowed forms give an equal model with only followed replaced; a null flag stays
     * null.
     */
    fun withFollowed(isFollowed: Boolean?) = copy(followed = isFollowed)

    companion object {
        fun withFollowed(it: GroupDetailModel, followed: Boolean?) =
            GroupDetailModel(it.id, it.title, it.description, it.bannerImageWide, it.bannerImageNormal, it.boxLogo, it.groupColor, followed, it.groupTabs)
    }
}
