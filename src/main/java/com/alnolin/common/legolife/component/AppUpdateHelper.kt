package com.alnolin.common.legolife.component

import android.app.Activity
import android.content.Context
import android.content.IntentSender
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.install.InstallState
import com.google.android.play.core.install.InstallStateUpdatedListener
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.InstallStatus
import com.google.android.play.core.install.model.UpdateAvailability
import com.google.android.play.core.tasks.OnSuccessListener
import com.google.android.play.core.tasks.TaskExecutors
import common.app.config.Feature
import common.app.config.flags.FeatureFlags

/**
 * Checks for in-app updates and tells [callback] when an update is available or has been downloaded.
 *
 * Registers itself on the given lifecycle, so the install state listener follows its create and destroy calls.
 */
class AppUpdateHelper(context: Context,
                      lifecycleOwner: LifecycleOwner,
                      private val callback: UpdateCallback) : DefaultLifecycleObserver {

    private val appUpdateManager: AppUpdateManager = AppUpdateManagerFactory.create(context)

    /**
     * Starts the flexible update flow for the current update info.
     */
    fun startUpdate(activity: Activity) {
        // Each call fetches fresh update info, and the listener runs on the main thread, so the
        // activity can be used directly.
        appUpdateManager.appUpdateInfo
                .addOnSuccessListener(TaskExecutors.MAIN_THREAD, OnSuccessListener<AppUpdateInfo> { appUpdateInfo ->
                    try {
                        // 5432 is the request code that the activity receives back in
                        // onActivityResult for this flow.
                        appUpdateManager.startUpdateFlowForResult(appUpdateInfo, AppUpdateType.FLEXIBLE, activity, 5432)
                    } catch (e: IntentSender.SendIntentException) {
                        // The update flow could not be started; the update is skipped.
                    }
                })
    }

    /**
     * Holder to make sure we call methods when download is ready.
     */
    private val installStateListener = object : InstallStateUpdatedListener {
        override fun onStateUpdate(state: InstallState) {
            // Only DOWNLOADED reaches the callback; downloading, installing and failed states are
            // ignored.
            if (state.installStatus() == InstallStatus.DOWNLOADED) {
                this@AppUpdateHelper.callback.onUpdateDownloaded()
            }
        }
    }

    init {
        // addObserver replays onCreate and onStart at once if the owner is already past them, so
        // this must run after appUpdateManager and installStateListener are set.
        lifecycleOwner.lifecycle.addObserver(this)
    }

    override fun onCreate(owner: LifecycleOwner) {
        appUpdateManager.registerListener(installStateListener)
    }

    override fun onDestroy(owner: LifecycleOwner) {
        // Pairs with the registration in onCreate so the manager drops this listener once the
        // owner is destroyed.
        appUpdateManager.unregisterListener(installStateListener)
    }

    /**
     * Reports an available flexible update, or always reports one when the QA in-app updates flag is on
     * and the rearchitected info banners are off.
     */
    override fun onStart(owner: LifecycleOwner) {
        // The early return skips the real Play check, so the callback fires on every start while
        // this flag combination holds.
        if (FeatureFlags.isEnabled(Feature.QAInAppUpdates) && !FeatureFlags.isEnabled(Feature.RearchitectedInfoBanners)) {
            callback.onUpdateAvailable()
            return
        }

        appUpdateManager.appUpdateInfo
                .addOnSuccessListener(TaskExecutors.MAIN_THREAD, OnSuccessListener<AppUpdateInfo> { appUpdateInfo ->
                    if (appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE && appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.FLEXIBLE)) {
                        callback.onUpdateAvailable()
                    }
                })
    }

    interface UpdateCallback {
        fun onUpdateDownloaded()
        fun onUpdateAvailable()
    }
}
