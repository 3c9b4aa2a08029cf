package app.navigation

import androidx.fragment.app.Fragment as r0_2

/**
 * Holds the fragment only; nothing here manages its lifecycle.
 */
class FragmentHolder(val fragment: r0_2)
