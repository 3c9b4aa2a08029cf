/*
 * Turns the stream of mentioned-user IDs for an owner into a stream of display-ready
 * MentionedUserModel lists. invoke fetches the ID flow on the IO dispatcher and maps each emitted
 * list through createMentionedUsers. That method starts every display-name lookup concurrently,
 * then awaits them in order and builds one model per ID with avatar, NPC flag, colour and
 * removability.
 */
package app.usecase

import app.avatar.AvatarService
import app.mentions.MentionedUserModel
import app.repository.MentionedUsersSuspend
import app.repository.MentioningRepository
import app.ui.getAvatarBackgroundColor
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.supervisorScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.withContext
import npc.storage.NpcsRepository
import user.UserRepository
import java.io.IOException
import java.util.UUID

/**
 * Retrieves the mentions and then the users and NPCs.
 */
class GetMentionedUsersUseCase(
    private val mentioningRepository: MentioningRepository,
    private val userRepository: UserRepository,
    private val avatarService: AvatarService,
    private val npcsRepository: NpcsRepository
) {
    suspend operator fun invoke(
        ownerId: UUID,
        currentUserId: UUID,
    ): Flow<List<MentionedUserModel>> {
        val flowOfMentionedUserIds = withContext(Dispatchers.IO) {
            MentionedUsersSuspend(this, mentioningRepository, ownerId).mentionedUsers()
        }
        return flowOfMentionedUserIds.map {
            createMentionedUsers(it, currentUserId)
        }
    }

    private suspend fun createMentionedUsers(
        mentionedUserIds: List<UUID>,
        currentUserId: UUID
    ): List<MentionedUserModel> {
        // supervisorScope keeps one failed name lookup from cancelling its sibling async lookups;
        // the failure surfaces only at that entry's await.
        return supervisorScope {
            // Takes only the first emitted user to get the signed-in ID; if it is null, both
            // removability checks below are false for every entry.
            val userId = userRepository.userFlow.first()?.uuid
            val deferredNamesList =mentionedUserIds.map {
                val waitingKey = async { userRepository.getUserPublicData(it)?.displayName }
                waitingKey
            }
            mentionedUserIds.mapIndexedNotNull { index, key ->
                try {
                    // Awaiting by index keeps each name paired with its key; a missing name
                    // becomes an empty string.
                    val displayName = deferredNamesList[index].await().orEmpty()
                    val avatarHead = avatarService.avatarHeadUrl(null, key)
                    // An entry is removable when it is the user from userFlow, or when
                    // currentUserId equals that user, which makes every entry removable.
                    val removasble = key == userId || currentUserId == userId
                    val isNpc = npcsRepository.isNpc(key)
                    val color = key.getAvatarBackgroundColor(npcsRepository)
                    MentionedUserModel(
                        id = key,
                        displayName = displayName,
                        avatarHeadUri = avatarHead,
                        npc = isNpc,
                        isRemovable = removasble,
                        backgroundColor = color
                    )
                } catch (e: IOException) {
                    // An IOException from this entry's lookups drops only this entry.
                    null
                }
            }
        }
    }
}
