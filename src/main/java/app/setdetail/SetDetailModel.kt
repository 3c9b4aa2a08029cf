/*
 * Display form of a set's detail page. The build and instruction lists may be null.
 */
package app.setdetail

import android.net.Uri
import app.group.GroupColor

data class SetDetailModel(
    val setNumber: String,
    val title: String,
    val primaryImage: Uri,
    val brickCount: Int,
    val isRegistered: Boolean,
    val hasDbix: Boolean,
    val groupColor: GroupColor,
    val inspirationalBuilds: List<InspirationalBuildModel>?,
    val buildingInstructions: List<BuildingInstructionModel>?
)
