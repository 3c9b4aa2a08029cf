/*
 * The one-shot results that ContentActionViewModelDelegate posts for album delete, share and
 * report actions. Each is wrapped in a ConsumableEvent and carries only the keys, flags and text
 * the screen needs to react.
 */
package app.contentaction

import album.AlbumKey
import com.alnolin.common.legolife.ui.interfaces.reporting.ReportItemType
import java.util.UUID

sealed class ContentActionEvent {

    object DeletedAlbum : ContentActionEvent()
    class ShareAlbum(val albumIdentifier: AlbumKey.UuidAlbumKey, val shareText: String?) :
        ContentActionEvent()

    class ConfirmDeleteAlbum(val albumIdentifier: AlbumKey, val keepItems: Boolean) :
        ContentActionEvent()

    object ErrorShown : ContentActionEvent()
    object UnsupportedItem : ContentActionEvent()
    class OpenReportPrompt(val itemId: UUID, val reportType: ReportItemType) : ContentActionEvent()
    class OpenReportForm(val itemId: UUID, val reportType: ReportItemType) : ContentActionEvent()
}
