/*
 * Identity transaction step, used as replaceChildFragment's default extra step, which adds
 * nothing.
 */
package app.ui

import androidx.fragment.app.FragmentTransaction

internal val NO_OP: FragmentTransaction.() -> FragmentTransaction = { this }
