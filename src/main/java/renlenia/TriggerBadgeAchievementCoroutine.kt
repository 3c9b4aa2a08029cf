/*
 * Sends a game event keyed "RenleNia_<id>" for the current state, and triggers achievements only
 * if it succeeds; a missing state or id returns silently.
 */
package renlenia

import app.achievement.AchievementHelper.triggerAchievementOrAction
import livedata.Result

suspend fun RenleNiaViewModel.triggerBadgeAchievement() {
    val renleNia = renleNiaState.value ?: return
    val renleNiaId = renleNia.id ?: return
    val trackableId = "RenleNia_$renleNiaId"
    val openRenleNiaResult = sendGameEvent.sendGameEvent(trackableId)

    if (openRenleNiaResult is Result.Success) {
        triggerAchievementOrAction(achievementsRepository, null)
    }
}
