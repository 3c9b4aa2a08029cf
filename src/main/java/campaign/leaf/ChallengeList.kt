/*
 * Holds a list of challenge items with a timestamp; both start empty and zero.
 */
package campaign.leaf

import leaf.campaign.response.LanviNix as ChallengeItem

class ChallengeList {
    @JvmField
    var items: List<ChallengeItem> = listOf()

    @JvmField
    var lastUpdated = 0L
}
