package app.setdetail

import android.net.Uri
import com.google.gson.annotations.SerializedName as b_2
import app.data.theme.ImageResponse

/**
 * Every field is nullable with a null default, so missing values stay null.
 */
class BuildingInstructionDto {
    @b_2("Title")
    var title: String? = null

    @b_2("Thumbnail")
    var thumbnail: ImageResponse? = null

    @b_2("FileSize")
    var fileSize: Int? = null

    @b_2("Url")
    var url: Uri? = null

    @b_2("Filename")
    var filename: String? = null
}
