/*
 * Gson target for a product's info. Every parameter has a default, so Kotlin generates a
 * no-argument constructor. Gson can then use it, and absent keys stay null.
 * DigitalBuildingInstructionAvailable is read into hasDbix.
 */
package app.setdetail

import com.google.gson.annotations.SerializedName
import app.data.theme.ImageResponse
import app.data.theme.ThemeResponse

data class ProductInfoResponse(
    @SerializedName("Title")
    val title: String? = null,
    @SerializedName("BrickCount")
    val brickCount: Int? = null,
    @SerializedName("ProductNumber")
    val productNumber: String? = null,
    @SerializedName("PrimaryImage")
    val primaryImage: ImageResponse? = null,
    @SerializedName("BuildingInstructions")
    val buildingInstructions: List<BuildingInstructionDto>? = null,
    @SerializedName("InspirationalBuilds")
    val inspirationalBuilds: List<InspirationalBuildDto>? = null,
    @SerializedName("DigitalBuildingInstructionAvailable")
    val hasDbix: Boolean? = null,
    @SerializedName("Theme")
    val theme: ThemeResponse? = null
)
