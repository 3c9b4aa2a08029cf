/*
 * Plays one local video file full screen with ExoPlayer and closes itself when playback ends. A
 * caller builds the launch Intent with createIntent, which stores the file path as a string extra.
 * prepareMedia reads that path back and turns it into an extractor-based media source. The player
 * lives from onStart to onStop when Util.SDK_INT is above 23, and from onResume to onPause
 * otherwise. releasePlayer saves the window, position and play-when-ready flag into fields, and
 * initializePlayer applies them to the next player instance, so playback continues where it
 * stopped.
 */
package com.alnolin.common.legolife.ui.interfaces.videoplayer

import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import com.google.android.exoplayer2.ExoPlayerFactory
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory
import com.google.android.exoplayer2.source.ExtractorMediaSource
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory
import com.google.android.exoplayer2.util.Util
import com.alnolin.common.legolife.FullscreenVideoPlayerBinding
import com.alnolin.common.legolife.R
import java.io.File

class FullscreenVideoPlayerActivity : AppCompatActivity() {

    companion object {
        const val VIDEO_URI = "localVideoUri"

        /**
         * Stores File.path rather than a full URI string, so the Uri parsed later has no scheme.
         */
        fun createIntent(context: Context, localVideoFile: File): Intent {
            return Intent(context, FullscreenVideoPlayerActivity::class.java)
                .putExtra(VIDEO_URI, localVideoFile.path)
        }

        private fun getLocalVideoUri(intent: Intent): Uri {
            // getStringExtra returns null when the extra is absent, hence the elvis fallback on
            // the next line.
            val stringVideoUri = intent.getStringExtra(VIDEO_URI)
            return Uri.parse(stringVideoUri ?: "")
        }
    }

    private lateinit var binding: FullscreenVideoPlayerBinding
    private var player: SimpleExoPlayer? = null
    /**
     * These three fields carry playback state between player instances; the defaults start window
     * 0 at position 0 and play as soon as ready.
     */
    private var playWhenReady = true
    private var currentWindow = 0
    private var playbackPosition: Long = 0

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_fullscreen_video_player)

        // Lets the sensor rotate the video freely, whatever orientation the launching screen used.
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR

        binding.closeButton.setOnClickListener { finish() }
    }

    public override fun onStart() {
        super.onStart()
        // Pairs with onStop; on SDK 23 and below, onResume and onPause create and release the
        // player instead.
        if (Util.SDK_INT > 23) {
            initializePlayer()
        }
    }

    public override fun onResume() {
        super.onResume()
        // Reapplied on every resume so the status and navigation bars stay hidden; sticky
        // immersive mode brings them back only briefly after a swipe.
        binding.videoView.systemUiVisibility =
            (View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                    or View.SYSTEM_UI_FLAG_LOW_PROFILE
                    or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                    or View.SYSTEM_UI_FLAG_FULLSCREEN
                    or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY)

        // On newer SDKs this also creates a player if none exists when the activity resumes.
        if ((Util.SDK_INT <= 23 || player == null)) {
            initializePlayer()
        }
    }

    public override fun onPause() {
        super.onPause()
        if (Util.SDK_INT <= 23) {
            releasePlayer()
        }
    }

    public override fun onStop() {
        super.onStop()
        if (Util.SDK_INT > 23) {
            releasePlayer()
        }
    }

    private fun initializePlayer() {
        // The guard prevents a second instance, and saved state is applied only to a freshly
        // created player.
        if (player == null) {
            player = ExoPlayerFactory.newSimpleInstance(this)
            binding.videoView.player = player
            binding.videoControls.player = player

            player?.playWhenReady = playWhenReady
            player?.seekTo(currentWindow, playbackPosition)
        }
        // Runs even when the player already existed, so the media is prepared again on every call.
        prepareMedia()
    }

    private fun prepareMedia() {
        val intent = intent
        val localVideoUri = getLocalVideoUri(intent)

        val mediaSource = buildMediaSource(localVideoUri)

        player?.apply {
            prepare(mediaSource, false)
            addListener(object : Player.EventListener {
                override fun a_(state: Int) {
                    // When the reported state is STATE_ENDED, the activity closes, and
                    // overridePendingTransition(0, 0) suppresses the exit animation.
                    if (state == Player.STATE_ENDED) {
                        finish()
                        overridePendingTransition(0, 0)
                    }
                }
            })
        }
    }

    private fun buildMediaSource(uri: Uri): MediaSource {
        return ExtractorMediaSource.Factory(
            DefaultDataSourceFactory(this, "user-agent")
        ).setExtractorsFactory(DefaultExtractorsFactory())
            .createMediaSource(uri)
    }

    private fun releasePlayer() {
        player?.let {
            // Copies position, window and play flag before release so the next initializePlayer
            // can seek back to them.
            playbackPosition = it.currentPosition
            currentWindow = it.currentWindowIndex
            playWhenReady = it.playWhenReady
            it.release()
        }
        // Nulling the reference is what lets onResume and initializePlayer tell that a new
        // instance is needed.
        player = null
    }
}
