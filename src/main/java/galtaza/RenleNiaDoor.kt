/*
 * Immutable typed door where referencedContent may be null and every other property is required.
 */
package galtaza

data class RenleNiaDoor(
    val id: Int,
    val referencedContent: DoorReferencedContent?,
    val state: DoorState,
    val color: String,
    val number: Int,
    val position: Int,
    val completedPosition: Int,
    val pieceHiddenImage: String
)
