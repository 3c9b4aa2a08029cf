package mapping

import android.net.Uri
import app.errors.PlainIoException
import app.model.GroupModel
import feed3.CardGroup

/**
 * A group without id or title throws PlainIoException, which the detail mappers catch to skip it.
 */
fun CardGroup.toGroupModel(): GroupModel = GroupModel(
    id = id ?: throw PlainIoException(),
    title = title ?: throw PlainIoException(),
    image = image?.let { Uri.parse(it) }
)
