/*
 * Caches the NPC list in memory and answers per-id lookups from it. Every lookup first calls
 * getNpcList, which loads the list on the IO dispatcher only while the cache is null or empty.
 */
package npc.storage

import android.graphics.Color
import app.api.NpcApi
import app.npc.NpcModel
import app.profile.color.ProfileColor
import app.sdk.config.ConfigSource
import app.ui.isNetworkError
import livedata.Result
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.util.UUID

class NpcsRepository(
    val api: NpcApi,
    val appConfiguration: ConfigSource
) {
    /**
     * Null or empty means not loaded, and the fetcher then replaces it; a failed fetch throws
     * before assignment and leaves it unchanged.
     */
    var npcs: List<NpcModel>? = null

    suspend fun getNpc(id: UUID): Result<NpcModel?> {
        return try {
            getNpcList()
            Result.Success(
                npcs?.find { it.npcId == id }
            )
        } catch (exception: Exception) {
            // Network errors become ConnectionFailure and anything else becomes GeneralFailure; an
            // unknown id still succeeds with null.
            val failure = if (exception.isNetworkError()) {
                Result.Failure.ConnectionFailure(exception)
            } else {
                Result.Failure.GeneralFailure(exception)
            }

            failure
        }
    }

    suspend fun getNpcAvatarBackgroundColor(id: UUID): Int {
        val profileColor = try {
            getNpcList()
            // Either !! throws for a missing list or id, and the catch then falls back to teal.
            npcs!!.find { it.npcId == id }!!.profileColor.primary
        } catch (e: Exception) {
            ProfileColor.TEAL.primary
        }
        return Color.parseColor(profileColor)
    }

    suspend fun isNpc(id: UUID): Boolean {
        return try {
            getNpcList()
            npcs!!.any { it.npcId == id }
        } catch (exception: Exception) {
            false
        }
    }

    suspend fun getNpcList(): Unit = withContext(Dispatchers.IO) {
        NpcListFetcher(this@NpcsRepository).fetch()
    }
}
