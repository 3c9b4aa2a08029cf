/*
 * Bundles repositories for GetFriendsFlowUseCase; its mapping reads only npcsRepository.
 */
package app.friends2

import app.repository.FriendsRepository
import npc.storage.NpcsRepository

class FriendsFlowDependencies(
    val friendsRepository: FriendsRepository,
    val npcsRepository: NpcsRepository,
)
