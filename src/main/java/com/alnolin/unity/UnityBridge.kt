/*
 * Lets Unity call into the Android app through static methods, and passes results back to Unity
 * through the activity's CallUnity. Every callback and helper works on the activity stored by
 * initialize, so initialize must run first. Image payloads are saved as private files, and only
 * their names are kept on the activity. A REST request goes out through UnityService. Its reply is
 * read later from a file named by its guid, when a broadcast arrives. The broadcast receiver is
 * registered on initialize and on resume, and removed on pause.
 */
package com.alnolin.unity

import android.annotation.SuppressLint
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.google.gson.Gson
import com.alnolin.common.legolife.R
import com.alnolin.unity.service.UnityService
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStreamReader
import java.util.UUID
import okio.buffer
import okio.sink
import androidx.core.util.Pair

/**
 * To be used as a singleton used to handle bridging communication with Unity and to hold the
 * Unity specific accessors to UnityPlayerActivity.
 */
@SuppressLint("StaticFieldLeak")
object UnityBridge : BroadcastReceiver(), DefaultLifecycleObserver {
    /**
     * Each REST response file is named this prefix plus the request guid, and
     * cleanAllRestResponseFiles deletes files by this prefix.
     */
    const val UNITY_REST_RESPONSE_PREFIX = "unityRestResponse-"

    /**
     * Set true only by OnUnityEngineReady, and reset to false by initialize and OnABExit.
     */
    var unityInitialized = false

    private var _unityPlayerActivity: UnityPlayerActivity? = null
    /**
     * Throws NullPointerException if read before initialize has stored an activity.
     */
    private val unityPlayerActivity: UnityPlayerActivity
        get() = _unityPlayerActivity!!

    //region Unity Methods

    @JvmStatic
    fun OnABExit() {
        // Shared exit path: the login, sign-up and non-AR share callbacks set their activity flags
        // and image filename first, then call this.
        unityPlayerActivity.setActivityResultForAB()
        unityPlayerActivity.exiting = true
        unityInitialized = false
    }

    @JvmStatic
    fun OnABSharedAvatar() {
        unityPlayerActivity.refreshUploads = true
    }

    @JvmStatic
    fun OnARPlayAccLogin(encodedImage: String) {
        unityPlayerActivity.presentLegoIdLogin = true
        unityPlayerActivity.encodedImageFilename = saveEncodedImage(encodedImage).first

        OnABExit()
    }

    @JvmStatic
    fun OnARPlayAccSignUp(encodedImage: String) {
        unityPlayerActivity.presentLegoIdUpgrade = true
        unityPlayerActivity.encodedImageFilename = saveEncodedImage(encodedImage).first

        OnABExit()
    }

    @JvmStatic
    fun OnARSharedAvatarImage(encodedPNG: String) {
        shareAvatar(encodedPNG)
    }

    @JvmStatic
    fun OnSendRESTRequest(guid: String, url: String, requestType: String, body: String?) {
        // No result is returned here; the reply is handled in onReceive, matched by the same guid.
        UnityService.sendRestRequest(guid, url, requestType, body, unityPlayerActivity)
    }

    @JvmStatic
    fun OnSharedNonARNonVPC(encodedImage: String, avatarXmlPayload: String) {
        unityPlayerActivity.presentIncentive = true
        unityPlayerActivity.encodedImageFilename = saveEncodedImage(encodedImage).first
        unityPlayerActivity.avatarXmlPayload = avatarXmlPayload

        OnABExit()
    }

    @JvmStatic
    fun OnUnityEngineReady() {
        // Unity is ready! Here we pass information that Unity will need to properly
        // initialize.

        unityInitialized = true
        // Fields are pipe-separated in a fixed order; for example, market US, height 168, auth A,
        // sound true, id u1 and avatar v give "WEB|LIVE|US|0|168|A|true|Azure|u1|v".
        var initData = "WEB|LIVE|"
        val height =
            unityPlayerActivity.resources.getDimensionPixelSize(R.dimen.toolbar_height)
        val currentMarket = unityPlayerActivity.currentMarket
        val compatAuth = unityPlayerActivity.unityCompatAuthLevelIdentifier
        val sound = unityPlayerActivity.isSoundEnabled
        val azureId = unityPlayerActivity.currentUserId
        val avatar = unityPlayerActivity.currentAvatarUrl
        initData = initData.plus("$currentMarket|0|" + height + "|")
        initData = initData.plus("$compatAuth|$sound|Azure|$azureId|$avatar")
        unityPlayerActivity.CallUnity("InitAvatarBuilder", initData)
    }

    @JvmStatic
    fun TrackCustom(action: String, value: String) {
        // The value must be a JSON object; Gson builds an untyped map, and the cast to String
        // values is not checked at runtime.
        val data = Gson().fromJson(value, HashMap::class.java)
        UnityService.trackCustomWithName(action, data as HashMap<String, String>, unityPlayerActivity)
    }

    @JvmStatic
    fun TrackState(trackState: String) {
        UnityService.trackNavigation(trackState, unityPlayerActivity)
    }

    //endregion Unity Methods

    //region Private Methods

    private val broadcastFilter: IntentFilter
        get() {
            // A new filter is built on each access, matching only the action that onReceive
            // handles.
            val filter = IntentFilter()
            filter.addAction("com.alnolin.unity.unityservice.actions.UnityRestRequestAction.UNITY_REST_RESPONSE")
            return filter
        }

