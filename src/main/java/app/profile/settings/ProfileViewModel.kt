/*
 * Exposes the user flow from GetUserUseCase as LiveData. asLiveData collects the flow only while
 * the LiveData has active observers.
 */
package app.profile.settings

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import app.usecase.GetUserUseCase
import user.LegoLifeUser as UserCore

class ProfileViewModel constructor(useCase: GetUserUseCase) : ViewModel() {

    val userState: LiveData<UserCore> = useCase.getUserFlow().asLiveData()
}
