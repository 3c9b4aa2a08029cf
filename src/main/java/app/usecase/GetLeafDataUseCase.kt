/*
 * Looks up one challenge by ID on the IO dispatcher and maps it to a LeafCampaignData, returning
 * null when the ID is null or no challenge matches.
 */
package app.usecase

import app.campaign.model.CampaignData.LeafCampaignData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import leaf.campaign.response.LeafCampaignState
import leaf.campaign.response.GetLeafChallengesCoroutine
import java.util.UUID

/**
 * Provides an instance of LeafCampaignData
 * from a campaignId (or a null if it isn't found).
 */
class GetLeafDataUseCase internal constructor(
    internal val repository: LeafCampaignState
) {
    suspend operator fun invoke(
        campaignId: UUID?
    ): LeafCampaignData? = withContext(Dispatchers.IO) {
        if(campaignId == null) return@withContext null
        val challenges = withContext(Dispatchers.IO) {
            GetLeafChallengesCoroutine(repository)(this)
        }
        // The elvis return exits withContext with null when no challengeId matches; if IDs repeat,
        // the first match wins.
        with(challenges.firstOrNull { it.challengeId == campaignId } ?: return@withContext null) {
            LeafCampaignData(isActive, timer, title, imageUri)
        }
    }
}
