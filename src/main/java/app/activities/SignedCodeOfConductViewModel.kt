/*
 * Reads the user once at creation and publishes their nickname in result.
 */
package app.activities

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.usecase.GetUserUseCase
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import user.LegoLifeUser

class SignedCodeOfConductViewModel(
        getUserUseCase: GetUserUseCase
) : ViewModel() {

    private val mutableResult = MutableLiveData<String>()
    val result: MutableLiveData<String> = mutableResult

    init {
        viewModelScope.launch {
            // first() takes only the earliest emission, so later user changes are ignored.
            val user: LegoLifeUser = getUserUseCase.getUserFlow().first()
            mutableResult.value = user.nickName
        }

    }
}
