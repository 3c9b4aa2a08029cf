package app.campaign.model

/**
 * Key of a campaign item's data in its campaign map (FeedItem.CampaignState.Campaign). The feed
 * stores each campaign's data under Default.
 */
sealed class CampaignKey {
    object Default : CampaignKey()
}
