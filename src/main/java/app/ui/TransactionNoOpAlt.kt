/*
 * Identity transaction step, used as replaceFragment's default extra step.
 */
package app.ui

import androidx.fragment.app.FragmentTransaction

internal val NO_OP_ALT: FragmentTransaction.() -> FragmentTransaction = { this }
