package app.pipeline

import app.setdetail.BuildingInstructionDto
import app.setdetail.BuildingInstructionModel
import app.setdetail.InspirationalBuildDto
import app.setdetail.InspirationalBuildModel

/** The set's inspirational build; throws PlainIoException when it is incomplete. */
fun InspirationalBuildDto.toAlbumModel(): InspirationalBuildModel = Utils.toThumbnailModel(this)

/** The set's building instructions file; throws PlainIoException when it is incomplete. */
fun BuildingInstructionDto.toDataModel(): BuildingInstructionModel = Utils.toDownloadModel(this)
