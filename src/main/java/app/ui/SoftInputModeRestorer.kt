/*
 * Puts back the soft input mode that SoftInputModeSetter saved in the shared ref; it does nothing
 * if no mode was saved or there is no window.
 */
package app.ui

import androidx.fragment.app.Fragment
import kotlin.jvm.internal.Ref

class SoftInputModeRestorer(private val savedMode: Ref.ObjectRef<Int?>, private val fragment: Fragment) : () -> Unit {
    override fun invoke() {
        savedMode.element?.let { previousMode ->
            fragment.activity?.window?.setSoftInputMode(previousMode)
        }
    }
}
