package renlenia

import galtaza.RenleNiaDoor

suspend fun RenleNiaViewModel.savePuzzleState(items: List<RenleNiaDoor>) {
    // Maps each door id to its current position in the list
    val positions = items.associate { it.id to items.indexOf(it) }
    // Positions are zero-based list indexes keyed by door id, e.g. doors [a, b] save {a=0, b=1}.
    savePuzzlePositions(renleNiaId, LinkedHashMap(positions.mapKeys { it.key.toString() }))
}
