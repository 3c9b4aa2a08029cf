/*
 * Plays an HLS video full screen with ExoPlayer, driven by the FullScreenVideo item parcelled into
 * the fragment arguments. onViewCreated builds the HTTP source, a track selector that prefers the
 * stored subtitle language, and the player. It then routes the activity-level volume, play/pause
 * and 15-second seek events to the player and ties pausing, progress submission and release to the
 * view lifecycle. Playback starts only once the view model's readyState reports true. From then on
 * a once-a-second loop copies the position into savedPosition, which onSaveInstanceState writes
 * under "videoCurrentPosition" for the next start.
 */
package app.fullscreen2

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import android.view.ViewGroup

import androidx.core.view.updateMarginsRelative
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope

import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.source.hls.HlsMediaSource
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector
import com.google.android.exoplayer2.ui.SubtitleView
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource
import com.google.android.exoplayer2.util.Util
import com.alnolin.common.legolife.LEGOLifeApplication
import com.alnolin.common.legolife.R
import com.alnolin.common.legolife.feature.fullscreen.FullScreenItem
import com.alnolin.common.legolife.feature.fullscreen.FullScreenViewModel
import com.alnolin.common.legolife.feature.fullscreen.FullScreenViewModel.FullScreenEvent
import com.alnolin.common.legolife.feature.shared.LifecycleEventDispatcher

import app.databinding.VideoBinding
import app.imageloading.ImageLoader
import events.GlobalEventManager
import app.profile.settings.UserPreferences
import analytics.AnalyticsTracker
import feed.ui.MissingExtraArgumentException

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject
import javax.inject.Provider

import kotlin.math.max

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

@AndroidEntryPoint
class FullScreenVideoFragment : BaseFullscreenVideoFragment() {

    /**
     * Resolved through a Provider inside the viewModels factory, so the dependencies are fetched
     * only when fullScreenViewModel is first read, which getViewModel does in onViewCreated after
     * injection.
     */
    @Inject
    lateinit var viewModelFactoryProvider: Provider<FullscreenDependencies>

    @Inject
    lateinit var imageLoader: ImageLoader

    @Inject
    lateinit var globalEventManager: GlobalEventManager

    @Inject
    lateinit var userPreferenceManager: UserPreferences

    /**
     * Fragment-scoped, and its factory reads the video item from arguments, so a missing or wrong
     * item throws MissingExtraArgumentException on first access.
     */
    private val fullScreenViewModel: FullScreenVideoViewModel by viewModels {
        val dependencies = viewModelFactoryProvider.get()
        FullscreenDependencies.FullscreenViewModelFactory(
            readVideoItem(arguments),
            dependencies.videoSource,
            dependencies.playbackSource,
            dependencies.settingsSource
        )
    }

    /**
     * Activity-scoped, so the event stream consumed in onViewCreated can be fed by other parts of
     * the same activity.
     */
    private val playerViewModel: FullScreenViewModel by activityViewModels()

    @Inject
    lateinit var legoTracking: AnalyticsTracker

    fun getViewModel(): FullScreenVideoViewModel {
        return fullScreenViewModel
    }

