package app.verification

import androidx.lifecycle.MutableLiveData

/**
 * The state of an account verification that a screen asked for: Pending while the LEGO ID flow
 * runs, then Verified or Cancelled (each cleared to null right after it is published).
 */
class AccountVerificationManager {
    val state = MutableLiveData<State?>()

    enum class State {
        Pending,
        Verified,
        Cancelled
    }
}
