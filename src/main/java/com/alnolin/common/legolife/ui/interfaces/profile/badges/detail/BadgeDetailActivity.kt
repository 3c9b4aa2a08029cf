/*
 * Shows one badge's details, taken from intent extras, in a layout bound to a view model built
 * from the same extras. The enter transition waits for the icon to load. Meanwhile the background
 * crossfades and the text fades in, both instantly when the screen is recreated from saved state.
 * Back, from the system or either button, plays all of this in reverse.
 */
package com.alnolin.common.legolife.ui.interfaces.profile.badges.detail

import android.graphics.drawable.TransitionDrawable
import android.net.Uri
import android.os.Bundle
import android.view.animation.AlphaAnimation

import androidx.activity.addCallback
import androidx.activity.viewModels

import dagger.hilt.android.AndroidEntryPoint

import app.databinding.ActionButtonBinding2 as BadgeDetailViewBinding
import androidx.databinding.DataBindingUtil
import com.alnolin.common.legolife.R
import app.imageloading.ImageLoader

import analytics.AnalyticsTracker

import badge.BadgeBaseActivity
import badge.BadgeDetailViewModel

import javax.inject.Provider

import javax.inject.Inject

@AndroidEntryPoint
class BadgeDetailActivity : BadgeBaseActivity() {

    companion object {
        /**
         * Keys read from the launching intent; a missing extra falls back to an empty string or
         * false.
         */
        const val EXTRA_BADGE_TITLE = "badgedetail.badge.title"
        const val EXTRA_BADGE_DESCRIPTION = "badgedetail.badge.description"
        const val EXTRA_BADGE_ACHIEVED = "badgedetail.badge.achieved"
        const val EXTRA_BADGE_TEMPLATENAME = "badgedetail.badge.templatename"
        const val EXTRA_BADGE_URL = "badgedetail.badge.url"
    }

    @Inject
    lateinit var viewModelProvider: Provider<BadgeDetailViewModelFactories>
    @Inject
    lateinit var imageLoader: ImageLoader
    @Inject
    lateinit var legoTracking: AnalyticsTracker

    lateinit var binding: BadgeDetailViewBinding
    /**
     * Created lazily on first access in onCreate. Every "-\n" is dropped from the title, so
     * "Mega-\nBuilder" becomes "MegaBuilder". The fourth argument is true only for the exact
     * template name CODE_OF_CONDUCT_BADGE.
     */
    private val viewModel: BadgeDetailViewModel by viewModels {
        with(viewModelProvider.get()) {
            // Positional: title, description, achieved, code-of-conduct badge, repository, the order
            // of BadgeDetailViewModel's parameters.
            BadgeDetailViewModelFactories.BadgeDetailViewModelFactory(
                this@BadgeDetailActivity.intent?.getStringExtra(EXTRA_BADGE_TITLE)
                    ?.replace("-\n", "", true) ?: "",
                this@BadgeDetailActivity.intent?.getStringExtra(EXTRA_BADGE_DESCRIPTION) ?: "",
                this@BadgeDetailActivity.intent?.getBooleanExtra(EXTRA_BADGE_ACHIEVED, false) ?: false,
                (this@BadgeDetailActivity.intent?.getStringExtra(EXTRA_BADGE_TEMPLATENAME) ?: "") == "CODE_OF_CONDUCT_BADGE",
                this.badgeRepository
            )
        }
    }

    override fun finish() {
        // Zero resources suppress the default exit animation, leaving only the custom fade.
        overridePendingTransition(0, 0)
        super.finish()
    }

    private fun animateContentViews(animation: AlphaAnimation) {
        binding.badgeDetailName.startAnimation(animation)
        binding.badgeDetailDescription.startAnimation(animation)
        binding.badgeDetailCta.startAnimation(animation)
        binding.badgeDetailLearnMore.startAnimation(animation)

        // The status view is animated only for achieved badges; a locked badge's status view keeps
        // its own state.
        if (intent?.getBooleanExtra(EXTRA_BADGE_ACHIEVED, false) == true) binding.badgeDetailStatus.startAnimation(animation)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Released by the icon loader's callback below; a missing URL extra is parsed from an
        // empty string.
        postponeEnterTransition()

        binding = DataBindingUtil.inflate(layoutInflater, R.layout.activity_badge_detail, null, false)
        binding.viewModel = viewModel
        setContentView(binding.root)

        imageLoader.loadWithDefaults(
            binding.badgeIcon,
            Uri.parse(intent?.getStringExtra(EXTRA_BADGE_URL) ?: ""),
            callback = { startPostponedEnterTransition() }
        )

        // Saved state means the screen is being recreated, so the final look is shown at once
        // instead of replayed.
        val showContentImmediately = savedInstanceState != null

        // The container background must be a TransitionDrawable. A duration of 0 jumps straight to
        // its second layer.
        val transition = binding.badgeDetailContainer.background as TransitionDrawable
        if (showContentImmediately) {
            transition.startTransition(0)
        } else {
            transition.startTransition(200)
        }

        val animation = AlphaAnimation(0.0f, 1.0f)
        // Fades from 0 to 1 after a 100 ms offset, which applies even when the duration is 0.
        // fillAfter keeps the views visible once the fade ends.
        animation.duration = if (showContentImmediately) 0 else 300
        animation.fillAfter = true
        animation.startOffset = 100
        animateContentViews(animation)

        // Both buttons go through the back dispatcher so they reuse the exit sequence below.
        binding.badgeDetailCta.setOnClickListener {
            onBackPressedDispatcher.onBackPressed()
        }
        binding.badgeDetailLearnMore.setOnClickListener {
            onBackPressedDispatcher.onBackPressed()
        }

        val templateName = intent?.getStringExtra(EXTRA_BADGE_TEMPLATENAME) ?: ""
        val achieved = intent?.getBooleanExtra(EXTRA_BADGE_ACHIEVED, false) ?: false
        // For template FIRST_BUILD when achieved, this logs
        // progression:FIRST_BUILD:badge_unlocked. With no template it logs
        // progression::badge_locked.
        legoTracking.messageHandler.logNavigation("progression:$templateName${if (achieved) ":badge_unlocked" else ":badge_locked"}")

        // Replaces the default back handling while the activity is alive.
        onBackPressedDispatcher.addCallback(this) {
            finishAfterTransition()

            val transition = binding.badgeDetailContainer.background as TransitionDrawable
            // Crossfades back to the first layer over 200 ms, alongside a 250 ms fade-out whose
            // fillAfter keeps the content hidden.
            transition.reverseTransition(200)

            val animation = AlphaAnimation(1.0f, 0.0f)
            animation.duration = 250
            animation.fillAfter = true
            animateContentViews(animation)

            val windowAttributes = window.attributes
            // A dim of zero stops darkening the screen behind this window as it closes.
            windowAttributes.dimAmount = 0.0f
            window.setAttributes(windowAttributes)
        }
    }
}
