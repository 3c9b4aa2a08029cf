/*
 * Holds observable values for data binding: a sound flag, a processing flag and a status message.
 */
package app.profile.settings

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField

class SettingsFormState {
    val isSoundOn = ObservableBoolean(false)
    val isProcessing = ObservableBoolean(false)
    val statusMessage = ObservableField<String>()
}
