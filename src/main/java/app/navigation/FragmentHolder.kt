/*
 * Wraps a single Fragment reference in a plain holder object.
 */
package app.navigation

import androidx.fragment.app.Fragment

class FragmentHolder(val fragment: Fragment)
