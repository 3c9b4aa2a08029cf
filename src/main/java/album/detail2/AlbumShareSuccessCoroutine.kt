package album.detail2

import app.achievement.AchievementEvent
import app.achievement.AchievementTrigger

class AlbumShareSuccessCoroutine(
    private val viewModel: AlbumDetailViewModel,
) {
    suspend operator fun invoke() {
        viewModel.rewardsRepository.run {
            // The achievement bottom sheet is posted only when the repository calls
            // onAchievementRequired.
            triggerAchievementOrAction(
                onAchievementRequired = {
                    viewModel.globalEventManager.post(
                        AchievementEvent.AchievementBottomSheetState(AchievementTrigger.AlbumShared),
                    )
                },
            )
        }
    }
}
