/*
 * Shows a full-screen viewer for either an image gallery or a single video. The companion
 * factories wrap the request in a parcelable FullScreenMediaItem stored under one extra key.
 * onCreate reads that extra back, picks the fragment that matches its subtype and places it in the
 * fullscreen_content container, while the close button finishes the activity. The handler and
 * hideRunnable are shared by hide and onDestroy, and both clear pending hide callbacks.
 */
package com.alnolin.common.legolife.ui.interfaces.detail.fullscreen

import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo.SCREEN_ORIENTATION_SENSOR
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.commit
import com.alnolin.analytics.tracking.LegoTracking
import com.alnolin.common.legolife.FullScreenMediaActivityBinding
import com.alnolin.common.legolife.R
import com.alnolin.common.legolife.core.di.AppComponent
import com.alnolin.common.legolife.core.di.AppComponentLocator
import com.alnolin.common.legolife.ui.exceptions.MissingArgumentException
import com.alnolin.common.legolife.ui.interfaces.detail.fullscreen.gallery.FullScreenGalleryFragment
import com.alnolin.common.legolife.ui.interfaces.detail.fullscreen.video.FullScreenVideoFragment
import com.alnolin.common.legolife.ui.interfaces.detail.video.playback.VideoPlaybackModel

class FullScreenMediaActivity : AppCompatActivity() {

  companion object {

    private const val FEED_DETAILS_KEY = "feedDetailsKey"

    /**
     * startingImage is the index within images that the gallery opens on.
     */
    fun createGalleryIntent(context: Context, images: List<Uri>, startingImage: Int) =
        Intent(context, FullScreenMediaActivity::class.java)
            .putExtra(FEED_DETAILS_KEY, FullScreenMediaItem.FullScreenGalleryItem(images, startingImage))

    /**
     * Only the playback fields are copied into a FullScreenVideoItem, so the VideoPlaybackModel
     * itself is not put in the Intent.
     */
    fun createVideoIntent(context: Context, videoPlaybackModel: VideoPlaybackModel) =
        Intent(context, FullScreenMediaActivity::class.java)
            .putExtra(
                FEED_DETAILS_KEY,
                FullScreenMediaItem.FullScreenVideoItem(
                    url = videoPlaybackModel.url,
                    protectedMediaToken = videoPlaybackModel.protectedMediaToken,
                    mediaHeight = videoPlaybackModel.mediaHeight,
                    mediaWidth = videoPlaybackModel.mediaWidth,
                    videoUrl = videoPlaybackModel.videoUrl,
                    formatUrl = videoPlaybackModel.formatUrl
                )
            )
  }

  private val handler = Handler()
  private lateinit var binding: FullScreenMediaActivityBinding
  private lateinit var legoTracking: LegoTracking

  private val hideRunnable = Runnable(::hide)

  /**
   * Pending hide callbacks are cleared first, so a queued run does not hide the button again
   * later.
   */
  private fun hide() {
    handler.removeCallbacks(hideRunnable)
    setCloseButtonVisibility(View.GONE)
  }

  /**
   * Takes a View visibility constant, and needs binding, so it only works after onCreate has
   * inflated the layout.
   */
  fun setCloseButtonVisibility(visibility: Int) {
    binding.fullscreenCloseButton.visibility = visibility
  }

  public override fun onCreate(savedInstanceState: Bundle?) {
    // The cast throws ClassCastException if the locator returns anything other than an
    // AppComponent.
    legoTracking = (AppComponentLocator.get(this) as AppComponent).legoTracking()
    super.onCreate(savedInstanceState)

    binding = FullScreenMediaActivityBinding.inflate(layoutInflater)
    setContentView(binding.root)

    (intent.getParcelableExtra<FullScreenMediaItem>(FEED_DETAILS_KEY)
        ?: throw MissingArgumentException(FEED_DETAILS_KEY)).let {
      // A missing extra throws MissingArgumentException, so this activity must be started with an
      // Intent from one of the companion factories.
      when (it) {
        is FullScreenMediaItem.FullScreenGalleryItem -> {
          requestedOrientation = SCREEN_ORIENTATION_SENSOR
          // Only the gallery branch logs a page view.
          legoTracking.logTracking().trackLegoLifePage("album:details:lightbox")
          // replace, not add, so that when the activity is recreated (for example after a
          // sensor-driven rotation) the restored fragment is swapped out instead of a second copy
          // being stacked on top.
          supportFragmentManager.commit {
            replace(R.id.fullscreen_content, FullScreenGalleryFragment.newInstance(it))
          }
        }

        is FullScreenMediaItem.FullScreenVideoItem -> {
          requestedOrientation = SCREEN_ORIENTATION_SENSOR
          supportFragmentManager.commit {
            replace(R.id.fullscreen_content, FullScreenVideoFragment.newInstance(it))
          }
        }
      }
    }

    binding.fullscreenCloseButton.setOnClickListener { finish() }
  }

  override fun onDestroy() {
    super.onDestroy()
    // Drops any queued hideRunnable so it cannot touch the binding after the activity is gone.
    handler.removeCallbacks(hideRunnable)
  }

  /**
   * Only delegates to the superclass.
   */
  override fun onPostCreate(savedInstanceState: Bundle?) {
    super.onPostCreate(savedInstanceState)
  }
}
