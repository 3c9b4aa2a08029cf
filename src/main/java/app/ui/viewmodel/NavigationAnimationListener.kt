/*
 * Callback that receives an Animation together with a profile-tab selection event, imported under
 * the alias NavigationTabEvent.
 */
package app.ui.viewmodel

import android.view.animation.Animation
import com.alnolin.common.legolife.ui.interfaces.navigation.NavigationItem as NavigationTabEvent

interface NavigationAnimationListener {

    fun onNavigationAnimation(event: NavigationTabEvent.ProfileTabSelected, animation: Animation)
}
