/*
 * Reduces the user flow to its restricted flag as LiveData, and exposes the configuration source
 * as a public property.
 */
package app.profile.settings

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.map
import app.sdk.config.ConfigSource as AppConfiguration
import app.usecase.GetUserUseCase

class SettingsViewModel constructor(useCase: GetUserUseCase, val appConfiguration: AppConfiguration) : ViewModel() {
    val userState: LiveData<Boolean> = useCase.getUserFlow().asLiveData().map { it.isRestricted }
}
