/*
 * Loads an NPC album by id for the configured market and builds an NpcAlbum from it. A missing id,
 * title or image fails the call with PlainIoException. The description has its paragraph tags
 * stripped, and the thumbnail and theme title are optional.
 */
package app.remote

import app.sdk.config.market
import android.net.Uri
import app.errors.PlainIoException
import app.ui.stripParagraphTags
import java.util.UUID
import albummodel.NpcAlbum
import feed3.toAuthorInfo
import mapping.toGroupModel

suspend fun NpcAlbumRemoteSource.getNpcAlbumDetail(albumId: UUID) =
    albumService.getAlbum(albumId, appConfiguration.market).unwrapResponse().let { response ->
        if (response.id == null || response.title == null || response.image == null) throw PlainIoException()
        NpcAlbum(
            id = response.id!!,
            title = response.title!!,
            description = response.description.stripParagraphTags(),
            user = toAuthorInfo(response.user, null),
            image = Uri.parse(response.image),
            groups = response.groups.orEmpty().mapNotNull {
                // A group whose mapping throws PlainIoException is left out, and a response
                // without groups gives an empty list.
                try {
                    return@mapNotNull it.toGroupModel()
                } catch (e: PlainIoException) {
                }
                return@mapNotNull null
            },
            social = response.social.toSocialModel(),
            thumbnailUrl = response.thumbnail?.let { Uri.parse(it) },
            themeTitle = response.theme?.title.orEmpty()
        )
    }
