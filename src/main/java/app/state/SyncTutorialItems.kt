/*
 * Uploads the given tutorial items as one "tutorialstate" record for the current experience and
 * passes the reply to AppUtils.checkResponse, with no catching, so errors reach the caller.
 */
package app.state

import app.context.AppUtils

//app/state/SyncTutorialItems.kt
internal suspend fun AppStateRepository.syncTutorialItems(items: List<AppStateItem.Tutorial>) {
    val response = api.saveTutorialState(
        AppStateData(
            "tutorialstate",
            AppStateContent(items),
            appConfiguration.getExperience()
        )
    )
    AppUtils.checkResponse(response)
}
