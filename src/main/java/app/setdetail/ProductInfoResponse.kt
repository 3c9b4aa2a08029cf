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
    var title: String? = null,
    @b_2("BrickCount")
    var brickCount: Int? = null,
    @b_2("ProductNumber")
    var productNumber: String? = null,
    @b_2("PrimaryImage")
    var primaryImage: ImageResponse? = null,
    @b_2("BuildingInstructions")
    var buildingInstructions: List<BuildingInstructionDto>? = null,
    @b_2("InspirationalBuilds")
    var inspirationalBuilds: List<InspirationalBuildDto>? = null,
    @b_2("DigitalBuildingInstructionAvailable")
    var hasDbix: Boolean? = null,
    @b_2("Theme")
    var theme: ThemeResponse? = null
)
