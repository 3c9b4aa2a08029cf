/*
 * Holds observable values for data binding: a busy flag, a display name and an email.
 */
package app.profile.settings

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField

class ProfileFormState {
    val isBusy = ObservableBoolean(false)
    val displayName = ObservableField<String>()
    val email = ObservableField<String>()
}
