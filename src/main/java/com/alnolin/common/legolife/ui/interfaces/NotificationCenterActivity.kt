/*
 * Hosts the notification center tab and opens the target a notification points to. After injection
 * it adds the fragment on first creation and restores notificationHandled. It then collects the
 * user flow in lifecycleScope, and on the first emission that finds both target extras it tracks
 * the event and opens the target. The flag is saved in onSaveInstanceState, so recreation does not
 * open the target again. Back presses pop fragments first, then move to the parent activity.
 */
package com.alnolin.common.legolife.ui.interfaces

import android.content.Intent
import android.os.Bundle
import androidx.core.app.NavUtils
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.lifecycleScope
import app.common.mobile.client.data.di.AppComponent
import app.common.mobile.client.data.di.locateComponent
import app.common.mobile.client.feature.profile.ProfileFragment
import app.common.mobile.client.ui.base.BaseActivity
import app.common.mobile.client.ui.base.navigation.TabScreen
import app.common.mobile.client.ui.base.notifications.NotificationCenterFragment
import app.common.mobile.client.ui.base.profile.ProfileTarget
import app.utils.android.openContentActivity
import app.utils.android.replaceFragmentInActivity
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import java.util.UUID

class NotificationCenterActivity : BaseActivity(), TabScreen {
    override val tabId = 4
    /**
     * Makes sure the notification target opens at most once for each launch, across recreation and
     * however often the user flow emits.
     */
    var notificationHandled = false

    override fun onCreate(savedInstanceState: Bundle?) {
        //Injection
        val component = this.locateComponent() as AppComponent
        legoTracking = component.legoTrackingProvider.get()
        newUserRepository = component.newUserRepositoryProvider.get()
        baseViewModelFactory = component.viewModelFactory()
        accountVerificationManager = component.accountVerificationManagerProvider.get()
        notificationStore = component.permissionManagerProvider.get()
        setupStore = component.setupStoreProvider.get()
        appStateStore = component.appStateStoreProvider.get()
        component.profileStoreProvider.get()
        component.sessionStoreProvider.get()

        super.onCreate(savedInstanceState)
        // Restored from the saved state, so a recreated activity keeps the value it had; a fresh
        // launch starts at false.
        notificationHandled = savedInstanceState?.getBoolean("notificationHandled", false) ?: false
        if (savedInstanceState == null) {
            this.replaceFragmentInActivity(NotificationCenterFragment(), false)
        }

        newUserRepository.observeUser().let { progress ->
            progress.onEach {
                // Every emission of the user flow reaches this check, and only the first one that
                // finds both extras acts on them.
                if (!notificationHandled) {
                    val targetType = intent.getStringExtra("targetTypeExtra")
                    val targetId = intent.getSerializableExtra("targetIdExtra") as UUID?
                    if (targetType != null && targetId != null) {
                        legoTracking.trackEvent("Notification.OpenNotification", mapOf("notification.type" to targetType))
                        // The type is compared without regard to case. "user" opens the profile on
                        // its friends tab, Comment and Tag open nothing, and any other type goes
                        // to openContentActivity.
                        if (targetType.equals("User", true)) {
                            replaceFragmentInActivity(
                                ProfileFragment.newInstanceWithTab(
                                    ProfileTarget.User(targetId),
                                    ProfileFragment.ContentRelationType.FRIENDS
                                )
                            )
                        } else if (!targetType.equals("Comment", true) && !targetType.equals("Tag", true)) {
                            openContentActivity(targetId, targetType)
                        }
                        // The flag is set even for Comment and Tag, which opened nothing, so those
                        // notifications are not retried on later emissions.
                        notificationHandled = true
                    }
                }
            }.launchIn(lifecycleScope)
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Stored under the same key that onCreate reads back.
        outState.putBoolean("notificationHandled", notificationHandled)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)

        if (intent.getBooleanExtra("clear_backstack", false)) {
            supportFragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
        }

        overridePendingTransition(0, 0)
    }

    override fun onBackPressed() {
        if (supportFragmentManager.popBackStackImmediate()) {
            return
        }

        // NavUtils returns null when no parent activity is declared, and in that case the back
        // press does nothing.
        NavUtils.getParentActivityIntent(this)
            ?.let {
                startActivity(it.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION or Intent.FLAG_ACTIVITY_REORDER_TO_FRONT))
                overridePendingTransition(0, 0)
            }
    }
}
