/*
 * App-side card data: unlike the nullable payload class, id, title, description, group color and
 * header are required, while images, link, groups, slug and cta may be absent.
 */
package app.cards

import android.net.Uri
import app.model.GroupModel
import app.model.LinkDataModel
import app.model.SocialModel
import app.group.GroupColor
import header.HeaderItem
import java.util.UUID

class CardModel(
    val id: UUID,
    val title: String,
    val description: String,
    val imageUris: List<Uri>?,
    val link: SocialModel?,
    val groups: List<GroupModel>?,
    val groupColor: GroupColor,
    val header: HeaderItem,
    val slug: String?,
    val cta: LinkDataModel?
)
