/*
 * Shows the photos that were just uploaded in a swipeable pager with a page indicator, a fading "n
 * of m" title and a scroll-driven fade of the title and top image. It completes the share to-do
 * item when the view model emits a celebration event. The companion writes and reads the launch
 * extras. The view model is created lazily on its first read in onCreate, from those extras plus
 * the dependencies of an injected module, so the injected fields must already be set by then.
 * Tapping the top image or the button closes the screen.
 */
package com.alnolin.common.legolife.feature.upload.successfulupload

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import androidx.activity.viewModels
import androidx.viewpager2.widget.ViewPager2
import com.rd.PageIndicatorView
import app.databinding.SuccessfulUploadBinding
import app.imageloading.ImageLoader
import app.onboarding.todo.TodoListItem
import app.onboarding.todo.TodoListPreferences
import app.ui.PageIndicatorBinder
import app.ui.gallery.ImageListAdapter
import com.alnolin.common.legolife.R
import javax.inject.Inject
import javax.inject.Provider
import kotlin.math.max
import livedata.ConsumableEvent
import livedata.FunctionObserver

class SuccessfulUploadActivity : SuccessfulUploadActivityBase() {

    companion object IntentFactory {
        private const val PHOTO_URIS = "PHOTO_URIS"
        private const val SHOW_GIF_INDICATOR = "SHOW_GIF_INDICATOR"
        private const val MODERATION_BYPASSED = "MODERATION_BYPASSED"

        /**
         * Returns an empty list when the extra is absent, so callers never see null.
         */
        fun getPhotoUris(intent: Intent): List<Uri> {
            return intent.getParcelableArrayListExtra<Uri>(PHOTO_URIS)?.toList()
                    ?: emptyList()
        }

        /** Creates an intent that opens this screen for the given photos. */
        fun newIntent(
            context: Context,
            photoUris: List<Uri>,
            showGifIndicator: Boolean = false,
            moderationBypassed: Boolean = false
        ): Intent {
            return Intent(context, SuccessfulUploadActivity::class.java).apply {
                // Copied into an ArrayList because the intent extra API takes that type.
                putParcelableArrayListExtra(PHOTO_URIS, photoUris.toList().toCollection(ArrayList()))
                putExtra(SHOW_GIF_INDICATOR, showGifIndicator)
                putExtra(MODERATION_BYPASSED, moderationBypassed)
            }
        }
    }

    @Inject
    lateinit var imageLoader: ImageLoader

    @Inject
    lateinit var viewModelProvider: Provider<SuccessfulUploadModule>

    @Inject
    lateinit var todoListManager: TodoListPreferences

    /**
     * The factory gets the photo list, the GIF flag and the module's dependencies, and this lambda
     * runs only on the first access of viewModel.
     */
    private val viewModel: SuccessfulUploadViewModel by viewModels {
        val module = viewModelProvider.get()
        SuccessfulUploadModule.SuccessfulUploadViewModelFactory(
                // Leave out the last entry when the GIF indicator is shown
                if (intent.getBooleanExtra(SHOW_GIF_INDICATOR, false)) {
                    // With the flag set and three URIs, only the first two are shown as photos.
                    getPhotoUris(intent).take(getPhotoUris(intent).size - 1)
                } else {
                    getPhotoUris(intent)
                },
                intent.getBooleanExtra(SHOW_GIF_INDICATOR, false),
                module.getUserFlow,
                module.avatarService,
                module.todoListManager,
                module.rewardsRepository,
                module.globalEventManager,
                module.userPreferenceManager,
                module.saveTutorialCompletionDateUseCase
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        SuccessfulUploadBinding.inflate(layoutInflater).also {
            setContentView(it.root)
            it.viewModel = viewModel
            it.imageLoader = imageLoader
            it.lifecycleOwner = this
            val moderationBypassed = intent.getBooleanExtra(MODERATION_BYPASSED, false)
            val adapter = ImageListAdapter(imageLoader, moderationBypassed)
            adapter.submitList(viewModel.photos)
            val indicator = it.indicator
            it.pager.apply {
                this.adapter = adapter
                // Keeps up to 12 pages on each side of the current one bound while swiping through
                // the uploads.
                offscreenPageLimit = 12
            }
            indicator.bindPageIndicatorTo(it.pager)
            // Counts the possibly trimmed photo list, so the indicator matches the adapter's
            // contents.
            indicator.setCount(viewModel.photos.size)

            // Image count indicator
            if (viewModel.photos.size > 1) {
                val inAnimation: Animation = AnimationUtils.loadAnimation(
                    this, R.anim.image_count_fade_out
                )
                it.title.text = getString(
                    R.string.multiple_image_count_indicator,
                    it.pager.currentItem + 1, viewModel.photos.size
                )
                it.title.startAnimation(inAnimation)
                // Each page change rewrites the title with the new 1-based position and replays
                // the animation.
                it.pager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                    override fun onPageSelected(position: Int) {
                        it.title.text = getString(
                            R.string.multiple_image_count_indicator,
                            position + 1, viewModel.photos.size
                        )
                        it.title.startAnimation(inAnimation)
                    }
                })
            }
            // Only content returned by getContentIfNotHandled completes the share to-do item, for
            // the user id carried by the event. A null event does nothing.
            viewModel.state.observe(this,
                FunctionObserver { event: ConsumableEvent<SuccessfulUploadViewModel.CelebrationEvent>? ->
                    event?.getContentIfNotHandled()?.let { content ->
                        todoListManager.completeItem(TodoListItem.SHARE_SOMETHING, content.userId, this)
                    }
                })
            it.imageTop.setOnClickListener {
                finish()
            }
            legoTracking.messageHandler.logNavigation("imageupload:uploadedalbum")

            val toolbarBackgroundAlpha = 255 to 206
            // The offset is the scroll position minus the top image height, and alpha is (255 +
            // offset) / 206, floored at 0. Then min(alpha, 2 - alpha) makes it rise and then fall.
            // With a 300 px top image, scroll 0 gives 0, scroll 251 gives 1, and scroll 300 gives
            // 255/206 ≈ 1.24, which is applied as 0.76.
            it.scrollView.setOnScrollChangeListener { _: View, _: Int, _: Int, _: Int, _: Int ->
                val scrollY = it.scrollView.scrollY - it.imageTop.height
                val alpha = max(0f, (toolbarBackgroundAlpha.first + scrollY) / toolbarBackgroundAlpha.second.toFloat())
                listOf(it.title, it.imageTop).forEach { image ->
                    image.alpha = minOf(alpha, 2 - alpha)
                }
            }
            it.button.setOnClickListener { finish() }
        }
    }
}

private fun PageIndicatorView.bindPageIndicatorTo(pager: ViewPager2) =
    PageIndicatorBinder.bindPageIndicator(this, pager)
