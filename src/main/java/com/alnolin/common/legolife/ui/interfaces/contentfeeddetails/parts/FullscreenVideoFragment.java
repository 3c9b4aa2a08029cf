/*
 * Plays a feed item's video, or a challenge's video, inside a fragment that either shows a
 * tappable poster that opens a fullscreen screen, or, when hosted by FullscreenMediaActivity,
 * streams the video itself. b works out a DisplayMode from the item type, the available sources
 * and a country check; in the fullscreen modes it also picks a stream, fetches a saved position
 * and prepares the MediaPlayer asynchronously. The view-creation method lays out the views for
 * that mode and builds the PlaybackTracker and, just before the first draw, the MediaController.
 * Once the player is prepared, startPlayback seeks to the saved position, starts playback and
 * launches ProgressPollTask, which feeds trackProgress every half second to send 25, 50, 75 and
 * 100 percent events. Pausing and teardown save the position back through VideoPositionService,
 * and teardown also releases the player, audio focus and view bindings.
 */
package com.alnolin.common.legolife.ui.interfaces.contentfeeddetails.parts;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.MediaController;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alnolin.common.legolife.R;
import com.alnolin.common.legolife.infrastructure.analytics.AnalyticsTracker;
import com.alnolin.common.legolife.infrastructure.imageloader.ImageDisplayOptions;
import com.alnolin.common.legolife.infrastructure.imageloader.ImageLoadRequest;
import com.alnolin.common.legolife.infrastructure.imageloader.ImageLoader;
import com.alnolin.common.legolife.infrastructure.imageloader.ImageOptions;
import com.alnolin.common.legolife.infrastructure.injection.AppComponent;
import com.alnolin.common.legolife.ui.animations.BrickLoadingAnimationView;
import com.alnolin.common.legolife.ui.dialogs.ErrorDialog;
import com.alnolin.common.legolife.ui.interfaces.contentfeed.model.ContentFeedParams;
import com.alnolin.common.legolife.ui.interfaces.contentfeeddetails.FullscreenMediaActivity;
import com.alnolin.sdk.contentfeed.model.Challenge;
import com.alnolin.sdk.contentfeed.model.FeedDetails;
import com.alnolin.sdk.contentfeed.model.VideoQuality;
import com.alnolin.sdk.contentfeed.model.VideoSource;
import com.alnolin.sdk.core.config.AppConfig;
import com.alnolin.sdk.data.VideoPosition;
import com.alnolin.sdk.logging.ErrorReporter;
import com.alnolin.sdk.videoposition.VideoPositionService;

import java.io.IOException;
import java.util.List;
import java.util.Locale;
import java.util.UUID;

/**
 * Acts as its own MediaController.MediaPlayerControl, so the controller's play, pause and seek
 * buttons call start, pause and seekTo below; it is also the audio focus listener it registers in
 * b.
 */
