/*
 * Saves the current profileColorState for the current user through the repository after copying it
 * into profileColor. It does nothing when either value is null.
 */
package app.profile

class SaveProfileColorCoroutine(private val viewModel: OwnProfileViewModel) {
    suspend operator fun invoke() {
        viewModel.apply {
            currentUser?.let { user ->
                profileColorState.value?.let {
                    this.profileColor = it
                    profileRepository.saveProfileColor(
                        user.publicUserId,
                        it
                    )
                }
            }
        }
    }
}
