/*
 * Holds a GroupItemsRepository as a public property and adds no behaviour.
 */
package app.groupdetail3

import app.repository.GroupItemsRepository

class CampaignSubSectionsSource(val source: GroupItemsRepository)
