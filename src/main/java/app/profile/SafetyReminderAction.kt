/*
 * When invoked, reveals the safety reminder bubble held by the given binding.
 */
package app.profile

import com.alnolin.common.legolife.ui.interfaces.childsafety.ChildSafetyReminderView
import app.databinding.ProfileTabsBinding

class SafetyReminderAction(private val binding: ProfileTabsBinding) : () -> Unit {
    override fun invoke() {
        binding.safetyReminder.revealBubble()
    }
}
