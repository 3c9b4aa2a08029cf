/*
 * Holds the signed-in user in a state flow, updated from user events, and fetches other users'
 * public data from the API. userFlow and state are read-only views of the same flow, and
 * getUserFlow drops nulls.
 */
package user

import api.UserApi
import app.auth.UserEvent
import app.context.unwrapResponse
import app.data.model.UserPublicData
import app.events.EventDispatcher
import app.profile.settings.UserPreferences
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.withContext
import java.util.UUID

class UserRepository(
    private val api: UserApi,
    private val userPreferenceManager: UserPreferences
) : EventDispatcher.Listener {
    /**
     * Starts as null until an event carrying a user arrives.
     */
    val currentUser = MutableStateFlow<LegoLifeUser?>(null)

    val userFlow: StateFlow<LegoLifeUser?>
        get() = currentUser.asStateFlow()

    /**
     * Skips nulls, so collectors wait until a user is present.
     */
    fun getUserFlow(): Flow<LegoLifeUser> = userFlow.filterNotNull()

    /** The signed-in user, or null; what the shortcut synchronizer follows. */
    val state: StateFlow<LegoLifeUser?>
        get() = userFlow

    /**
     * Events without a user are ignored, so this handler never clears the current user. The
     * profile image cache time is reset before the new user is emitted.
     */
    override fun onEvent(event: UserEvent) {
        event.user?.let {
            userPreferenceManager.setProfileImageCacheTime(null, it.publicUserId)
            currentUser.value = LegoLifeUser(it)
        }
    }

    /**
     * Runs the fetch on Dispatchers.IO. It returns null when the response has no user or the user
     * is incomplete.
     */
    suspend fun getUserPublicData(userId: UUID): UserPublicData? = withContext(Dispatchers.IO) {
        val response = api.fetchUser(userId).unwrapResponse()
        if (response.hasUser()) {
            val user = response.user!!
            // The isComplete check guards the non-null reads of the id and nickname below.
            if (user.isComplete()) {
                return@withContext UserPublicData(
                    user.publicUserId!!,
                    user.nickname!!,
                    user.isNpc
                )
            }
        }
        null
    }
}