    /**
     * savedPosition is refreshed only once a second by the polling loop, so the stored value can
     * trail real playback by up to a second.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putLong("videoCurrentPosition", savedPosition)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val video_binding = VideoBinding.bind(view)
        video_binding.setLifecycleOwner(viewLifecycleOwner)
        video_binding.setVideo(getViewModel())
        video_binding.setItem(imageLoader)
        val videoUri = getViewModel().videoItem.adaptiveVideoSource

        // Read at call time; a null stored value falls back to an empty string.
        val subtitleLanguage: () -> String = {
            userPreferenceManager.preferences.getString("video_subtitle_language", "")
                ?: ""
        }

        val factory = DefaultHttpDataSource.Factory()
        val context = requireContext()
        val appUserAgent =
            "SampleApp/{2023.11} ({Android  ${Build.VERSION.RELEASE}} {${Build.VERSION.SDK_INT}}; {${LEGOLifeApplication.instance.packageName}} {100000306}; {${Build.BRAND}} {${Build.MODEL}} {PlayStore})"
        // Util.getUserAgent treats the built string as the application name and wraps it with
        // platform and ExoPlayer library details.
        factory.setUserAgent(Util.getUserAgent(context, appUserAgent))

        // Chunkless preparation lets the HLS source prepare from playlist data without first
        // loading media segments when the playlist carries enough format information.
        val videoSourceFactory: HlsMediaSource.Factory = HlsMediaSource.Factory(factory)
            .setAllowChunklessPreparation(true)


        val item = MediaItem.Builder()
            .setUri(videoUri)
            .build()

        val media_source = videoSourceFactory.createMediaSource(item)


        // The preferred text language comes from the user preference, so the selector favours
        // subtitle tracks in that language.
        val trackSelector: DefaultTrackSelector = DefaultTrackSelector(requireContext())
        var trackSelectorParameters = trackSelector.getParameters();
        trackSelectorParameters = (
                trackSelectorParameters.buildUpon()
                    .setPreferredTextLanguages(subtitleLanguage())
                ).build();

        trackSelector.setParameters(trackSelectorParameters)

        // The 15-second increments match the manual seek arithmetic used for RightEvent and
        // LeftEvent.
        val player: ExoPlayer = ExoPlayer.Builder(requireContext())
            .setTrackSelector(trackSelector)
            .setSeekBackIncrementMs(15_000)
            .setSeekForwardIncrementMs(15_000)
            .build()

        player.setRepeatMode(Player.REPEAT_MODE_OFF)
        player.setMediaSource(media_source)
        player.prepare()

        player.addListener(VideoPlayerListener(player, this))

        // Consumption is tied to viewLifecycleOwner, so the handler is bound to this view's player
        // instance.
        playerViewModel.events.consume(viewLifecycleOwner) {
            when (it) {
                FullScreenEvent.DownEvent -> {
                    player.decreaseDeviceVolume()
                }

                FullScreenEvent.UpEvent -> {
                    player.increaseDeviceVolume()
                }

                FullScreenEvent.TogglePlaybackEvent -> {
                    if (player.isPlaying()) {
                        player.pause()
                    } else {
                        player.play()
                    }
                }

                FullScreenEvent.RightEvent -> {
                    video_binding.playerView.showController()

                    // Example: at 30000 ms the player seeks to 45000 ms.
                    val newTime = player.getCurrentPosition() + 15000
                    player.seekTo(newTime)
                }

                FullScreenEvent.LeftEvent -> {
                    video_binding.playerView.showController()

                    // Example: at 10000 ms, max(0, -5000) gives 0, so a seek never targets a
                    // negative position.
                    val newTime = max(0L, player.getCurrentPosition() - 15000)
                    player.seekTo(newTime)
                }
            }
        }

        // On start, playback resumes only if the view model is ready. On stop, the position is
        // read on the calling thread before the IO coroutine launches, because ExoPlayer expects
        // access from its application thread. The coroutine therefore only sees the captured Long.
        LifecycleEventDispatcher(
            viewLifecycleOwner,
            onStartAction = {
                if (getViewModel().isReady) {
                    player.setPlayWhenReady(true);
                }
            },
            onStopAction = {
                player.setPlayWhenReady(false)

                val viewModel = getViewModel()
                val currentPosition = player.getCurrentPosition()
                CoroutineScope(Dispatchers.IO)
                    .launch {
                        viewModel.submitVideoProgress(currentPosition)
                    }
            },
            onDestroyAction = {
                player.release();
            }
        );

        video_binding.playerView.setPlayer(player)
        video_binding.playerView.setControllerVisibilityListener(FullscreenPlayerListener(this))
        // Moves subtitles up by the video_subtitle_margin_bottom dimension through a relative
        // bottom margin. The margin is changed only when the layout params are MarginLayoutParams.
        video_binding.playerView.getSubtitleView()
            ?.let { subtitleView: SubtitleView? ->
                val margin: Int? =
                    video_binding.playerView.resources.getDimension(R.dimen.video_subtitle_margin_bottom)
                        .toInt()
                subtitleView?.layoutParams =
                    subtitleView?.layoutParams?.let { layoutParams: ViewGroup.LayoutParams? ->
                        layoutParams as? ViewGroup.MarginLayoutParams
                    }?.apply {
                        updateMarginsRelative(bottom = margin ?: bottomMargin)
                    }
            }

        getViewModel().readyState.observe(viewLifecycleOwner) { canStart ->

            if (canStart) {
                // A first open resumes from the view model's lastPosition, while a recreated
                // fragment resumes from the position saved in its bundle.
                if (savedInstanceState == null) {
                    player.seekTo(getViewModel().lastPosition)
                } else {
                    player.seekTo(
                        savedInstanceState.getLong("videoCurrentPosition")
                    )
                }

                player.setPlayWhenReady(true)

                val item = readVideoItem(arguments)
                // Runs in the view lifecycle scope, so the loop is cancelled when the view is
                // destroyed and isActive ends it.
                viewLifecycleOwner.lifecycleScope
                    .launch {
                        // Keeps the position saved with the instance state in step with playback
                        while (isActive) {
                            savedPosition = player.getCurrentPosition()
                            delay(1000)
                        }
                    }
            }
        }
    }

    internal var restoreAttempts = 0

    internal var analyticsHelper: VideoProgressThresholds? = null

    /**
     * Last polled playback position in milliseconds. It starts at 0 until the ready loop runs, so
     * saving before readiness stores 0.
     */
    internal var savedPosition = 0L


    companion object BundleArgs {
        /**
         * Throws MissingExtraArgumentException when the bundle is null, the key is absent or the
         * parcel is not a FullScreenVideo.
         */
        fun readVideoItem(bundle: Bundle?): FullScreenItem.FullScreenVideo {
            val videoItem = bundle?.getParcelable<Parcelable>("full_screen_video_item") as? FullScreenItem.FullScreenVideo
            return videoItem ?: throw MissingExtraArgumentException("full_screen_video_item")
        }
    }
}
