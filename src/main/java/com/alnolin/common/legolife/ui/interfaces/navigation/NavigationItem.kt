/*
 * Sealed marker type whose only case is used to signal the profile-tab selection animation.
 */
package com.alnolin.common.legolife.ui.interfaces.navigation

sealed class NavigationItem {
    object ProfileTabSelected : NavigationItem()
}
