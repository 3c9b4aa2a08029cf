package app.setdetail

import com.google.gson.annotations.SerializedName as b_2
import app.data.theme.ImageResponse
import app.data.theme.ThemeResponse

/**
 * Every property has a default, so a no-argument constructor exists and any field may be null
 * after parsing.
 */
data class ProductInfoResponse(
    @b_2("Title")
    val title: String? = null,
    @b_2("BrickCount")
    val brickCount: Int? = null,
    @b_2("ProductNumber")
    val productNumber: String? = null,
    @b_2("PrimaryImage")
    val primaryImage: ImageResponse? = null,
    @b_2("BuildingInstructions")
    val buildingInstructions: List<BuildingInstructionDto>? = null,
    @b_2("InspirationalBuilds")
    val inspirationalBuilds: List<InspirationalBuildDto>? = null,
    @b_2("DigitalBuildingInstructionAvailable")
    val hasDbix: Boolean? = null,
    @b_2("Theme")
    val theme: ThemeResponse? = null
)
