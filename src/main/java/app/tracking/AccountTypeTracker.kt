/*
 * When a user event carries a user, sends a SetAccount analytics event whose AccountType property
 * is a fixed label for that account type.
 */
package app.tracking

import analytics.AnalyticsTracker
import app.auth.UserEvent
import app.events.EventDispatcher
import user.AccountType
import user.UserAccount
import java.util.HashMap

/** Update user properties when the user's information changes */
internal
class AccountTypeTracker(private val tracker: AnalyticsTracker) : EventDispatcher.Listener {

    override fun onEvent(
        event: UserEvent
    ) {
        // A null user means nothing is tracked; otherwise it is wrapped to read its type.
        event.user
            ?.let { UserAccount(it) }
            ?.let { user ->

                val accountCode = user.accountType

                // The when has no else, so any new AccountType needs a label here; UNLINKED is
                // sent as anonymous.
                val name = when (accountCode) {
                    AccountType.UNKNOWN -> "unknown"
                    AccountType.UNLINKED -> "anonymous"
                    AccountType.UPGRADED -> "upgraded"
                    AccountType.CHILD_LINKED -> "childlinked"
                    AccountType.ADULT -> "adult"
                }
                val props = HashMap<String, Any>()
                props["AccountType"] = name
                tracker.trackCustomEvent("SetAccount", props)
            }
    }
}
