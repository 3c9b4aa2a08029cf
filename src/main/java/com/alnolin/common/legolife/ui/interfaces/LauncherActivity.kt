/*
 * Entry activity that completes an already downloaded in-app update, opens a force-update screen
 * when either application flag asks for it, and otherwise waits for the LegoID presenter data to
 * choose between the start screen and the content feed, carrying any deep-link URI along. On a
 * presenter error it shows a no-connection dialog whose callbacks restart the presenter so the
 * observer can fire again.
 */
package com.alnolin.common.legolife.ui.interfaces

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.install.model.InstallStatus
import fragments.ensureFragmentAdded
import com.alnolin.common.legolife.LEGOLifeApplication
import com.alnolin.common.legolife.feature.feed.ContentFeedActivity
import com.alnolin.common.legolife.ui.interfaces.forceupdate.ForceUpdateActivity
import com.alnolin.common.legolife.ui.interfaces.startscreen.StartScreenActivity
import app.dialog.DialogFactory
import app.ui.startActivityThrottled
import app.ui.trackDeeplink
import app.auth.LegoIdException
import com.google.android.play.core.tasks.OnSuccessListener
import com.google.android.play.core.tasks.TaskExecutors

class LauncherActivity : LauncherActivityBase() {
    companion object {
        const val requestCode = 0
    }

    lateinit var appUpdateManager: AppUpdateManager

    override fun handlePresenterError(exception: LegoIdException) {
        super.handlePresenterError(exception)

        DialogFactory.createNoConnectionDialog(resources)
            .also {
                // All four dialog callbacks, including cancel, retry presenter initialisation.
                it.onDismissAction = { initLegoIdPresenter() }
                it.onTopAction = { initLegoIdPresenter() }
                it.onBottomAction = { initLegoIdPresenter() }
                it.onCancelAction = { initLegoIdPresenter() }
            }
            .also { dialog ->
                dialog.ensureFragmentAdded(supportFragmentManager)
            }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val task = appUpdateManager.appUpdateInfo
        // The listener is typed Any, so the result is cast to AppUpdateInfo; when the update is
        // already downloaded, completeUpdate installs it and restarts the app.
        val listener = OnSuccessListener<Any> { result ->
            if ((result as AppUpdateInfo).installStatus() == InstallStatus.DOWNLOADED) appUpdateManager.completeUpdate()
        }

        task.addOnSuccessListener(TaskExecutors.MAIN_THREAD, listener)
    }

    override fun onResume() {
        super.onResume()

        // If either application flag is true, the task is cleared and replaced by
        // ForceUpdateActivity, and the routing below is skipped.
        if (LEGOLifeApplication.isInitialized or LEGOLifeApplication.forceUpdateRequired) {
            val intent =
                Intent(this, ForceUpdateActivity::class.java).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
            startActivityThrottled(intent)
            return
        }
        if (isFinishing) return
        // A null model or an unauthorized auth state leads to the start screen, anything else to
        // the feed; both branches finish this activity.
        legoIdPresenterData.observe(this) { model ->
            if (model == null || !model.appAuthManager.authStateManager.current.isAuthorized) {
                // The deep-link URI, which may be null, travels as the deepLinkingExtra so the
                // start screen receives it.
                val data = intent.data
                val startIntent = Intent(this, StartScreenActivity::class.java)
                    .setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
                    .putExtra(
                        "deepLinkingExtra",
                        data
                    )
                startActivityThrottled(startIntent)
                finish()
            } else {
                val launchIntent = intent
                val data = launchIntent.data
                if (data != null) {
                    legoTracking.trackDeeplink(data.toString())
                }
                // A launch without data still gets a feed intent, built with Uri.EMPTY.
                startActivityThrottled(
                    ContentFeedActivity.IntentFactory.createDeepLinkIntent(
                        this,
                        launchIntent.data ?: Uri.EMPTY,
                        false
                    )
                )
                finish()
            }
        }
    }
}
