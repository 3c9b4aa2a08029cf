package app.activities

import androidx.lifecycle.c1_2
import androidx.lifecycle.k0_2
import app.data.viewModelScope
import app.usecase.GetUserUseCase
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import user.User

class SignedCodeOfConductViewModel(
        getUserUseCase: GetUserUseCase
) : c1_2() {

    private val mutableResult = k0_2<String>()
    val result: k0_2<String> = mutableResult

    init {
        // Reads only the first emitted user, so later nickname changes are not published.
        viewModelScope(this@SignedCodeOfConductViewModel).launch {
            val user: User = getUserUseCase.getUserFlow().first()
            mutableResult.j(user.nickName)
        }

    }
}
