/*
 * Wraps a source flow of friend lists so that each emitted list is rewritten before it reaches the
 * downstream collector. Collecting this flow collects sourceFlow through FriendsMapCollector. That
 * collector copies every friend with npc set to false and a background colour derived from its id
 * and the NPC repository.
 */
package app.friends2

import app.ui.getAvatarBackgroundColor as toAvatarBackgroundColor
import friends.Friend
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class GetFriendsFlowUseCase(
    private val sourceFlow: Flow<List<Friend>>,
    private val dependencies: FriendsFlowDependencies,
) : Flow<List<Friend>> {

    override suspend fun collect(collector: FlowCollector<List<Friend>>) {
        // Each call to collect collects sourceFlow anew with its own FriendsMapCollector, so no
        // state is shared between collectors.
        sourceFlow.collect(FriendsMapCollector(collector, dependencies))
    }

    private class FriendsMapCollector(
        private val collector: FlowCollector<List<Friend>>,
        private val dependencies: FriendsFlowDependencies,
    ) : FlowCollector<List<Friend>> {

        override suspend fun emit(value: List<Friend>) {
            collector.emit(
                value.map { friend ->
                    friend.copy(
                        npc = false,
                        backgroundColor = friend.id.toAvatarBackgroundColor(
                            source = dependencies.npcsRepository,
                        ),
                    )
                },
            )
        }
    }
}
