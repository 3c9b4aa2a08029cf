/*
 * Bundles dependencies passed together; the repository is not a property and is reachable only
 * through dataProvider, which returns that same instance on each call.
 */
package app.groupdetail4

import kotlinx.coroutines.CoroutineDispatcher
import app.repository.GroupItemsRepository
import util.AppUtils

class GroupItemsDependencies(
    groupItemsRepository: GroupItemsRepository,
    val repository: AppUtils,
    val useCase: Any,
    val dispatcher: CoroutineDispatcher
) {
    val dataProvider: () -> GroupItemsRepository = { groupItemsRepository }
}
