/*
 * Immutable group data holder with an optional image; it is not Parcelable.
 */
package app.model

import android.net.Uri
import java.util.UUID

data class GroupModel(
    val id : UUID ,
    val title : String ,
    val image : Uri? ,
)
