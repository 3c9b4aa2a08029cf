package app.usecase

import app.state.AppStateRepository.ConductState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow

class CodeOfConductSignedStateFlow(
    private val flow: MutableStateFlow<ConductState>
) : Flow<Boolean> {

    // Emits true whenever the code of conduct state is signed
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        // Collecting a StateFlow never completes, and two different unsigned states each emit
        // false.
        flow.collect { state ->
            collector.emit(state == ConductState.Signed)
        }
    }
}
