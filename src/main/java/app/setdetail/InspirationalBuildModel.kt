/*
 * Non-null display form of one inspirational build.
 */
package app.setdetail

import android.net.Uri

data class InspirationalBuildModel(
    val title: String,
    val thumbnail: Uri,
    val description: String,
    val images: List<Uri>
)
