/*
 * Hosts a Unity player in an activity configured entirely through intent extras. The two static
 * factories build the launch intent; onCreate reads the extras, fixes the orientation and
 * initializes the UnityBridge. The player itself is created only when showPlayer is called, so
 * until then every lifecycle and input override checks for null and falls back to the default
 * behaviour. Once it exists, lifecycle changes and input events are forwarded to it, and a back
 * key press writes the avatar, uploads and tutorial results into the result intent.
 */
package com.alnolin.common.legolife.ui.interfaces.profile;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.PixelFormat;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.alnolin.common.legolife.R;
import com.alnolin.sdk.errors.ErrorReporter;
import com.alnolin.unity.UnityBridge;
import com.unity3d.player.UnityPlayer;

public class UnityPlayerActivity extends AppCompatActivity {
    protected UnityPlayer player;
    /**
     * Public result fields not assigned in this class; their values at the moment of a back key
     * press are what onKeyDown returns to the caller.
     */
    public String newAvatarUrl;
    public boolean refreshUploads;
    public boolean onboardingTutorialFinished;

    public boolean anonymousAccount;
    public boolean soundEnabled;

    public boolean instructionsPlus;
    public String productId;
    public String franchise;

    public boolean onboardingTutorialEnabled;
    public boolean trackOnboardingTutorial;

    public static Intent createIntent(Context context,
                                      boolean isAnonymousAccount,
                                      boolean isSoundEnabled,
                                      boolean enableOnboardingTutorial,
                                      boolean trackOnboardingTutorial) {
        return baseIntent(context)
                .putExtra("isAnonymousAccount", isAnonymousAccount)
                .putExtra("isSoundEnabled", isSoundEnabled)
                .putExtra("enableOnboardingTutorial", enableOnboardingTutorial)
                .putExtra("trackOnboardingTutorial", trackOnboardingTutorial);
    }

    /**
     * Omits isAnonymousAccount, so onCreate falls back to true for it, and always sets
     * isInstructionsPlus, which forces landscape; productSet is stored under the "franchise" key.
     */
    public static Intent createInstructionsIntent(Context context,
                                                  boolean isSoundEnabled,
                                                  String productId,
                                                  String productSet) {
        return baseIntent(context)
                .putExtra("isSoundEnabled", isSoundEnabled)
                .putExtra("isInstructionsPlus", true)
                .putExtra("productId", productId)
                .putExtra("franchise", productSet);
    }

    private static Intent baseIntent(Context context) {
        return new Intent(context, UnityPlayerActivity.class);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Window features must be requested before any content is added, so this runs ahead of
        // super.onCreate and any setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);

        Intent i = getIntent();
        anonymousAccount = i.getBooleanExtra("isAnonymousAccount", true);
        soundEnabled = i.getBooleanExtra("isSoundEnabled", false);
        instructionsPlus = i.getBooleanExtra("isInstructionsPlus", false);
        onboardingTutorialEnabled = i.getBooleanExtra("enableOnboardingTutorial", false);
        trackOnboardingTutorial = i.getBooleanExtra("trackOnboardingTutorial", false);
        productId = i.getStringExtra("productId");
        franchise = i.getStringExtra("franchise");

        // Tablets and instructions mode get landscape; for example, a phone launched through
        // createIntent has isInstructionsPlus false and gets portrait.
        setRequestedOrientation(
                getResources().getBoolean(R.bool.isRunningOnTablet) || instructionsPlus
                        ? ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
                        : ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        UnityBridge instance = UnityBridge.getInstance();
        instance.initialize(this, onboardingTutorialEnabled, trackOnboardingTutorial);
        c().a(instance);

        getWindow().setFormat(PixelFormat.RGBX_8888);
    }

    @Override
    public void onResume() {
        super.onResume();
        // player stays null until showPlayer runs and again after onDestroy, hence this guard and
        // the same guard in the callbacks below.
        if (player != null) {
            player.resume();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (player != null) {
            player.pause();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        if (player != null) {
            player.stop();
            player.clearFocus();
            player.quit();
            player = null;
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (player != null) {
            player.configurationChanged(newConfig);
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);

        if (player != null) {
            // A NullPointerException from the player is reported and swallowed, so a focus change
            // does not crash the activity.
            try {
                player.windowFocusChanged(hasFocus);
            } catch(NullPointerException e) {
                // UnityPlayer can throw here; report it and carry on
                ErrorReporter.report(e);
                new StringBuilder().append("UnityPlayer is throwing a Null pointer exception on ")
                        .append("windowFocusChanged(").append(hasFocus).append(")");
            }
        }
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Only ACTION_MULTIPLE events skip normal dispatch; other key events go through super and
        // reach onKeyDown and onKeyUp.
        if (event.getAction() == KeyEvent.ACTION_MULTIPLE && player != null) {
            return player.injectEvent(event);
        }

        return super.dispatchKeyEvent(event);
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        if (player != null) {
            return player.injectEvent(event);
        } else {
            return super.onKeyUp(keyCode, event);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (player != null) {
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                // On every back press the extras are written into the launching intent and set as
                // the RESULT_OK result before the event goes to the player, so the result holds
                // the fields' latest values. Without a player, no result is set here.
                Intent intent = getIntent();
                intent.putExtra("onboardingTutorialFinished", this.onboardingTutorialFinished);
                intent.putExtra("refreshUploads", this.refreshUploads);
                intent.putExtra("newAvatarUrl", this.newAvatarUrl);
                setResult(Activity.RESULT_OK, intent);
            }
            return player.injectEvent(event);
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (player != null) {
            return player.injectEvent(event);
        } else {
            return super.onTouchEvent(event);
        }
    }

    @Override
    public boolean onGenericMotionEvent(MotionEvent event) {
        if (player != null) {
            return player.injectEvent(event);
        } else {
            return super.onGenericMotionEvent(event);
        }
    }

    /**
     * Static and independent of player; it targets the Unity object named "UnityInterfaces", with
     * functionName as the method and value as its one string argument.
     */
    public static void sendMessageToUnity(String functionName, String value) {
        UnityPlayer.UnitySendMessage("UnityInterfaces", functionName, value);
    }

    public final void showPlayer() {
        // Create the Unity player on first use and attach it to the avatar builder container
        if (player == null) {
            UnityPlayerActivity.class.getSimpleName();
            // Created once; later calls only refocus and resume it. setContentView replaces the
            // activity layout, and the player view goes in at index 0 of the container so it fills
            // it beneath any other children.
            player = new UnityPlayer(this);
            setContentView(R.layout.avatar_builder);
            ((FrameLayout) findViewById(R.id.avatarBuilder)).addView(
                    player.getView(), 0, new ViewGroup.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.MATCH_PARENT));
        }

        player.requestFocus();
        player.resume();
    }
}
