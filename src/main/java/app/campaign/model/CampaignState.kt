/*
 * Two stateless singletons mark whether a campaign is idle or active.
 */
package app.campaign.model

sealed class CampaignState {
    object CampaignStateIdle : CampaignState()

    object CampaignStateActive : CampaignState()
}
