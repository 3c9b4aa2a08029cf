package album.detail2

import app.achievement.AchievementHelper.triggerAchievementOrAction
import events.GlobalEvent
import events.RewardType

class AlbumShareSuccessCoroutine(
    private val viewModel: AlbumDetailViewModel,
) {
    suspend operator fun invoke() {
        viewModel.rewardsRepository.run {
            // The reward event is posted only when no recent reward opens the achievement screen,
            // as after a successful upload.
            triggerAchievementOrAction(
                this, serviceUnavailableAction = {
                    viewModel.globalEventManager.post(
                        GlobalEvent.UnlockReward(RewardType.Achievement),
                    )
                },
            )
        }
    }
}
