/*
 * Hosts one full-screen video, gallery or slideshow fragment, chosen from the item in the
 * launching intent, which the nested factory builds under the shared key. On first creation it
 * lets rotation follow the sensor, adds the matching fragment to the content container, and
 * records a screen view for galleries. Released space and arrow keys become view-model events that
 * the hosted content can collect, while other keys go to the default dispatch.
 */
package com.alnolin.common.legolife.feature.fullscreen

import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.net.Uri
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import androidx.activity.viewModels
import app.base.hilt.HiltFullScreenActivity
import app.base.hilt.PositionListener
import androidx.databinding.DataBindingUtil
import app.databinding.ImageBinding as ActivityFullscreenMediaBinding
import app.fullscreen.FullScreenSlideShowFragment
import app.fullscreen2.FullScreenVideoFragment
import app.gallery.FullScreenGalleryFragment
import analytics.AnalyticsTracker
import feed.ui.MissingExtraArgumentException
import video.VideoPlaybackModel
import com.alnolin.common.legolife.R
import javax.inject.Inject

class FullScreenMediaActivity : HiltFullScreenActivity(), PositionListener {
    @Inject
    lateinit var legoTracking: AnalyticsTracker
    /**
     * Scoped to this activity by viewModels(), so it and its event stream survive rotation.
     */
    val viewModel: FullScreenViewModel by viewModels()
    lateinit var binding: ActivityFullscreenMediaBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.inflate(layoutInflater, R.layout.activity_fullscreen_media, null, false)
        setContentView(binding.root)

        // A restored activity gets its fragments back from the fragment manager, so adding one
        // here again would stack a duplicate; orientation and tracking also run only on first
        // creation.
        if (savedInstanceState == null) {
            // A missing extra ends in MissingExtraArgumentException rather than an empty screen.
            when (val item = intent.getParcelableExtra<FullScreenItem>(FULL_SCREEN_MEDIA_KEY)
                ?: throw MissingExtraArgumentException(FULL_SCREEN_MEDIA_KEY)) {
                is FullScreenItem.FullScreenVideo -> {
                    // Rotation follows the device sensor, so the content can be turned to
                    // landscape.
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR)
                    supportFragmentManager.beginTransaction()
                        .add(R.id.fullscreen_content, FullScreenVideoFragment().apply {
                            arguments = Bundle().apply {
                                // Each fragment type gets the item under its own argument key,
                                // which must match the key that fragment reads back.
                                putParcelable("full_screen_video_item", item)
                            }
                        })
                        .commit()
                }

                is FullScreenItem.FullScreenGallery -> {
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR)
                    // Only the gallery variant reports a screen view when opened.
                    legoTracking.messageHandler.trackScreen("album:details:lightbox")
                    supportFragmentManager.beginTransaction()
                        .add(R.id.fullscreen_content, FullScreenGalleryFragment().apply {
                            arguments = Bundle().apply {
                                putParcelable("fullscreenGalleryItem", item)
                            }
                        })
                        .commit()
                }

                is FullScreenItem.FullScreenSlideShow -> {
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR)
                    supportFragmentManager.beginTransaction()
                        .add(R.id.fullscreen_content, FullScreenSlideShowFragment().apply {
                            arguments = Bundle().apply {
                                putParcelable("fullscreenSlideShowItem", item)
                            }
                        })
                        .commit()
                }
            }
        }
        // Tapping the overlay image hides it; this listener is attached on every creation,
        // restores included.
        binding.imageView.setOnClickListener {
            binding.imageView.visibility = View.GONE
        }
    }

    override fun onPosition(position: Int) {
        binding.imageView.visibility = position
    }

    /**
     * Down events go straight to default handling; on release, space and the four arrow keys
     * become view-model events and are consumed. A null event misses both checks and falls through
     * to super.
     */
    override fun dispatchKeyEvent(event: KeyEvent?): Boolean {
        // Key presses are handled when the key is released
        if (event?.action == KeyEvent.ACTION_DOWN) {
            return super.dispatchKeyEvent(event)
        }

        when (event?.keyCode) {
            KeyEvent.KEYCODE_SPACE -> {
                viewModel.sendEvent(FullScreenViewModel.FullScreenEvent.TogglePlaybackEvent)
            }

            KeyEvent.KEYCODE_DPAD_RIGHT -> {
                viewModel.sendEvent(FullScreenViewModel.FullScreenEvent.RightEvent)
            }

            KeyEvent.KEYCODE_DPAD_LEFT -> {
                viewModel.sendEvent(FullScreenViewModel.FullScreenEvent.LeftEvent)
            }

            KeyEvent.KEYCODE_DPAD_UP -> {
                viewModel.sendEvent(FullScreenViewModel.FullScreenEvent.UpEvent)
            }

            KeyEvent.KEYCODE_DPAD_DOWN -> {
                viewModel.sendEvent(FullScreenViewModel.FullScreenEvent.DownEvent)
            }

            else -> return super.dispatchKeyEvent(event)
        }

        // Reached only for the mapped keys, marking the release as handled.
        return true
    }

    /**
     * Each builder wraps one item under the shared key, which onCreate reads back to pick the
     * fragment.
     */
    object IntentFactory {

        fun newFullScreenGalleryIntent(
            context: Context?,
            images: List<Uri>,
            selectedPosition: Int,
        ): Intent {
            // The position is stored as given, with no check against the list size.
            return Intent(context, FullScreenMediaActivity::class.java)
                .putExtra(
                    FULL_SCREEN_MEDIA_KEY,
                    FullScreenItem.FullScreenGallery(
                        imageUrls = images,
                        selectedPosition = selectedPosition,
                    ),
                )
        }

        fun newFullScreenVideoIntent(
            context: Context?,
            video: VideoPlaybackModel,
        ): Intent {
            // Copies the five display fields out of the playback model, so only those travel in
            // the extra.
            return Intent(context, FullScreenMediaActivity::class.java)
                .putExtra(
                    FULL_SCREEN_MEDIA_KEY,
                    FullScreenItem.FullScreenVideo(
                        id = video.id,
                        title = video.title,
                        primaryImage = video.imageUrl,
                        themeName = video.themeName,
                        adaptiveVideoSource = video.adaptiveVideoSource,
                    ),
                )
        }
    }
}
