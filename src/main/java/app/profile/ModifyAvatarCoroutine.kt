/*
 * Records a new profile image cache time for the chosen avatar path, reads it back, and publishes
 * avatar and head image models that both carry that same time.
 */
package app.profile

import kotlinx.coroutines.flow.first
import feed.model.ProfileImageUiModel

class ModifyAvatarCoroutine(
    private val viewModel: OwnProfileViewModel,
    val avatarPath: String
) {
    suspend operator fun invoke() {
        viewModel.apply {
            val uuid = getUserFlow.getUserFlow().first().publicUserId
            userPreferenceManager.setProfileImageCacheTime(avatarPath, uuid)
            val time = userPreferenceManager.getProfileImageCacheTime(uuid)
            avatarUri.value = ProfileImageUiModel(avatarService.avatarUrl(time, uuid), time)
            avatarUriAlt.value = ProfileImageUiModel(avatarService.avatarHeadUrl(time, uuid), time)
        }
    }
}
