/*
 * Stores the window's current soft input mode in the shared ref before applying mode, so
 * SoftInputModeRestorer, run afterwards, can undo the change.
 */
package app.ui

import androidx.fragment.app.Fragment
import kotlin.jvm.internal.Ref

class SoftInputModeSetter(private val fragment: Fragment, private val savedMode: Ref.ObjectRef<Int?>, private val mode: Int) : () -> Unit {
    override fun invoke() {
        fragment.activity?.window?.let { window ->
            savedMode.element = window.attributes.softInputMode
            window.setSoftInputMode(mode)
        }
    }
}
