/*
 * Hosts the Unity player as an Android screen: onCreate reads the launch extras that
 * getStartIntentForAvatarBuilder puts in, builds the player and makes it the whole content view.
 * Each lifecycle, memory and input callback is passed on to that player. The public flags and
 * strings are filled in while the screen runs, and setActivityResultForAB packs them into the
 * result intent. Setting exiting to true makes the next onPause destroy the player as well as
 * pause it.
 */
package com.alnolin.unity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.net.Uri
import android.os.Bundle
import android.view.KeyEvent
import android.view.MotionEvent
import androidx.appcompat.app.AppCompatActivity
import app.ui.isLandscape
import com.unity3d.player.UnityPlayer
import user.LegoLifeUser
import feed.ui.MissingExtraArgumentException

class UnityPlayerActivity : AppCompatActivity() {

    private lateinit var mUnityPlayer: UnityPlayer

    @JvmField
    var presentLegoIdUpgrade: Boolean = false
    @JvmField
    var presentLegoIdLogin: Boolean = false
    @JvmField
    var refreshUploads: Boolean = false
    @JvmField
    var presentIncentive: Boolean = false
    @JvmField
    var exiting: Boolean = false
    @JvmField
    var encodedImageFilename: String? = null
    @JvmField
    var avatarXmlPayload: String? = null
    var currentUserId: String? = null
    var currentAvatarUrl: String? = null
    var currentMarket: String? = null
    /**
     * Holds 1 to 4 when the screen is started through getStartIntentForAvatarBuilder. It falls
     * back to 0 only when the extra is missing.
     */
    var unityCompatAuthLevelIdentifier: Int = 0 // AuthLevel int value
    var isSoundEnabled = false

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        mUnityPlayer = UnityPlayer(this)
        // The user id, avatar URL and market extras are required, and a missing one throws before
        // the player gets a view. The auth level and sound extras fall back to 0 and false.
        currentUserId = intent.getStringExtra(CURRENT_USER_ID)
            ?: throw MissingExtraArgumentException(CURRENT_USER_ID)
        currentAvatarUrl = intent.getStringExtra(CURRENT_AVATAR_URL)
            ?: throw MissingExtraArgumentException(CURRENT_AVATAR_URL)
        currentMarket = intent.getStringExtra(CURRENT_MARKET)
            ?: throw MissingExtraArgumentException(CURRENT_MARKET)
        unityCompatAuthLevelIdentifier = intent.getIntExtra(UNITY_COMPAT_AUTH_LEVEL_IDENTIFIER, 0)
        isSoundEnabled = intent.getBooleanExtra(IS_SOUND_ENABLED, false)

        UnityBridge.initialize(this)

