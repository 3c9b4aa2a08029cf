package header

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable
import app.model.TeamModel
import java.util.UUID
import kotlinx.parcelize.Parcelize

sealed class HeaderItem : Parcelable {

    /**
     * Group header with a box logo and an optional group tag.
     */
    @Parcelize
    data class GroupHeader(
        val boxLogo: Uri,
        val groupTagId: UUID?
    ) : HeaderItem()

    @Parcelize
    data class NpcHeader(
        val npc: TeamModel
    ) : HeaderItem()
}
