package app.repository

import java.util.UUID

// Asks the NPC repository for the entry of the given id.
suspend fun SearchRepository.searchForType(typeId: UUID): Any? {
    // Returns the NPC avatar background colour for this id, as Any?.
    return npcsRepository.getNpcAvatarBackgroundColor(typeId)
}
