/*
 * Opens the finalize-upload screen for the album carried by an AlbumOpen action. Images, title,
 * description (empty when null), group ids and system tags come from that album. The local index
 * comes from the fragment's "album_local_index" argument.
 */
package album.detail2

import app.ui.launchThrottled
import app.ui.reactions.ContentAction
import com.alnolin.common.legolife.feature.upload.finalize.FinalizeUploadActivity

class FinalizeUploadLauncher(
    private val fragment: AlbumDetailFragment,
    private val action: ContentAction,
) : () -> Unit {
    override fun invoke() {
        // Any action other than AlbumOpen makes this cast throw ClassCastException.
        val local = (action as ContentAction.AlbumOpen).album
        fragment.albumResultLauncher.launchThrottled(
            FinalizeUploadActivity.Launcher.createIntent(
                fragment.requireContext(),
                fragment.arguments?.getLong("album_local_index"),
                local.images,
                local.title,
                local.description ?: "",
                groupIds = local.groups.map { it.id },
                systemTags = buildList {
                    // Each enabled flag adds one tag. GIF playback plus text comments gives two
                    // tags, and no flags gives an empty list.
                    if (local.shouldPlayAsGif) add("PreferredPresentationModeGIF")
                    if (local.isRepostingAllowed) add("isRepostable")
                    if (local.textCommentsAllowed) add("textCommentingEnabled")
                },
                textDecorations = local.textDecorations,
            ),
            null,
        )
    }
}
