/*
 * When invoked, plays the navigation menu exit animations, then shows the brick counter and chains
 * its count-up once the slide-in ends. The menu animation takes one of two routes, depending on
 * the host activity. The isAdded guard skips everything if the fragment is no longer attached by
 * then.
 */
package brilelix

import android.view.View
import android.view.animation.AnimationUtils
import app.databinding.SetDetailBinding2
import app.ui.setOnAnimationEnd
import app.ui.viewmodel.NavigationAnimationListener
import com.alnolin.common.legolife.R
import com.alnolin.common.legolife.feature.detail.set.SetDetailActivity
import com.alnolin.common.legolife.feature.detail.set.SetDetailFragment
import com.alnolin.common.legolife.ui.interfaces.navigation.NavigationItem as NavigationTabEvent

class NavMenuAnimationLauncher(
    private val fragment: SetDetailFragment,
    private val binding: SetDetailBinding2,
    private val startValue: Int,
    private val range: Int,
) : () -> Unit {
    override fun invoke() {
        if (fragment.isAdded) {
            val navMenuProfileHeadScaleUp = AnimationUtils.loadAnimation(fragment.requireContext(), R.anim.nav_menu_profile_item_scale_up)
            // In SetDetailActivity, the scale-up and slide-out start directly on its views.
            // Elsewhere, the nav menu fragment receives the scale-up with the profile tab event,
            // but only if it implements NavigationAnimationListener.
            if (fragment.requireActivity() is SetDetailActivity) {
                (fragment.requireActivity() as SetDetailActivity).getProfileButton()?.startAnimation(navMenuProfileHeadScaleUp)
                (fragment.requireActivity() as SetDetailActivity).getNavMenuFragmentView()
                    ?.startAnimation(AnimationUtils.loadAnimation(fragment.requireContext(), R.anim.nav_menu_slide_out))
            } else {
                val nav = fragment.requireActivity().supportFragmentManager.findFragmentById(R.id.activity_main_nav_menu)
                (nav as? NavigationAnimationListener)?.onNavigationAnimation(NavigationTabEvent.ProfileTabSelected, navMenuProfileHeadScaleUp)
            }
            binding.saveButton?.visibility = View.GONE
            binding.itemList.suppressLayout(false)
            (binding.setDetailBrickCounter.root).visibility = View.VISIBLE
            val brickCounterSlideInAnimation = AnimationUtils.loadAnimation(fragment.requireContext(), R.anim.brick_counter_slide_in)
            // The count-up is deferred until the slide-in ends, so the counter has finished
            // sliding in before its number animates.
            brickCounterSlideInAnimation.setOnAnimationEnd(BrickCounterAnimationLauncher(fragment, binding, startValue, range))
            binding.setDetailBrickCounter.root.startAnimation(
                brickCounterSlideInAnimation,
            )
        }
    }
}
