package app.usecase

import app.state.AppStateRepository

class AppStateChecker(private val appStateRepository: AppStateRepository) {
    /**
     * Ready only while the code of conduct state is Signed.
     */
    fun isReady(): Boolean {
        return appStateRepository.codeOfConductState.value == AppStateRepository.ConductState.Signed
    }
}
