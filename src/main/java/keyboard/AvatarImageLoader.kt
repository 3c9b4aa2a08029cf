/*
 * Reads the current user once from the repository, then publishes a profile image model into the
 * keyboard state, built from that user's avatar URL and cached image time.
 */
package keyboard

import com.alnolin.common.legolife.ui.interfaces.keyboard.KeyboardFragmentViewModel
import feed.model.ProfileImageUiModel
import kotlinx.coroutines.flow.first

internal class AvatarImageLoader(private val viewModel: KeyboardFragmentViewModel) {

    suspend fun getAvatarImage() {
        val user = viewModel.userRepository.userFlow.first()
        // The user must already be present when this runs, because a null value here throws.
        val userId = user!!.uuid
        viewModel.keyboardState.setValue(
            ProfileImageUiModel(
                viewModel.avatarService.avatarUrl(null, userId),
                viewModel.userPreferenceManager.getProfileImageCacheTime(userId)
            )
        )
    }
}
