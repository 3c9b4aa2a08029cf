package verification

import androidx.lifecycle.MutableLiveData

/**
 * What the account's verification lets the user do next on the own profile: the safety
 * awareness popup, or changing the avatar or the profile colour. The profile turns each status
 * into a one-shot event.
 */
class AccountVerificationManager {
    val status = MutableLiveData<Status?>()

    sealed class Status {
        object Awareness : Status()
        object AvatarChange : Status()
        object ColorChange : Status()
    }
}