        // The orientation is locked to the result of isLandscape(): sensor landscape when it is
        // true, fixed portrait when it is false.
        requestedOrientation =
            if (isLandscape()) ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE else ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        setContentView(mUnityPlayer)
        mUnityPlayer.requestFocus()
        exiting = false
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        mUnityPlayer.configurationChanged(newConfig)
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        try {
            mUnityPlayer.windowFocusChanged(hasFocus)
        } catch (e: NullPointerException) {
            // ignore
        }
    }

    /**
     * Replacing the stored intent means that setActivityResultForAB later adds its extras to this
     * newest intent.
     */
    public override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        setIntent(intent)
    }

    // Quit Unity
    public override fun onDestroy() {
        mUnityPlayer.destroy()
        super.onDestroy()
    }

    // Pause Unity
    public override fun onPause() {
        super.onPause()
        mUnityPlayer.pause()
        // Pausing alone is not enough when the screen is leaving, so exiting also tears down the
        // player here.
        if (exiting) {
            mUnityPlayer.destroy()
        }
    }

    // Resume Unity
    public override fun onResume() {
        // onStart and onResume both call resume, and onStop and onPause both call pause, so the
        // player follows both visibility and focus.
        super.onResume()
        mUnityPlayer.resume()
    }

    public override fun onStart() {
        super.onStart()
        mUnityPlayer.resume()
    }

    public override fun onStop() {
        super.onStop()
        mUnityPlayer.pause()
    }

    // Low Memory Unity
    override fun onLowMemory() {
        super.onLowMemory()
        mUnityPlayer.lowMemory()
    }

    // Trim Memory Unity
    override fun onTrimMemory(level: Int) {
        super.onTrimMemory(level)
        // Only the running-critical level is passed on; every other trim level is ignored.
        if (level == TRIM_MEMORY_RUNNING_CRITICAL) {
            mUnityPlayer.lowMemory()
        }
    }

    // This ensures that Unity handlers will receive all key events.
    override fun dispatchKeyEvent(event: KeyEvent): Boolean {
        // Key events with ACTION_MULTIPLE go straight to the player. All other key events go
        // through normal dispatch and then reach onKeyDown or onKeyUp.
        return if (event.action == KeyEvent.ACTION_MULTIPLE) {
            mUnityPlayer.injectEvent(event)
        } else {
            super.dispatchKeyEvent(event)
        }
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        // Until UnityBridge.unityInitialized is true, key presses are consumed by returning true,
        // so the default handling, such as Back, does not run.
        return if (UnityBridge.unityInitialized) {
            mUnityPlayer.injectEvent(event)
        } else {
            true
        }
    }

    // This ensures that Unity handlers will receive all key events.
    override fun onKeyUp(keyCode: Int, event: KeyEvent): Boolean {
        return if (UnityBridge.unityInitialized) {
            mUnityPlayer.injectEvent(event)
        } else {
            true
        }
    }

    // This ensures that Unity handlers will receive all touch events.
    override fun onTouchEvent(event: MotionEvent): Boolean {
        return mUnityPlayer.injectEvent(event)
    }

    // This ensures that Unity handlers will receive all generic motion events.
    override fun onGenericMotionEvent(event: MotionEvent): Boolean {
        return mUnityPlayer.injectEvent(event)
    }

    // This ensures that Android events get passed to Unity.
    fun CallUnity(methodName: String, message: String) {
        // The message always goes to the Unity object named by UNITY_OBJECT_NAME, and methodName
        // picks the method called on it.
        UnityPlayer.UnitySendMessage(UNITY_OBJECT_NAME, methodName, message)
    }

    fun setActivityResultForAB() {
        // Send the activity results back to the ActivityBridge for
        // further processing by the Android app.
        val intent = intent
        // The launch extras stay on this intent, so the result carries them along with these. The
        // tutorial flag is always false here.
        intent.putExtra(ONBOARDING_TUTORIAL_FINISHED, false)
        intent.putExtra(REFRESH_UPLOADS, refreshUploads)
        // The current time in milliseconds gives the nounce a new value each time this is called.
        intent.putExtra(NEW_AVATAR_NOUNCE, System.currentTimeMillis().toString())

        intent.putExtra(
            UNITY_PAYLOAD, UnityPayload(
                presentLegoIdUpgrade,
                presentLegoIdLogin,
                presentIncentive, encodedImageFilename, avatarXmlPayload
            )
        )
        setResult(Activity.RESULT_OK, intent)
    }

    companion object {
        private const val CURRENT_USER_ID = "currentUserId"
        private const val CURRENT_AVATAR_URL = "currentAvatarUrl"
        private const val CURRENT_MARKET = "currentMarket"
        private const val UNITY_COMPAT_AUTH_LEVEL_IDENTIFIER = "unityCompatAuthLevelIdentifier"
        private const val IS_SOUND_ENABLED = "isSoundEnabled"

        // Required in Unity:
        private const val UNITY_OBJECT_NAME = "UnityInterfaces"

        // Returned to the activity bridge
        const val ONBOARDING_TUTORIAL_FINISHED = "onboardingTutorialFinished"
        const val REFRESH_UPLOADS = "refreshUploads"
        const val NEW_AVATAR_NOUNCE = "newAvatarNounce"
        const val UNITY_PAYLOAD = "unityPayload"

        fun getStartIntentForAvatarBuilder(
            context: Context,
            user: LegoLifeUser,
            isSoundEnabled: Boolean,
            currentMarket: String,
            avatarUrl: Uri,
        ): Intent {
            return Intent(context, UnityPlayerActivity::class.java)
                .putExtra(CURRENT_USER_ID, user.uuid.toString())
                .putExtra(
                    UNITY_COMPAT_AUTH_LEVEL_IDENTIFIER, unityCompatAuthLevelIdentifier(user)
                ).putExtra(IS_SOUND_ENABLED, isSoundEnabled)
                .putExtra(CURRENT_MARKET, currentMarket)
                .putExtra(CURRENT_AVATAR_URL, avatarUrl.toString())
        }

        private fun unityCompatAuthLevelIdentifier(user: LegoLifeUser): Int {
            return when {
                // The order of checks matters: a registered user gets 4 or 3 even if restricted.
                // For example, registered with state value 2 gives 4, registered with any other
                // state gives 3, unregistered but restricted gives 2, and any other user gives 1.
                user.isRegistered && user.state.value == 2 -> 4
                user.isRegistered -> 3
                user.isRestricted -> 2
                else -> 1
            }
        }
    }
}
