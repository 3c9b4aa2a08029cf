/*
 * Holds the campaign state that the weekly contribution lookup reads.
 */
package lanvinix

import leaf.campaign.response.LeafCampaignState

class LeafUseCase(val repository: LeafCampaignState)
