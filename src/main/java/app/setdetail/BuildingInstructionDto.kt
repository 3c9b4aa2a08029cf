/*
 * Gson target for one building-instruction entry. Each field starts as null and stays null when
 * its key is absent.
 */
package app.setdetail

import android.net.Uri
import com.google.gson.annotations.SerializedName
import app.data.theme.ImageResponse

class BuildingInstructionDto {
    @SerializedName("Title")
    var title: String? = null

    @SerializedName("Thumbnail")
    var thumbnail: ImageResponse? = null

    @SerializedName("FileSize")
    var fileSize: Int? = null

    @SerializedName("Url")
    var url: Uri? = null

    @SerializedName("Filename")
    var filename: String? = null
}
