/*
 * Immutable, fully typed board data holding texts, column count, title, description and a list of
 * RenleNiaDoor entries. Data-class equality covers all seven properties.
 */
package galtaza

data class RenleNiaData(
    val id: String,
    val backgroundImage: String,
    val doorTexts: DoorText,
    val columnCount: Int,
    val doors: List<RenleNiaDoor>,
    val title: String,
    val description: String
) {
    companion object {
        /**
         * Gives the same result as renleNiaData.copy(doors = doors): every other property is
         * carried over from the given instance.
         */
        fun withDoors(renleNiaData: RenleNiaData, doors: List<RenleNiaDoor>): RenleNiaData {
            return RenleNiaData(
                id = renleNiaData.id,
                backgroundImage = renleNiaData.backgroundImage,
                doorTexts = renleNiaData.doorTexts,
                columnCount = renleNiaData.columnCount,
                doors = doors,
                title = renleNiaData.title,
                description = renleNiaData.description
            )
        }
    }
}
