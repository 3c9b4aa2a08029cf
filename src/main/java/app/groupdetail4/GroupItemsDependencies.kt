package app.groupdetail4

import androidx.activity.n_2
import app.feed.CoroutinesKt
import app.repository.GroupItemsRepository
import app.util.AppUtils

class GroupItemsDependencies(
    groupItemsRepository: GroupItemsRepository,
    val repository: AppUtils,
    val useCase: n_2,
    val dispatcher: CoroutinesKt
) {
    /**
     * Always returns the constructor's repository instance; calling it never creates one.
     */
    val dataProvider: () -> GroupItemsRepository = { groupItemsRepository }
}
