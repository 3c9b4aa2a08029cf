package commenting

import app.achievement.AchievementHelper
import com.alnolin.common.legolife.ui.interfaces.commenting.CommentingViewModel
import events.GlobalEvent
import he.SurveyTrigger

internal suspend fun CommentingViewModel.commentAdded() {
    // The first-comment survey trigger is posted from the block given to the achievement helper, not
    // directly.
    AchievementHelper.triggerAchievementOrAction(rewardsRepository) {
        globalEventManager.post(GlobalEvent.SurveyTrigger(SurveyTrigger.FirstCommentSubmitted))
    }
}
