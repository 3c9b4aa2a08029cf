package commenting

import app.achievement.AchievementHelper
import com.alnolin.common.legolife.ui.interfaces.commenting.CommentingViewModel
import events.GlobalEventType as GlobalAction
import events.GlobalEvent

internal suspend fun CommentingViewModel.commentAdded() {
    // The CommentAdded action is posted from the block given to the achievement helper, not
    // directly.
    AchievementHelper.triggerAchievementOrAction(rewardsRepository) {
        globalEventManager.post(GlobalEvent.Action(GlobalAction.CommentAdded))
    }
}
