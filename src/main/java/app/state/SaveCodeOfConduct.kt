/*
 * Sends a signed code-of-conduct record for the current experience to the backend and, once
 * AppUtils.checkResponse accepts the reply, marks codeOfConductState as Signed.
 */
package app.state

import app.context.AppUtils
import app.state.AppStateRepository.ConductState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.IOException

//app/state/SaveCodeOfConduct.kt
internal suspend fun AppStateRepository.saveSignedCodeOfConductVersion(withScope: Boolean) {
    try {
        val response = api.saveCodeOfConductState(
            AppStateData(
                "codeofconduct",
                AppStateContent(
                    listOf(
                        AppStateItem.CodeOfConduct()
                    )
                ),
                appConfiguration.getExperience()
            )
        )
        AppUtils.checkResponse(response)
        codeOfConductState.value = ConductState.Signed
    } catch (e: IOException) {
        // Retry once on the IO dispatcher
        if (!withScope) {
            // An IOException on the first try repeats the call once on Dispatchers.IO with
            // withScope set to true, so a second IOException ends quietly and the state stays as
            // it was.
            withContext(Dispatchers.IO) {
                saveSignedCodeOfConductVersion(true)
            }
        }
    }
}