    private fun deleteRestResponseFile(guid: String, context: Context) {
        val fileName = UNITY_REST_RESPONSE_PREFIX + guid
        context.deleteFile(fileName)
    }

    private fun handleUnityRestResponseAction(intent: Intent) {
        val extras = intent.extras
        // Intents without extras or without the guid extra are ignored.
        if (extras != null) {
            val guid = extras.getString("com.alnolin.avatarbuilder.UnityRestRequestAction.ResponseGUID")
            if (guid != null) {
                val response = readRestResponse(guid)
                // The file is read, then delivered, then deleted; if reading failed, Unity gets
                // "<guid>|FAILED" and deletion is still attempted.
                unityPlayerActivity.CallUnity("FinishRESTRequest", response)
                deleteRestResponseFile(guid, unityPlayerActivity)
            }
        }
    }

    private fun readRestResponse(guid: String): String {
        val filename = UNITY_REST_RESPONSE_PREFIX + guid
        // Returned unchanged if opening or reading the file throws, including when the file is
        // missing.
        var response = "$guid|FAILED"
        val stringBuilder = StringBuilder()

        try {
            val inputStream = unityPlayerActivity.openFileInput(filename)
            // forEachLine drops line terminators, so "a\nb" is delivered as "ab"; the lambda's
            // char parameter receives whole lines.
            BufferedReader(InputStreamReader(inputStream, Charsets.UTF_8), DEFAULT_BUFFER_SIZE)
                .use { bufferedReader ->
                    bufferedReader.forEachLine(
                        action = { char -> stringBuilder.append(char) }
                    )
                }
            response = stringBuilder.toString()
        } catch (ex: java.lang.Exception) {
            ex.printStackTrace()
        }

        return response
    }

    private fun registerAsBroadcastReceiver() {
        // initialize and onResume both register: a second registration would deliver each response twice.
        unregisterAsBroadcastReceiver()
        // From API 33, registering for non-system broadcasts needs an export flag;
        // RECEIVER_NOT_EXPORTED limits delivery to broadcasts sent by this app.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            unityPlayerActivity.registerReceiver(this, broadcastFilter, Context.RECEIVER_NOT_EXPORTED)
        } else {
            unityPlayerActivity.registerReceiver(this, broadcastFilter)
        }
    }

    private fun saveEncodedImage(encodedImage: String): Pair<String, Boolean> {
        // The random UUID suffix gives each saved image its own file.
        val filename = "Base64EncodedARAvatarImage_" + UUID.randomUUID().toString()
        val saved = writeFile(filename, encodedImage)
        return Pair(filename, saved)
    }

    private fun shareAvatar(encodedPNG: String) {
        val encodedAvatarImage = saveEncodedImage(encodedPNG)
        // Sharing happens only when writeFile reported success.
        if (encodedAvatarImage.second != false) {
            if (encodedAvatarImage.first != null) {
                UnityService.shareAvatar(
                    unityPlayerActivity,
                    encodedAvatarImage.first!!,
                )
            }
        }
    }

    private fun unregisterAsBroadcastReceiver() {
        try {
            // unregisterReceiver throws IllegalArgumentException when the receiver is not
            // registered; swallowing it lets this run before the first registration and after
            // onPause.
            unityPlayerActivity.unregisterReceiver(this)
        } catch (ex: IllegalArgumentException) {
        }
    }

    /**
     * MODE_PRIVATE overwrites any existing file of that name. Only IOException turns into false;
     * other exceptions reach the caller.
     */
    private fun writeFile(filename: String, data: String): Boolean {
        try {
            val bufferedSink =
                unityPlayerActivity.openFileOutput(filename, Context.MODE_PRIVATE).sink().buffer()
            bufferedSink.use {
                bufferedSink.writeUtf8(data)
                bufferedSink.flush()
            }
            return true
        } catch (exception: IOException) {
            exception.message
            return false
        }
    }

    //endregion Private Methods

    fun cleanAllRestResponseFiles(context: Context) {
        // listFiles can return null, and the safe calls then make this do nothing.
        context
            .getFilesDir()
            ?.listFiles()
            ?.filter { file -> file.name.startsWith(UNITY_REST_RESPONSE_PREFIX) }
            ?.forEach { file -> file.delete() }
    }

    /**
     * Stores the activity all other members use, registers the receiver, and observes the
     * lifecycle so that pause and resume toggle registration.
     */
    fun initialize(unityPlayerActivity: UnityPlayerActivity) {
        unityInitialized = false
        _unityPlayerActivity = unityPlayerActivity

        registerAsBroadcastReceiver()
        unityPlayerActivity.lifecycle.addObserver(this)
    }

    override fun onPause(owner: LifecycleOwner) {
        // Broadcasts sent while the activity is paused are not received here.
        unregisterAsBroadcastReceiver()
    }

    override fun onReceive(context: Context, intent: Intent) {
        // Any other action is ignored.
        when (intent.action) {
            "com.alnolin.unity.unityservice.actions.UnityRestRequestAction.UNITY_REST_RESPONSE" -> {
                handleUnityRestResponseAction(intent)
            }
        }
    }

    override fun onResume(owner: LifecycleOwner) {
        registerAsBroadcastReceiver()
    }
}
