package app.remote

import android.net.Uri
import app.errors.PlainIoException
import app.pipeline.toGroupColor
import sets.SetModel
import sets.SetResponse
import sets.SetsResponse

/**
 * One page of the user's registered sets with the link to the next batch (null on the last page).
 */
data class SetsPage(val items: List<SetModel>, val nextBatch: Uri?)

/** Sets without title, number or image are dropped from the page, as the other list mappers do. */
internal fun SetsResponse.toSetsPage() = SetsPage(
    items.orEmpty().mapNotNull { set ->
        try {
            set.toSetModel()
        } catch (e: PlainIoException) {
            null
        }
    },
    nextBatch
)

private fun SetResponse.toSetModel(): SetModel {
    val info = setInfo ?: throw PlainIoException()
    return SetModel(
        title = info.title ?: throw PlainIoException(),
        setNumber = info.setNumber ?: throw PlainIoException(),
        primaryImage = info.primaryImage?.uri ?: throw PlainIoException(),
        hasInspirationalBuild = !info.inspirationalBuilds.isNullOrEmpty(),
        isAdded = isRegistered ?: false,
        groupColor = info.theme?.presentationColors.toGroupColor()
    )
}
