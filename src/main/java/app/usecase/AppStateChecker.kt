/*
 * Reports ready only when the repository's code-of-conduct state is Signed.
 */
package app.usecase

import app.state.AppStateRepository

class AppStateChecker(val repository: AppStateRepository) {
    fun isReady(): Boolean {
        return repository.codeOfConductState.value == AppStateRepository.ConductState.Signed
    }
}
