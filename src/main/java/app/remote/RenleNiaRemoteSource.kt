/*
 * Loads a RenleNia for the market from the config source, converts it into RenleNiaData, and sends
 * door openings and puzzle position saves. Parsing is strict: a missing required field, an empty
 * door list, an unknown door state or an unparseable referenced-content identifier throws
 * PlainIoException. Callers therefore get either a full model or an exception. The two write calls
 * only check the response and return nothing.
 */
package app.remote

import app.context.AppUtils
import app.errors.PlainIoException
import app.api.RenleNiaApi
import app.sdk.config.ConfigSource
import galtaza.DoorReferencedContent
import galtaza.DoorState
import galtaza.DoorText
import galtaza.RenleNiaData
import galtaza.RenleNiaDoor
import java.util.UUID
import javax.inject.Inject

class RenleNiaRemoteSource @Inject constructor(
    private val renleNiaApi: RenleNiaApi,
    private val appConfig: ConfigSource
) {

    suspend fun getRenleNia(renleNiaId: String): RenleNiaData {
        val body = AppUtils.unwrapResponse(renleNiaApi.getRenleNia(renleNiaId, appConfig.getMarket()))
        // From here on renleNiaId means the id from the body, not the parameter.
        val renleNiaId = body.id
        val renleNiaBackgroundImage = body.backgroundImage
        val renleNiaColumnCount = body.columnCount
        val renleNiaTitle = body.title
        val renleNiaDescription = body.description
        val renleNiaDoorTexts = body.doorTexts
        val renleNiaDoors = body.doors
        if (renleNiaId == null || renleNiaBackgroundImage == null || renleNiaColumnCount == null || renleNiaTitle == null || renleNiaDescription == null || renleNiaDoorTexts == null) {
            throw PlainIoException()
        }
        // Doors are checked on their own, so a null list and an empty list both fail.
        if (renleNiaDoors.isNullOrEmpty()) {
            throw PlainIoException()
        }
        val doorText = renleNiaDoorTexts.run {
            val comeBackLater = this.comeBackLater
            val contentIntro = this.contentIntro

            // Both door texts are required; either one missing aborts the whole load.
            if (comeBackLater == null || contentIntro == null) {
                throw PlainIoException()
            } else {
                DoorText(comeBackLater, contentIntro)
            }
        }
        // One bad door fails the whole call instead of being skipped.
        val renleNiaDoorDataList = renleNiaDoors.map { doorData ->
            // Door state whose state value matches the response, or null when none does
            val stateValue = DoorState.values().find { it.stateValue == doorData.state }
            val doorId = doorData.id
            val doorColor = doorData.color
            val doorNumber = doorData.number
            val doorPosition = doorData.position
            val doorCompletedPosition = doorData.completedPosition
            val doorPieceHiddenImage = doorData.pieceHiddenImage
            // A door state with no matching DoorState leaves stateValue null, so it is rejected
            // here as well.
            if (doorId == null || stateValue == null || doorColor == null || doorNumber == null || doorPosition == null || doorCompletedPosition == null || doorPieceHiddenImage == null) {
                throw PlainIoException()
            }
            // Referenced content is optional, but when present it needs all three fields and an
            // identifier that parses as a UUID.
            val doorReferencedContent = doorData.referencedContent?.run {
                val identifier = this.identifier
                val referencedContentType = type
                val referencedContentImage = image
                if (identifier == null || referencedContentType == null || referencedContentImage == null) {
                    throw PlainIoException()
                }
                val identifierUuid = try {
                    UUID.fromString(identifier)
                } catch (iae: IllegalArgumentException) {
                    throw PlainIoException()
                }
                DoorReferencedContent(identifierUuid, referencedContentType, referencedContentImage)
            }
            RenleNiaDoor(
                doorId,
                doorReferencedContent,
                stateValue,
                doorColor,
                doorNumber,
                doorPosition,
                doorCompletedPosition,
                doorPieceHiddenImage
            )
        }

        return RenleNiaData(
            renleNiaId,
            renleNiaBackgroundImage,
            doorText,
            renleNiaColumnCount,
            renleNiaDoorDataList,
            renleNiaTitle,
            renleNiaDescription
        )
    }

    suspend fun openDoor(renleNiaId: String, doorNumber: Int) {
        AppUtils.checkResponse(renleNiaApi.openDoor(renleNiaId, doorNumber))
    }

    suspend fun savePuzzlePositions(
        renleNiaId: String,
        puzzlePositions: Map<Int, Int?>
    ) : Unit = AppUtils.checkResponse(renleNiaApi.savePuzzlePositions(renleNiaId, puzzlePositions))
}
