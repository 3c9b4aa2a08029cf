/*
 * Reads the first user the user flow emits, then calls onShow only if the FRIENDS awareness check
 * passes for that user's publicUserId as a string.
 */
package app.profile

import kotlinx.coroutines.flow.first
import app.safety.AwarenessType

class AwarenessPopupCoroutine(private val viewModel: OwnProfileViewModel, val onShow: () -> Unit) {
    suspend operator fun invoke() {
        viewModel.apply {
            if (safetyAwarenessManager.isEnabled(
                    AwarenessType.FRIENDS,
                    getUserFlow.getUserFlow().first().publicUserId.toString()
                )
            ) {
                onShow()
            }
        }
    }
}
