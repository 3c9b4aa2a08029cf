/*
 * Shows a badge's details, taking its title, description, achieved flag, icon URL and template
 * name from Intent extras. The view model is built through an injected provider's factory and
 * bound to the layout. On first creation the background transition and a fade-in run. Back and
 * both buttons run the reverse sequence while finishing with no window animation. Each creation
 * also logs a page view.
 */
package com.alnolin.common.legolife.ui.interfaces.profile.badges.detail

import android.content.Intent
import android.graphics.drawable.TransitionDrawable
import android.net.Uri
import android.os.Bundle
import android.view.animation.AlphaAnimation
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import com.alnolin.analytics.tracking.LegoTracking
import com.alnolin.common.legolife.R
import com.alnolin.common.legolife.RedesignedBadgeDetailBinding
import com.alnolin.common.legolife.core.di.AppComponent
import com.alnolin.common.legolife.core.di.AppComponentLocator
import com.alnolin.common.legolife.core.image.ImageLoader
import com.utils.device.isTablet
import javax.inject.Inject
import javax.inject.Provider

class RedesignedBadgeDetailActivity : AppCompatActivity() {

  @Inject lateinit var imageLoader: ImageLoader

  @Inject lateinit var legoTracking: LegoTracking

  @Inject lateinit var viewModelProvider: Provider<BadgeDetailViewModelContract>

  private lateinit var binding: RedesignedBadgeDetailBinding
  /**
   * Missing extras become empty strings. "-\n" is removed from the title, so "Master-\nBuilder"
   * becomes "MasterBuilder".
   */
  private val viewModel by viewModels<BadgeDetailViewModel> {
    viewModelProvider.get().getFactory(
        intent?.getStringExtra("badgedetail.badge.title")?.replace("-\n", "", true) ?: "",
        intent?.getStringExtra("badgedetail.badge.description") ?: "",
        intent.isBadgeAchieved(),
        isTablet()
    )
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    (AppComponentLocator.get(this) as AppComponent).inject(this)
    super.onCreate(savedInstanceState)

    binding = RedesignedBadgeDetailBinding.inflate(layoutInflater)
    binding.apply {
      // The this@ label is needed because inside apply the name viewModel refers to the binding's
      // own property.
      viewModel = this@RedesignedBadgeDetailActivity.viewModel
    }

    setContentView(binding.root)
    // The icon load and entry animations run only on first creation, not after recreation.
    if (savedInstanceState == null) {
      imageLoader.load(binding.badgeIcon, Uri.parse(intent?.getStringExtra("badgedetail.badge.url") ?: ""))
      // The layout background must be a TransitionDrawable, otherwise this cast throws.
      val backgroundAnim = binding.badgeDetailContainer.background as TransitionDrawable
      backgroundAnim.startTransition(ANIMATION_DURATION)
      AlphaAnimation(0.0F, 1.0F).also { alpha ->
        alpha.duration = ALPHA_ANIMATION_DURATION
        alpha.fillAfter = true
        // The fade starts 100 ms late and lasts 300 ms, and fillAfter keeps the views at full
        // opacity afterwards.
        alpha.startOffset = 100
        animateViews(alpha)
      }
    }

    // Both buttons run the same exit sequence as back.
    binding.buttonShare.setOnClickListener { onBackPressed() }
    binding.buttonClose.setOnClickListener { onBackPressed() }

    // For template name "builder" with the achieved flag set, the page name is
    // "progression:builder:badge_unlocked".
    legoTracking.logTracking().trackLegoLifePage(
        "progression:" + (intent?.getStringExtra("badgedetail.badge.templatename") ?: "") + if (intent.isBadgeAchieved()) {
          ":badge_unlocked"
        } else {
          ":badge_locked"
        }
    )

    binding.decorImageView.setImageResource(if (isTablet()) R.drawable.img_garland_large else R.drawable.img_garland_small)
  }

  override fun onBackPressed() {
    // The finish is requested first, and the reverse transition and 250 ms fade-out then start
    // right away.
    finishAfterTransition()
    // instead of call super.onBackPressed() we kick off the same sequence of animations (backwards)
    val backgroundAnim = binding.badgeDetailContainer.background as TransitionDrawable
    backgroundAnim.reverseTransition(ANIMATION_DURATION)
    AlphaAnimation(1.0F, 0.0F).also { alpha ->
      alpha.duration = 250L
      alpha.fillAfter = true
      animateViews(alpha)
    }
    val params = window.attributes
    // Setting dim to zero removes the dim behind the window while it closes.
    params.dimAmount = 0.0F
    window.attributes = params
  }

  // prevent the default animation when finishing
  override fun finish() {
    overridePendingTransition(0, 0)
    super.finish()
  }

  private fun animateViews(alpha: AlphaAnimation) {
    binding.apply {
      contentView.startAnimation(alpha)
      badgeDescription.startAnimation(alpha)
      buttonShare.startAnimation(alpha)
      buttonClose.startAnimation(alpha)
      // The decor image is animated only for achieved badges.
      if (intent.isBadgeAchieved()) {
        decorImageView.startAnimation(alpha)
      }
    }
  }

  companion object {
    private const val ALPHA_ANIMATION_DURATION = 300L
    /**
     * Kept as Int, unlike the alpha duration, because TransitionDrawable takes an int duration in
     * milliseconds.
     */
    private const val ANIMATION_DURATION = 200

    /**
     * A null Intent or a missing extra both count as not achieved.
     */
    internal fun Intent?.isBadgeAchieved() = this?.getBooleanExtra("badgedetail.badge.achieved", false) ?: false
  }
}
