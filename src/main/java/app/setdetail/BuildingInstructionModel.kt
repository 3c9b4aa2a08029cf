/*
 * Non-null display form of one building instruction.
 */
package app.setdetail

import android.net.Uri

data class BuildingInstructionModel(
    val fileName: String,
    val fileSize: Int,
    val thumbnail: Uri,
    val url: Uri
)
