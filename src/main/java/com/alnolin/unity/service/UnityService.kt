/*
 * Runs requests from the Unity side as queued background work. Each companion helper packs its
 * arguments into an Intent as extras and enqueues it through prepareJob. onHandleWork later
 * unpacks those extras into the matching action and executes it with the application context.
 * Which action runs is chosen only by which key extra is present, so the senders and this handler
 * must agree on the EXTRA_ constants.
 */
package com.alnolin.unity.service

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import androidx.core.app.JobIntentService
import com.alnolin.unity.service.actions.ShareAvatarAction
import com.alnolin.unity.service.actions.TrackCustomWithNameAction
import com.alnolin.unity.service.actions.TrackNavigationAction
import com.alnolin.unity.service.actions.UnityRestRequestAction
import feed.ui.MissingExtraArgumentException

class UnityService : JobIntentService() {
    @SuppressLint("WrongConstant")
    override fun onHandleWork(intent: Intent) {
        // Each of the four blocks is checked on its own, so an intent holding keys for several
        // actions would run them all in this order; each helper sets only one key group. A request
        // id without url or method throws MissingExtraArgumentException, which ends this call
        // before any later block runs.
        intent.getStringExtra(EXTRA_REQUEST_ID)?.let {
            val url = intent.getStringExtra(EXTRA_URL) ?: throw MissingExtraArgumentException(EXTRA_URL)
            val httpMethod = intent.getStringExtra(EXTRA_HTTP_METHOD)
                ?: throw MissingExtraArgumentException(EXTRA_HTTP_METHOD)
            // Post data is optional: sendRestRequest may store null, and that null reaches
            // UnityRestRequestAction.create unchanged.
            val postData = intent.getStringExtra(EXTRA_POST_DATA)
            val unityRestRequestAction = UnityRestRequestAction.create(it, url, httpMethod, postData)
            unityRestRequestAction.execute(applicationContext)
        }
        intent.getStringExtra(EXTRA_TRACK_STATE)?.let {
            val trackNavigationAction = TrackNavigationAction.create(it)
            trackNavigationAction.execute(applicationContext)
        }
        intent.getStringExtra(EXTRA_TRACK_NAME)?.let {
            // The map arrives as a Serializable, so the cast cannot check key and value types; a
            // missing or non-HashMap extra makes as? yield null and the exception is thrown.
            @Suppress("unchecked_cast")
            val trackStateMap = (intent.getSerializableExtra(EXTRA_TRACK_STATE_MAP) as? HashMap<String, String>)
                ?: throw MissingExtraArgumentException(EXTRA_TRACK_STATE_MAP)
            val trackCustomAction = TrackCustomWithNameAction.create(it, trackStateMap)
            trackCustomAction.execute(applicationContext)
        }
        intent.getStringExtra(EXTRA_ENCODED_IMAGE_FILENAME)?.let {
            val shareAvatarAction = ShareAvatarAction.create(it)
            shareAvatarAction.execute(applicationContext)
        }
    }

    companion object {
        private const val EXTRA_URL = "EXTRA_URL"
        private const val EXTRA_HTTP_METHOD = "EXTRA_HTTP_METHOD"
        private const val EXTRA_POST_DATA = "EXTRA_POST_DATA"
        private const val EXTRA_REQUEST_ID = "EXTRA_REQUEST_ID"

        private const val EXTRA_TRACK_STATE = "EXTRA_TRACK_STATE"
        private const val EXTRA_TRACK_NAME = "EXTRA_TRACK_NAME"
        private const val EXTRA_TRACK_STATE_MAP = "EXTRA_TRACK_STATE_MAP"

        private const val EXTRA_ENCODED_IMAGE_FILENAME = "EXTRA_ENCODED_IMAGE_FILENAME"

        /**
         * Every enqueue in prepareJob uses this one id, as JobIntentService expects a single job
         * id per service class.
         */
        private const val UNITY_JOB_ID = 10

        @JvmStatic
        fun sendRestRequest(
            requestId: String,
            url: String,
            httpMethod: String,
            postData: String?,
            context: Context
        ) {
            val requestServiceIntent = Intent(context, UnityService::class.java).apply {
                putExtra(EXTRA_REQUEST_ID, requestId)
                putExtra(EXTRA_URL, url)
                putExtra(EXTRA_HTTP_METHOD, httpMethod)
                putExtra(EXTRA_POST_DATA, postData)
            }
            prepareJob(context, requestServiceIntent)
        }


        @JvmStatic
        fun trackNavigation(trackState: String, context: Context) {
            val trackIntent = Intent(context, UnityService::class.java).apply {
                putExtra(EXTRA_TRACK_STATE, trackState)
            }
            prepareJob(context, trackIntent)
        }

        @JvmStatic
        fun trackCustomWithName(trackName: String, trackStateMap: HashMap<String, String>, context: Context) {
            val trackIntent = Intent(context, UnityService::class.java).apply {
                putExtra(EXTRA_TRACK_NAME, trackName)
                putExtra(EXTRA_TRACK_STATE_MAP, trackStateMap)
            }
            prepareJob(context, trackIntent)
        }

        /**
         * Shared by all four helpers, so work of every kind goes into the same queue for this
         * service.
         */
        private fun prepareJob(context: Context, intent: Intent){
            @SuppressLint("WrongConstant")
            enqueueWork(context, UnityService::class.java, UNITY_JOB_ID, intent)
        }

        /**
         * Only the file name travels in the intent; the Base64 image text stays in app storage
         * until ShareAvatarAction reads and deletes it.
         */
        @JvmStatic
        fun shareAvatar(context: Context, encodedImageFilename: String) {
            val shareAvatarIntent = Intent(context, UnityService::class.java).apply {
                putExtra(EXTRA_ENCODED_IMAGE_FILENAME, encodedImageFilename)
            }
            prepareJob(context, shareAvatarIntent)
        }
    }

}
