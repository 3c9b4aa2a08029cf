/*
 * Shows a celebration screen for the rewards passed in the launching intent, one at a time or as a
 * swipeable carousel. The view model comes from an injected factory provider plus a
 * single-achievement flag read from the intent. The binding observes the view model, and the view
 * model's close and next-page events drive closing and paging. When the flag is false, a
 * ViewPager2 carousel is set up that pushes each selected page back into the view model. Entrance
 * animations, a sound and an analytics event finish onCreate.
 */
package com.alnolin.common.legolife.ui.interfaces.achievements

import android.os.Bundle
import android.view.animation.AnimationUtils

import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2

import app.achievement.Achievement
import app.achievement.AchievementAdapter
import app.achievement.AchievementBaseActivity
import app.achievement.AchievementViewModel
import app.dialog.ClickDispatcher
import analytics.AnalyticsTracker
import app.databinding.PagedContentBinding as ActivityAchievementBinding
import app.imageloading.ImageLoader
import app.ui.pager.PeekPageTransformer
import app.reward2.RewardModel
import app.sound.SoundEffectPlayer

import com.alnolin.common.legolife.R

import javax.inject.Inject
import javax.inject.Provider

class AchievementActivity : AchievementBaseActivity() {

    @Inject
    lateinit var imageLoader: ImageLoader

    @Inject
    lateinit var soundService: SoundEffectPlayer

    @Inject
    lateinit var legoTracking: AnalyticsTracker

    @Inject
    lateinit var viewModelFactoryProvider: Provider<AchievementsViewModelFactories>

    /**
     * The factory provider is only consulted when viewModel is first read. The extra defaults to
     * true when absent, so a launch without it takes the single-achievement path and never sets up
     * the pager.
     */
    private val viewModel: AchievementViewModel by viewModels {
        val factories = viewModelFactoryProvider.get()
        AchievementsViewModelFactories.AchievementsViewModelFactory(
            factories.repository,
            intent.getBooleanExtra("IS_SINGLE_ACHIEVEMENT", true)
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Inflated with a null parent and no attachment; setContentView on the next line makes it
        // the screen's content.
        val binding = DataBindingUtil.inflate<ActivityAchievementBinding>(layoutInflater, R.layout.activity_achievement, null, false)
        setContentView(binding.root)

        binding.viewModel = viewModel
        // The binding follows the view model's states (the action button shows once a title is set).
        binding.lifecycleOwner = this

        binding.imageLeft.setOnClickListener { viewModel.confirmHideAchievement() }
        binding.button.setOnClickListener { viewModel.showNextAchievement() }
        // The view model's requests: close the screen (with RESULT_OK), or page on in the carousel.
        viewModel.closeEvent.observe(this) { it.getContentIfNotHandled()?.let { ClickDispatcher(7, this).onClick(null) } }
        // Bumping currentItem moves the carousel one page on, which in turn fires onPageSelected
        // below. It only has a visible effect when the pager was given an adapter.
        viewModel.nextPageEvent.observe(this) { it.getContentIfNotHandled()?.let { binding.pager.currentItem += 1 } }

        val adapter = AchievementAdapter(imageLoader)

        // Unless a single achievement is shown, the achievements are paged through in a carousel.
        if (!viewModel.isSingleAchievement) {
            with(binding.pager) {
                this.adapter = adapter

                (getChildAt(0) as? RecyclerView)?.let { recycler ->
                    val offset = resources.displayMetrics.widthPixels / 4
                    // ViewPager2's first child is its internal RecyclerView. Padding it by a
                    // quarter of the display width on each side, with clipToPadding off, lets
                    // neighbouring pages show at the edges. For example, on a 1080-pixel-wide
                    // display the padding is 270 pixels per side.
                    recycler.clipToPadding = false
                    recycler.setPadding(offset, recycler.paddingTop, offset, recycler.paddingBottom)
                    recycler.overScrollMode = RecyclerView.OVER_SCROLL_NEVER
                }

                setPageTransformer(PeekPageTransformer(9))
                // Only reached in carousel mode, so the adapter's currentList is the list
                // submitted further down and the position indexes into it.
                registerOnPageChangeCallback(
                    object : ViewPager2.OnPageChangeCallback() {

                        // Show the achievement of the selected page
                        override fun onPageSelected(position: Int) = viewModel.showAchievement(
                            adapter.currentList[position],
                            getString(R.string.achievementScreen_actionButton_title)
                        )
                    })
            }
        }

        // A missing extra yields an empty list; then neither branch below runs and the view model
        // is never given an achievement.
        val parcelledItems = intent.getParcelableArrayListExtra<RewardModel>("REWARD_LIST_EXTRA") ?: arrayListOf()
        val items = parcelledItems.map { reward ->
            Achievement(
                reward.title,
                reward.description,
                reward.icon
            )
        }

        // Set initial achievement
        if (items.size > 1) {
            // With several items the view model is fed through the page-change callback rather
            // than directly.
            adapter.submitList(items)
        } else if (items.size == 1) {
            // Show the single achievement
            viewModel.showAchievement(
                items.single(),
                getString(R.string.achievementScreen_actionButton_title)
            )
        }

        // Perform entrance animations
        val downAnimation = AnimationUtils.loadAnimation(this, R.anim.translate_down_and_fade_in)
        // One Animation instance is shared by the three views, so they start and move in step.
        binding.imageRight.startAnimation(downAnimation)
        binding.captionView.startAnimation(downAnimation)
        binding.subtitleView.startAnimation(downAnimation)

        val upAnimation = AnimationUtils.loadAnimation(this, R.anim.translate_up_and_fade_in)
        binding.titleView.startAnimation(upAnimation)
        binding.button.startAnimation(upAnimation)

        val iconAnimation = AnimationUtils.loadAnimation(this, R.anim.spin_and_zoom_in)
        binding.iconView.startAnimation(iconAnimation)

        // Fired once per onCreate, so a recreated activity plays the sound and sends the event
        // again.
        soundService.play(SoundEffectPlayer.Sound.FIREWORKS, soundService.context)
        legoTracking.messageHandler.trackEvent("progression:celebrate")
    }
}