public class FullscreenVideoFragment extends androidx.g.a.d_2
        implements AudioManager.OnAudioFocusChangeListener, MediaController.MediaPlayerControl {
    /**
     * Used in b to fetch the saved position, and passed to PlaybackTracker to save it.
     */
    public VideoPositionService service;
    /**
     * Holds one of the DisplayMode constants, set once in b and read by the view-creation method
     * and the pre-draw listener to choose the layout and behaviour.
     */
    int displayMode;
    private AudioManager audioManager;
    private boolean geoRestricted;
    /**
     * Released and set to null in h; the null checks in the control methods cover calls that
     * arrive after that.
     */
    private MediaPlayer mediaPlayer = new MediaPlayer();
    /**
     * Set when the host is FullscreenMediaActivity or once the user asks for playback;
     * startPlayback only starts playing when it is set, and start and pause switch it on and off.
     */
    private boolean inFullscreenMode = false;
    /**
     * Set by startPlayback once preparation ends; before that, a tap only records the wish to play
     * instead of toggling the controller.
     */
    private boolean prepared = false;
    @BindView(R.id.video_media_layout) View _mediaView;
    @BindView(R.id.video_video_surfaceview) SurfaceView _videoSurfaceView;
    @BindView(R.id.video_posterimage_imageview) ImageView _posterImageImageView;
    @BindView(R.id.challenge_image_imageview) ImageView _challengeImageImageView;
    @BindView(R.id.challenge_image_layout) View _challengeImageLayout;
    @BindView(R.id.challenge_image_tape_imageview) ImageView _challengeTapeImageView;
    @BindView(R.id.video_play_icon_imageview) ImageView _playIconImageView;
    @BindView(R.id.video_geoblock_textview) TextView _geoBlockTextView;
    @BindView(R.id.brick_loading_view) BrickLoadingAnimationView _brickLoadingAnimationView;
    @BindView(R.id.video_shadow_rounded_imageview) ImageView _shadowRoundedImageView;
    @BindView(R.id.video_shadow_rounded_challenge_imageview) ImageView _shadowRoundedChallengeImageView;
    /**
     * Resume point in whole seconds, since PlaybackTracker.seekTo2 multiplies it by 1000; filled
     * from the position service and from reportPosition on pause.
     */
    int resumePosition = 0;
    private Uri videoUri = null;
    /**
     * Last milestone sent by trackProgress, one of 0, 25, 50, 75 or 100; it stops a milestone from
     * being resent on every poll while the position stays in the same range.
     */
    private int lastTrackedPercentage = 0;
    /**
     * Created in startPlayback and null until then, hence the checks before cancelling it.
     */
    private FullscreenVideoFragment.ProgressPollTask progressPollTask;
    private FullscreenVideoFragment.ProgressThresholds thresholds;
    private PlaybackTracker playbackTracker;
    private ContentFeedParams imageSource;
    private List<String> allowedCountries;
    private List<VideoSource> videoSources;
    /**
     * Built only by the pre-draw listener in the fullscreen modes; it stays null in every other
     * mode.
     */
    MediaController mediaController;
    private Unbinder unbinder;
    protected FeedDetails item;
    protected UUID itemId;
    /**
     * Attached only in the inline modes, where tapping the poster opens the fullscreen screen.
     */
    private View.OnClickListener openFullscreenListener = (v) -> {
        this.openFullscreen(v);
    };
    private View.OnClickListener toggleControlsListener = new View.OnClickListener() {
        public final void onClick(View v) {
            // The cast holds because this listener is attached only in the fullscreen modes, and b
            // chooses those only when q() returned a FullscreenMediaActivity; showing its controls
            // bar schedules an auto-hide after 3000 ms.
            FullscreenMediaActivity activity = (FullscreenMediaActivity)FullscreenVideoFragment.this.q();
            if (activity.controlsVisible) {
                activity.hideControls();
            } else {
                activity.binding.controlsView.setVisibility(0);
                activity.controlsVisible = true;
                activity.scheduleAutoHide(3000);
            }

            // Before preparation finishes there is nothing for the MediaController to drive, so
            // the tap sets inFullscreenMode instead, and startPlayback then starts playing as soon
            // as the player is ready.
            if (FullscreenVideoFragment.this.prepared) {
                if (FullscreenVideoFragment.this.mediaPlayer != null) {
                    if (FullscreenVideoFragment.this.mediaController.isShowing()) {
                        FullscreenVideoFragment.this.mediaController.hide();
                    } else {
                        FullscreenVideoFragment.this.mediaController.show();
                    }
                }
            } else {
                FullscreenVideoFragment.this.inFullscreenMode = true;
            }

        }
    };
    /**
     * Binds the player's video output to the SurfaceView's surface while the surface exists and
     * keeps the screen on during playback; on destruction both are undone so the player does not
     * keep drawing to a surface that is gone.
     */
    private SurfaceHolder.Callback surfaceCallback = new SurfaceHolder.Callback() {
        public final void surfaceCreated(SurfaceHolder surfaceHolder) {
            FullscreenVideoFragment.this.mediaPlayer.setDisplay(surfaceHolder);
            FullscreenVideoFragment.this.mediaPlayer.setScreenOnWhilePlaying(true);
        }

        public final void surfaceChanged(SurfaceHolder surfaceHolder, int i, int i2, int i3) {
        }

        public final void surfaceDestroyed(SurfaceHolder surfaceHolder) {
            FullscreenVideoFragment.this.mediaPlayer.setScreenOnWhilePlaying(false);
            FullscreenVideoFragment.this.mediaPlayer.setDisplay((SurfaceHolder)null);
        }
    };
    public AnalyticsTracker appComponent;
    public AppConfig configuration;
    public ImageLoader imageLoader;

    public FullscreenVideoFragment() {
    }

    /**
     * Stores the item and its id in the arguments bundle under the keys that b reads back.
     */
    public static FullscreenVideoFragment newInstance(FeedDetails item) {
        FullscreenVideoFragment f = new FullscreenVideoFragment();
        Bundle args = new Bundle();
        args.putParcelable("item key", item);
        args.putSerializable("id key", item.getId());
        f.f(args);
        return f;
    }

    @Override
    public final void a(Context context) {
        AppComponent.get(context).inject(this);
        super.a(context);
    }

    @Override
    public final void b(Bundle savedInstanceState) {
        super.b(savedInstanceState);
        Bundle args = q_2;
        // Reads back the item and id that newInstance stored.
        if (args != null && args.containsKey("item key") && args.containsKey("item key")) {
            this.item = (FeedDetails)args.getParcelable("item key");
            this.itemId = (UUID)args.getSerializable("id key");
        }

        // A Challenge-type item with a challenge attached takes its sources, geo rules and image
        // from the challenge; any other item uses its own fields, and a null geo flag counts as
        // unrestricted.
        Challenge challenge = this.item.getChallenge();
        boolean isChallenge = this.item.getType().equalsIgnoreCase("Challenge") && challenge != null;
        if (isChallenge) {
            this.videoSources = challenge.getVideoSources();
            this.geoRestricted = challenge.isGeoRestricted();
            this.allowedCountries = challenge.getAllowedCountries();
            this.imageSource = challenge.getImage();
        } else {
            this.videoSources = this.item.getVideoSources();
            this.geoRestricted = this.item.getGeoRestricted() == null ? false : this.item.getGeoRestricted();
            this.allowedCountries = this.item.getAllowedCountries();
            this.imageSource = this.item.getImage();
        }

        // Fullscreen playback is chosen only when the host is FullscreenMediaActivity; anywhere
        // else the fragment shows a tappable poster.
        this.inFullscreenMode = q() instanceof FullscreenMediaActivity;
        // The geo check takes priority, then the item type and whether any sources exist. Example:
        // geoRestricted true, allowedCountries ["DK"] and a default locale country of "US" gives
        // GEO_BLOCKED, while a Challenge item with sources inside FullscreenMediaActivity gives
        // CHALLENGE_FULLSCREEN.
        if (this.geoRestricted && !this.allowedCountries.contains(Locale.getDefault().getCountry())) {
            this.displayMode = DisplayMode.GEO_BLOCKED;
        } else if (this.item.getType().equalsIgnoreCase("Challenge")) {
            if (this.videoSources != null) {
                this.displayMode = this.inFullscreenMode ? DisplayMode.CHALLENGE_FULLSCREEN : DisplayMode.CHALLENGE_INLINE;
            } else {
                this.displayMode = DisplayMode.CHALLENGE_NO_SOURCES;
            }
        } else {
            this.displayMode = this.videoSources == null ? DisplayMode.VIDEO_NO_SOURCES : (this.inFullscreenMode ? DisplayMode.VIDEO_FULLSCREEN : DisplayMode.VIDEO_INLINE);
        }

        // Only the fullscreen modes set up the player; in every other mode mediaPlayer is created
        // but never given a source.
        if (this.displayMode == DisplayMode.CHALLENGE_FULLSCREEN || this.displayMode == DisplayMode.VIDEO_FULLSCREEN) {
            // Requests gain (1) on the music stream (3) with this fragment as listener, so a later
            // focus loss reaches onAudioFocusChange and pauses playback.
            this.audioManager = (AudioManager)this.o().getSystemService("audio");
            AudioManager am = this.audioManager;
            if (am != null) {
                am.requestAudioFocus(this, 3, 1);
            }

            // WebM is the preferred format on SDK 21 and above, Mp4 below that.
            String suffix = Build.VERSION.SDK_INT >= 21 ? "WebM" : "Mp4";
            this.mediaPlayer.setAudioStreamType(3);
            // Wi-Fi (type 1) always counts as fast and a mobile connection (type 0) depends on its
            // subtype; no connection, any other type, or a subtype outside the switch stays slow
            // and gets MEDIUM quality.
            boolean isFastNetwork = false;
            ConnectivityManager cm = (ConnectivityManager)this.o().getSystemService("connectivity");
            NetworkInfo netInfo = cm.getActiveNetworkInfo();
            if (netInfo != null && netInfo.isConnected()) {
                int netType = netInfo.getType();
                int netSubType = netInfo.getSubtype();
                if (netType == 1) {
                    isFastNetwork = true;
                } else if (netType == 0) {
                    // Mobile network subtypes that count as fast enough for the highest quality
                    switch(netSubType) {
                        case 1:
                            isFastNetwork = false;
                            break;
                        case 2:
                            isFastNetwork = false;
                            break;
                        case 3:
                            isFastNetwork = true;
                            break;
                        case 4:
                            isFastNetwork = false;
                            break;
                        case 5:
                            isFastNetwork = true;
                            break;
                        case 6:
                            isFastNetwork = true;
                            break;
                        case 7:
                            isFastNetwork = false;
                            break;
                        case 8:
                            isFastNetwork = true;
                            break;
                        case 9:
                            isFastNetwork = true;
                            break;
                        case 10:
                            isFastNetwork = true;
                            break;
                        case 11:
                            isFastNetwork = false;
                            break;
                        case 12:
                            isFastNetwork = true;
                            break;
                        case 13:
                            isFastNetwork = true;
                            break;
                        case 14:
                            isFastNetwork = true;
                            break;
                        case 15:
                            isFastNetwork = true;
                    }
                }
            }

            // Source choice first looks for the wanted quality in the preferred format, then for
            // the same quality in Mp4; the quality is never lowered, so if neither exists videoUri
            // stays null. Example: on a fast network at SDK 23 a HIGHEST WebM source wins, and
            // failing that a HIGHEST Mp4 one.
            VideoQuality streamType = isFastNetwork ? VideoQuality.HIGHEST : VideoQuality.MEDIUM;
            if (this.videoSources != null) {
                for (VideoSource source : this.videoSources) {
                    if (source.getQuality() == streamType && source.getFormat().equalsIgnoreCase(suffix)) {
                        this.videoUri = source.getUri();
                        break;
                    }
                }

                if (this.videoUri == null) {
                    for (VideoSource source : this.videoSources) {
                        if (source.getQuality() == streamType && source.getFormat().equalsIgnoreCase("Mp4")) {
                            this.videoUri = source.getUri();
                            break;
                        }
                    }
                }
            }

            // The saved-position request runs asynchronously and its result only lands in
            // resumePosition, so startPlayback seeks to whatever value is there when preparation
            // finishes, which may still be 0.
            this.service.getPosition(this.item.getId()).a(new d.d_2<VideoPosition>() {
                // On failure the error is reported and resumePosition keeps its current value.
                public final void a(d.b_2<VideoPosition> call, Throwable t) {
                    ErrorReporter.report(t);
                    t.getMessage();
                }

                public final void a(d.b_2<VideoPosition> call, d.r<VideoPosition> response) {
                    if (response.a.b()) {
                        FullscreenVideoFragment.this.resumePosition = response.b.getPosition();
                    }

                }
            });

            // A null or unusable videoUri ends setup here: the exception is reported and the
            // method returns before any listener is set or prepareAsync is called, so the player
            // never becomes prepared.
            try {
                this.mediaPlayer.setDataSource(this.q(), this.videoUri);
            } catch (IOException | IllegalArgumentException | NullPointerException sourceException) {
                Exception exception = sourceException;
                ErrorReporter.report(exception);
                String.format("Get video source returned an %1$s, uri: %2$s", exception.getClass().getSimpleName(), this.videoUri);
                return;
            }

            // A failure to set the scaling mode is only reported, and setup carries on.
            try {
                this.mediaPlayer.setVideoScalingMode(1);
            } catch (Exception scalingException) {
                ErrorReporter.report(scalingException);
            }

            // Preparation continues in startPlayback, completion in handleCompletion and playback
            // errors in handleError.
            this.mediaPlayer.setOnPreparedListener((mediaPlayer) -> {
                this.startPlayback(mediaPlayer);
            });
            // The result of q() is captured now, so the completion handler works on this object
            // rather than calling q() later.
            androidx.g.a.e activity = q();
            this.mediaPlayer.setOnCompletionListener((mediaPlayer) -> {
                this.handleCompletion(activity, mediaPlayer);
            });
            this.mediaPlayer.setOnErrorListener((mediaPlayer, what, extra) -> {
                return this.handleError(mediaPlayer, what, extra);
            });
            // Preparation runs asynchronously; the prepared listener above continues the flow.
            this.mediaPlayer.prepareAsync();
        }

    }

    @Override
    public final View a(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_feed_details_fullscreen_video, container, false);
        this.unbinder = ButterKnife.bind(this, view);
        ImageView destinationView = null;
        // Each mode picks which image view receives the poster and which overlays, play icon and
        // click handler apply; the fullscreen modes also attach the surface callback and use a
        // black background (-16777216 is opaque black as an ARGB int).
        switch(this.displayMode) {
            case DisplayMode.GEO_BLOCKED:
                this._geoBlockTextView.setVisibility(0);
                destinationView = this._posterImageImageView;
                break;
            case DisplayMode.CHALLENGE_FULLSCREEN:
                // The challenge image's margins are cleared so it fills its layout, and the tape
                // overlay is hidden.
                view.setOnClickListener(this.toggleControlsListener);
                destinationView = this._challengeImageImageView;
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams)destinationView.getLayoutParams();
                params.setMargins(0, 0, 0, 0);
                this._challengeImageImageView.setLayoutParams(params);
                this._challengeImageLayout.setVisibility(0);
                this._challengeTapeImageView.setVisibility(4);
                this._videoSurfaceView.getHolder().addCallback(this.surfaceCallback);
                this._videoSurfaceView.setVisibility(0);
                this._mediaView.setBackgroundColor(-16777216);
                this._playIconImageView.setVisibility(8);
                break;
            case DisplayMode.VIDEO_FULLSCREEN:
                view.setOnClickListener(this.toggleControlsListener);
                destinationView = this._posterImageImageView;
                this._videoSurfaceView.getHolder().addCallback(this.surfaceCallback);
                this._videoSurfaceView.setVisibility(0);
                this._mediaView.setBackgroundColor(-16777216);
                this._playIconImageView.setVisibility(8);
                break;
            case DisplayMode.CHALLENGE_INLINE:
                // Inline challenge mode uses a transparent background (0) and the challenge shadow
                // instead of the plain one.
                view.setOnClickListener(this.openFullscreenListener);
                destinationView = this._challengeImageImageView;
                this._mediaView.setBackgroundColor(0);
                this._challengeImageLayout.setVisibility(0);
                this._playIconImageView.setVisibility(0);
                this._shadowRoundedChallengeImageView.setVisibility(0);
                this._shadowRoundedImageView.setVisibility(4);
                break;
            case DisplayMode.VIDEO_INLINE:
                view.setOnClickListener(this.openFullscreenListener);
                destinationView = this._posterImageImageView;
                this._mediaView.setBackgroundColor(-16777216);
                this._playIconImageView.setVisibility(0);
                this._shadowRoundedImageView.setVisibility(0);
                this._shadowRoundedChallengeImageView.setVisibility(4);
                this._challengeTapeImageView.setVisibility(4);
                break;
            // With no sources only the poster shows, on a white (-1) background, and no click
            // handler is set, so tapping does nothing.
            case DisplayMode.VIDEO_NO_SOURCES:
                destinationView = this._posterImageImageView;
                destinationView.setVisibility(0);
                this._shadowRoundedChallengeImageView.setVisibility(4);
                this._challengeTapeImageView.setVisibility(4);
                this._shadowRoundedImageView.setVisibility(0);
                this._mediaView.setBackgroundColor(-1);
                break;
            case DisplayMode.CHALLENGE_NO_SOURCES:
                destinationView = this._challengeImageImageView;
                this._shadowRoundedChallengeImageView.setVisibility(0);
                this._shadowRoundedImageView.setVisibility(4);
                this._challengeImageLayout.setVisibility(0);
        }

        // Every DisplayMode case sets destinationView, so it is not null here while displayMode
        // holds one of the seven values.
        destinationView.setVisibility(0);
        // startPlayback, start, pause and h all use the tracker built here.
        this.playbackTracker = new PlaybackTracker(this.service, this.configuration);
        if (this.imageSource != null) {
            // The tag "FullscreenVideoFragment" lets h cancel this load through
            // imageLoader.cancel.
            this.imageLoader.load(destinationView, this.imageSource.getImageUrl(), new ImageLoadRequest("FullscreenVideoFragment", new ImageOptions.PlaceholderResource(R.drawable.placeholder_wide_small), ImageDisplayOptions.ScaleType.DEFAULT), null);
        }

        // Runs once, just before the first draw; the listener removes itself first so later frames
        // skip it.
        view.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            public final boolean onPreDraw() {
                view.getViewTreeObserver().removeOnPreDrawListener(this);
                // Acts only while the view is attached. The fullscreen modes drop the media view's
                // side margins and build the MediaController, anchored to that view and driven by
                // this fragment; every other mode just hides the loading animation.
                if (view.getParent() != null) {
                    FullscreenVideoFragment fragment = FullscreenVideoFragment.this;
                    if (fragment.displayMode != DisplayMode.CHALLENGE_FULLSCREEN && fragment.displayMode != DisplayMode.VIDEO_FULLSCREEN) {
                        fragment._brickLoadingAnimationView.setVisibility(8);
                    } else {
                        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams)fragment._mediaView.getLayoutParams();
                        layoutParams.leftMargin = 0;
                        layoutParams.rightMargin = 0;
                        fragment._mediaView.setLayoutParams(layoutParams);
                        view.invalidate();
                        view.requestLayout();
                        fragment.mediaController = new MediaController(fragment.q());
                        fragment.mediaController.setAnchorView(fragment._mediaView);
                        fragment.mediaController.setMediaPlayer(fragment);
                        fragment.mediaController.setEnabled(true);
                    }
                }

                // Returning true lets the pending draw go ahead.
                return true;
            }
        });
        return view;
    }

    /**
     * Marks the player as prepared; playback only begins here when inFullscreenMode is set,
     * otherwise it waits for start() from the MediaController.
     */
    private void startPlayback(MediaPlayer mp) {
        this.prepared = true;
        if (this.inFullscreenMode) {
            // The thresholds come from the real duration and exist only from this point on;
            // trackProgress depends on them.
            this.thresholds = this.new ProgressThresholds(this.getDuration());
            // resumePosition is in seconds, and seekTo2 may restart at 0 instead when most of the
            // video was already watched.
            this.playbackTracker.seekTo2(this.mediaPlayer, this.resumePosition, false);
            this.appComponent.sdk.get().getEventTracker().api.trackEvent(this.item.getId(), "video", this.getItemTitle(), this.getItemDescription(), "play", 54, "", "");
            new StringBuilder("[VideoTracking] Log play + ").append(this.getItemTitle());
            this.mediaPlayer.start();
            this.progressPollTask = this.new ProgressPollTask();
            // Polling starts only after playback has started, so the first progress check sees a
            // running player.
            this.progressPollTask.execute(new Void[0]);
            this._posterImageImageView.setVisibility(4);
            this._playIconImageView.setVisibility(8);
            this._brickLoadingAnimationView.setVisibility(8);
            this._challengeImageLayout.setVisibility(8);
            this._challengeImageImageView.setVisibility(8);
        }

    }

    private void handleCompletion(androidx.g.a.e activity, MediaPlayer mp) {
        // Passing endMark forces the complete event if it was not already sent, even when the last
        // poll fell short of the exact duration.
        this.trackProgress(this.thresholds.endMark);
        activity.finish();
        if (activity != null) {
            // Records in the "syveBex_survey_helpers" preferences that a video has played to the
            // end.
            activity.getSharedPreferences("syveBex_survey_helpers", 0).edit().putBoolean("show_survey_for_first_video_completed", true).apply();
        }

    }

    private boolean handleError(MediaPlayer mp, int what, int extra) {
        new StringBuilder("MEDIAPLAYER - OnError: what: ").append(what).append(" extra: ").append(extra);
        // Hides the video, sets the requested orientation to portrait (1) and shows an ErrorDialog
        // whose close handler finishes through finishWithResult.
        this._mediaView.setVisibility(4);
        this.q().setRequestedOrientation(1);
        ErrorDialog dialog = new ErrorDialog();
        FullscreenVideoFragment fragment = this;
        dialog.onClose = () -> {
            fragment.finishWithResult();
        };
        dialog.show(this.B);
        // Polling stops so no further progress events are sent for the failed video.
        if (this.progressPollTask != null) {
            this.progressPollTask.cancel(true);
        }

        // Returning true tells MediaPlayer the error is handled, so it does not go on to call the
        // completion listener and send a complete event.
        return true;
    }

    private void openFullscreen(View v) {
        // Uses request code 0, which the result handler below checks for.
        this.a(FullscreenMediaActivity.createIntent(v.getContext(), this.item, FullscreenMediaActivity.MediaMode.VIDEO), 0);
    }

    private void finishWithResult() {
        // -1 is Activity.RESULT_OK.
        this.q().setResult(-1);
        this.q().finish();
    }

    /**
     * The controller's play action seeks back to resumePosition (in seconds) before resuming, so a
     * pause and resume passes through the same reset rule as the first play.
     */
    public void start() {
        if (this.mediaPlayer != null) {
            this.inFullscreenMode = true;
            this.playbackTracker.seekTo2(this.mediaPlayer, this.resumePosition, false);
            this.mediaPlayer.start();
        }

    }

    public void pause() {
        if (this.mediaPlayer != null) {
            this.inFullscreenMode = false;
            // reportPosition saves the position remotely and returns it in seconds (0 for short
            // videos or at the very end), and that value becomes the resume point for start().
            this.resumePosition = this.playbackTracker.reportPosition(this.mediaPlayer, this.item.getId());
            this.mediaPlayer.pause();
        }

    }

    @Override
    public final void z() {
        // Hides the controller and pauses a playing video; pause() also saves the current
        // position.
        super.z();
        if (this.mediaController != null) {
            this.mediaController.hide();
        }

        if (this.mediaPlayer.isPlaying()) {
            this.pause();
        }

    }

    @Override
    public final void h() {
        // Order matters here: the position is reported while the player still exists, and the
        // surface callback is removed before the player is released, so no surface event reaches a
        // released or null player; polling, the controller, audio focus and the view bindings are
        // released after that.
        this.imageLoader.cancel("FullscreenVideoFragment");
        this.playbackTracker.reportPosition(this.mediaPlayer, this.item.getId());
        this._videoSurfaceView.getHolder().removeCallback(this.surfaceCallback);
        if (this.mediaPlayer != null) {
            if (this.mediaPlayer.isPlaying()) {
                this.mediaPlayer.stop();
            }

            // The player is reset before it is released, and the field is set to null so the
            // guarded methods below return defaults afterwards.
            this.mediaPlayer.reset();
            this.mediaPlayer.release();
            this.mediaPlayer = null;
        }

        if (this.progressPollTask != null) {
            this.progressPollTask.cancel(true);
        }

        if (this.mediaController != null) {
            this.mediaController.setAnchorView((View)null);
            this.mediaController.setEnabled(false);
            this.mediaController = null;
        }

        if (this.audioManager != null) {
            this.audioManager.abandonAudioFocus(this);
        }

        this.unbinder.unbind();
        super.h();
    }

    @Override
    public final void a(int requestCode, int resultCode, Intent data) {
        super.a(requestCode, resultCode, data);
        // Request code 0 matches the fullscreen launch in openFullscreen.
        if (requestCode == 0) {
            this.B.c(G.H);
        }

    }

    /**
     * Returns 0 once the player has been released.
     */
    public int getDuration() {
        return this.mediaPlayer != null ? this.mediaPlayer.getDuration() : 0;
    }

    /**
     * Called every 500 ms from the polling thread; an IllegalStateException raised by the player's
     * current state reads as position 0 instead of ending the poll.
     */
    public int getCurrentPosition() {
        MediaPlayer player = this.mediaPlayer;
        if (player != null) {
            try {
                return player.getCurrentPosition();
            } catch (IllegalStateException stateException) {
                return 0;
            }
        } else {
            return 0;
        }
    }

    /**
     * The controller passes milliseconds; seekTo2 receives whole seconds with the reset rule
     * disabled, then the exact seek follows. Example: 95500 ms gives seekTo2 95 s, which seeks to
     * 95000 ms, and the next line then seeks to 95500 ms.
     */
    public void seekTo(int position) {
        if (this.mediaPlayer != null) {
            this.playbackTracker.seekTo2(this.mediaPlayer, position / 1000, true);
            this.mediaPlayer.seekTo(position);
        }

    }

    public boolean isPlaying() {
        return this.mediaPlayer != null && this.mediaPlayer.isPlaying();
    }

    /**
     * Always 0, so the controller shows no buffered range.
     */
    public int getBufferPercentage() {
        return 0;
    }

    /**
     * Returning true here and in the two seek checks enables the controller's pause and seek
     * buttons.
     */
    public boolean canPause() {
        return true;
    }

    public boolean canSeekBackward() {
        return true;
    }

    public boolean canSeekForward() {
        return true;
    }

    public int getAudioSessionId() {
        return 0;
    }

    /**
     * Focus loss (-1) and transient loss (-2) pause playback and save the position; every other
     * change, including regained focus, is ignored, so playback does not resume on its own.
     */
    public void onAudioFocusChange(int focusChange) {
        switch(focusChange) {
            case -2:
            case -1:
                if (this.mediaPlayer.isPlaying()) {
                    this.pause();
                }

                return;
            default:
        }
    }

    /**
     * Synchronized because it is reached both from the polling thread and from the completion
     * handler. Each call sends at most one event, for the highest milestone the position has
     * reached, unless that was the last one sent. Example: for a 120000 ms video, 65000 ms with
     * lastTrackedPercentage 25 sends play50; seeking back to 40000 ms later sends play25 again,
     * because 25 differs from 50.
     */
    private synchronized void trackProgress(int currentPlaybackPosition) {
        if (currentPlaybackPosition >= this.thresholds.endMark && this.lastTrackedPercentage != 100) {
            this.appComponent.sdk.get().getEventTracker().api.trackEvent(this.item.getId(), "video", this.getItemTitle(), this.getItemDescription(), "complete", 55, "", "");
            new StringBuilder("[VideoTracking] Time-log complete + ").append(this.getItemTitle()).append(", last tracked percentage was: ").append(this.lastTrackedPercentage);
            this.lastTrackedPercentage = 100;
            // Reaching the complete milestone also stops the polling task.
            this.progressPollTask.cancel(true);
        } else if (currentPlaybackPosition < this.thresholds.endMark && currentPlaybackPosition >= this.thresholds.threeQuarterMark && this.lastTrackedPercentage != 75) {
            this.appComponent.sdk.get().getEventTracker().api.trackEvent(this.item.getId(), "video", this.getItemTitle(), this.getItemDescription(), "play75", 109, "", "");
            new StringBuilder("[VideoTracking] Time-log at 75% + ").append(this.getItemTitle()).append(", last tracked percentage was: ").append(this.lastTrackedPercentage);
            this.lastTrackedPercentage = 75;
        } else if (currentPlaybackPosition < this.thresholds.threeQuarterMark && currentPlaybackPosition >= this.thresholds.halfMark && this.lastTrackedPercentage != 50) {
            this.appComponent.sdk.get().getEventTracker().api.trackEvent(this.item.getId(), "video", this.getItemTitle(), this.getItemDescription(), "play50", 108, "", "");
            new StringBuilder("[VideoTracking] Time-log at 50% + ").append(this.getItemTitle()).append(", last tracked percentage was: ").append(this.lastTrackedPercentage);
            this.lastTrackedPercentage = 50;
        } else if (currentPlaybackPosition < this.thresholds.halfMark && currentPlaybackPosition >= this.thresholds.quarterMark && this.lastTrackedPercentage != 25) {
            this.appComponent.sdk.get().getEventTracker().api.trackEvent(this.item.getId(), "video", this.getItemTitle(), this.getItemDescription(), "play25", 107, "", "");
            new StringBuilder("[VideoTracking] Time-log at 25% + ").append(this.getItemTitle()).append(", last tracked percentage was: ").append(this.lastTrackedPercentage);
            this.lastTrackedPercentage = 25;
        }
    }

    /**
     * A null title or description goes to tracking as an empty string.
     */
    private String getItemTitle() {
        return this.item.getTitle() != null ? this.item.getTitle() : "";
    }

    private String getItemDescription() {
        return this.item.getDescription() != null ? this.item.getDescription() : "";
    }

    /**
     * Saves and restores positions in whole seconds, but only for videos longer than the
     * configured minimum length.
     */
    final class PlaybackTracker {
        private final VideoPositionService service;
        private final int resetPercentage;
        private final int minVideoLength;

        PlaybackTracker(VideoPositionService service, AppConfig configuration) {
            this.service = service;

            try {
                // Both values arrive as strings in the app configuration; a missing or non-numeric
                // value makes parseInt throw NumberFormatException, which ends in the
                // RuntimeException below, so the view cannot be created without them.
                this.minVideoLength = Integer.parseInt((String)configuration.properties.get("vudsminvideolength"));
                this.resetPercentage = Integer.parseInt((String)configuration.properties.get("vudspercentagebeforereset"));
            } catch (NumberFormatException parseException) {
                throw new RuntimeException("Could not read value vudsminvideolength from Application Configuration");
            }
        }

        private boolean isLongEnough(MediaPlayer player) {
            // Uses integer seconds: a 30999 ms video counts as 30 s, so with a minimum of 30 it is
            // not long enough.
            return player.getDuration() / 1000 > this.minVideoLength;
        }

        // Positions are in seconds; a saved position past the reset percentage restarts the video
        final void seekTo2(MediaPlayer player, int resumePosition, boolean disableVudsReset) {
            // Short videos and a null player are never seeked.
            if (player != null && this.isLongEnough(player)) {
                // Example: a 200000 ms video is 200 s; resuming at 150 s is 75%, so with a reset
                // percentage of 90 it seeks to 150000 ms, while resuming at 190 s (95%) seeks to
                // 0. disableVudsReset skips this check and seeks to the given second.
                boolean seekToStart = disableVudsReset || (double)resumePosition * 100.0D / (double)(player.getDuration() / 1000) < (double)this.resetPercentage;
                player.seekTo(seekToStart ? resumePosition * 1000 : 0);
            }

        }

        final int reportPosition(MediaPlayer player, UUID mediaId) {
            if (player != null && this.isLongEnough(player)) {
                // A player sitting exactly at its duration saves 0, so a finished video starts
                // over next time; any other position is truncated to whole seconds.
                int position = player.getCurrentPosition() == player.getDuration() ? 0 : player.getCurrentPosition() / 1000;
                // The save is not awaited: failures are only reported, and the method returns the
                // position straight away.
                this.service.savePosition(mediaId, position).a(new d.d_2<String>() {
                    public final void a(d.b_2<String> call, Throwable t) {
                        ErrorReporter.report(t);
                        t.getMessage();
                    }

                    public final void a(d.b_2<String> call, d.r<String> response) {
                    }
                });
                return position;
            } else {
                // Short videos and a null player report and save nothing and return 0.
                return 0;
            }
        }
    }

    // Which layout the fragment shows, based on item type, available sources and host screen
    static final class DisplayMode {
        public static final int CHALLENGE_FULLSCREEN = 1;
        public static final int CHALLENGE_INLINE = 2;
        public static final int CHALLENGE_NO_SOURCES = 3;
        public static final int VIDEO_FULLSCREEN = 4;
        public static final int VIDEO_INLINE = 5;
        public static final int VIDEO_NO_SOURCES = 6;
        public static final int GEO_BLOCKED = 7;
        private static final int[] VALUES;

        /**
         * Hands out a copy, so callers cannot change the shared VALUES array.
         */
        public static int[] values() {
            return (int[])VALUES.clone();
        }

        protected DisplayMode() {
        }

        static {
            VALUES = new int[]{CHALLENGE_FULLSCREEN, CHALLENGE_INLINE, CHALLENGE_NO_SOURCES, VIDEO_FULLSCREEN, VIDEO_INLINE, VIDEO_NO_SOURCES, GEO_BLOCKED};
        }
    }

    /**
     * Holds milestone positions in milliseconds, taken from the duration given to the constructor,
     * with integer division rounding down. Example: 90001 ms gives 22500, 45000, 67500 and 90001.
     */
    final class ProgressThresholds {
        int quarterMark;
        int halfMark;
        int threeQuarterMark;
        int endMark;

        ProgressThresholds(int videoLength) {
            this.quarterMark = videoLength * 25 / 100;
            this.halfMark = videoLength * 50 / 100;
            // videoLength * 75 stays within int range for durations up to about 28.6 million ms.
            this.threeQuarterMark = videoLength * 75 / 100;
            this.endMark = videoLength;
        }
    }

    @SuppressLint("StaticFieldLeak")
    public final class ProgressPollTask extends AsyncTask<Void, Void, Boolean> {
        protected final Boolean doInBackground(Void[] params) {
            return this.pollProgress();
        }

        private Boolean pollProgress() {
            // cancel(true) interrupts the thread, so the sleep throws InterruptedException; the
            // exception is swallowed and the loop rechecks isCancelled and exits.
            while(!this.isCancelled()) {
                try {
                    int time = FullscreenVideoFragment.this.getCurrentPosition();
                    FullscreenVideoFragment.this.trackProgress(time);
                    // With a 500 ms poll, a milestone may be sent up to half a second after it is
                    // passed.
                    Thread.sleep(500L);
                } catch (InterruptedException interruptedException) {
                }
            }

            return true;
        }
    }
}
