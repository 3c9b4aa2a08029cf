/*
 * Shows a feed item's media full screen. createIntent packs the FeedDetails and a MediaMode into
 * extras, and onCreate reads them back, chooses the orientation and adds either an album fragment
 * (IMAGES) or a video fragment (VIDEO). In video mode, onPostCreate schedules hideControls one
 * second later; it hides the close button and records that controls are hidden. onDestroy cancels
 * any pending hide, and the close button simply finishes the activity.
 */
package com.alnolin.common.legolife.ui.interfaces.contentfeeddetails;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.g.a.d_2;
import androidx.g.a.k;
import androidx.g.a.q;

import b.r;

import com.alnolin.common.legolife.ActivityFullscreenMediaBinding;
import com.alnolin.common.legolife.R;
import com.alnolin.common.legolife.infrastructure.analytics.AnalyticsTracker;
import com.alnolin.common.legolife.infrastructure.injection.ComponentHolder;
import com.alnolin.common.legolife.ui.interfaces.contentfeeddetails.parts.AlbumFragment;
import com.alnolin.common.legolife.ui.interfaces.contentfeeddetails.parts.FullscreenVideoFragment;
import com.alnolin.sdk.contentfeed.model.FeedDetails;

public class FullscreenMediaActivity extends AppCompatActivity {

    public ActivityFullscreenMediaBinding binding;
    /**
     * True from onCreate until hideControls runs. Nothing here sets it back to true.
     */
    public boolean controlsVisible;
    /**
     * Not assigned in this class. The injection call in onCreate has to fill it before IMAGES mode
     * tracks a screen.
     */
    public AnalyticsTracker tracker;
    /**
     * Set only for VIDEO. onPostCreate reads it, which works because onCreate always runs first.
     */
    private boolean autoHideEnabled;
    private Handler handler = new Handler();
    /**
     * A single shared instance, so removeCallbacks can match and cancel exactly the hide that was
     * posted.
     */
    private Runnable hideRunnable = this::hideControls;

    /**
     * These keys must match the ones read in onCreate. The mode is read back as Serializable and
     * the FeedDetails as Parcelable.
     */
    public static Intent createIntent(Context context, FeedDetails feedDetails, MediaMode mode) {
        return new Intent(context, FullscreenMediaActivity.class)
                .putExtra("feed details key", feedDetails)
                .putExtra("mode key", mode);
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must come before the tracker is used below.
        ComponentHolder.get(this).inject(this);

        binding = DataBindingUtil.setContentView(this,
                R.layout.activity_fullscreen_media);
        controlsVisible = true;

        final MediaMode mode = (MediaMode) getIntent().getSerializableExtra("mode key");
        final FeedDetails feedDetails = getIntent().getParcelableExtra("feed details key");

        // IMAGES follows the sensor in any orientation. VIDEO, and a missing mode, are locked to
        // landscape, which can still be either way up.
        setRequestedOrientation(
                mode != null && mode.equals(MediaMode.IMAGES)
                        ? ActivityInfo.SCREEN_ORIENTATION_SENSOR : ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);

        // If either extra is missing, no fragment is added, but the close button is still wired
        // below.
        if (feedDetails != null) {
            if (mode != null) {
                d_2 fragment = null;
                switch (mode) {
                    case IMAGES:
                        fragment = AlbumFragment.newInstance(feedDetails);
                        tracker.analytics.screens().trackScreen("album:details:lightbox");
                        break;
                    case VIDEO:
                        fragment = FullscreenVideoFragment.newInstance(feedDetails);
                        autoHideEnabled = true;
                        break;
                }
                // Copied into an effectively final local because fragment is reassigned in the
                // switch, and only effectively final locals can be captured by the lambda.
                d_2 finalFragment = fragment;
                k.a(e(),
                        transaction -> addFragment(finalFragment, transaction));

            }
        }
        binding.closeButton.setOnClickListener(this::onCloseClicked);
    }

    private static r addFragment(d_2 finalFragment, q transaction) {
        transaction.b(R.id.fullscreen_content, finalFragment);
        return r.a;
    }

    private void onCloseClicked(View v) {
        finish();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels a hide that has not yet run, so it cannot touch the binding after destruction.
        handler.removeCallbacks(hideRunnable);
    }

    @Override
    public void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);

        // Runs after onCreate, so the flag already reflects the mode. In video mode, controls hide
        // 1000 ms after start.
        if (autoHideEnabled) {
            scheduleAutoHide(1000);
        }
    }

    public final void scheduleAutoHide(int delayMillis) {
        handler.postDelayed(hideRunnable, delayMillis);
    }

    public void hideControls() {
        // Also cancels any other queued hide, so a direct call leaves no duplicate hide to run
        // later.
        handler.removeCallbacks(hideRunnable);
        binding.closeButton.setVisibility(View.GONE);
        controlsVisible = false;
    }

    public enum MediaMode {VIDEO, IMAGES}
}
