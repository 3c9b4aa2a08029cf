/*
 * Hosts the notification center screen and opens the target of the notification that launched it.
 * In onCreate, the injected fields are filled from the app component before super.onCreate runs.
 * NotificationCenterFragment is added only on a fresh start. Each user emitted by
 * newUserRepository updates the view model and may start the push permission request. The same
 * emission opens the intent's target once, and the targetOpened flag is saved across recreation. A
 * new intent is checked only for the clear_backstack flag.
 */
package com.alnolin.common.legolife.ui.interfaces

import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.core.app.NavUtils
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.lifecycleScope
import app.mobile.client.core.data.di.AppComponent
import app.mobile.client.core.data.di.AppComponentLocator
import app.mobile.client.core.data.local.NotificationPreferences
import app.mobile.client.core.feature.members.profile.ProfileFragment
import app.mobile.client.core.feature.members.profile.ProfileTab
import app.mobile.client.core.presentation.screens.BaseActivity
import app.mobile.client.core.presentation.screens.UserViewModel
import app.mobile.client.core.presentation.screens.navigation.SpanCountProvider
import app.mobile.client.core.presentation.screens.notifications.NotificationCenterFragment
import app.mobile.client.core.presentation.screens.social.profile.ProfileArgs
import app.mobile.client.core.storage.settings.AppPreferences
import app.mobile.client.core.system.permissions.PermissionType
import app.mobile.client.core.system.permissions.chain.PermissionChainBuilder
import app.tools.ktx.experienceDialogEventBus
import app.tools.ktx.openNotificationTarget
import app.tools.ktx.showFragment
import com.alnolin.common.legolife.R
import java.util.UUID
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/**
 * This Activity is just a wrapper activity for the NotificationCenterFragment
 */
class OldNotificationCenterActivity : BaseActivity(), SpanCountProvider {

    /**
     * Assigned in onCreate from the app component. It is read for the push prompt checks, and
     * reading it before it is assigned throws because it is lateinit.
     */
    lateinit var notificationPreferences: NotificationPreferences

    lateinit var appPreferences: AppPreferences

    /**
     * Becomes true once the launch intent's target has been handled. It is saved in
     * onSaveInstanceState and restored in onCreate, so a recreated activity does not open the same
     * target again.
     */
    private var targetOpened: Boolean = false

    private val viewModel: UserViewModel by viewModels()

    override fun spanCount(): Int = spanCount

    /**
     * Fixed at 4 and handed out through spanCount() to anything using this activity as a
     * SpanCountProvider.
     */
    private val spanCount = 4

    override fun onBackPressed() {
        // Only when a0() returns false is the manifest parent started, reordered to front with no
        // animation. If there is no parent intent, nothing happens.
        if (!supportFragmentManager.a0()) {
            NavUtils.getParentActivityIntent(this)?.let {
                startActivity(it.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION or Intent.FLAG_ACTIVITY_REORDER_TO_FRONT))
                overridePendingTransition(0, 0)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        (AppComponentLocator.from(this) as AppComponent).apply {
            legoTracking = legoTrackingProvider.get()
            newUserRepository = newUserRepositoryProvider.get()
            baseViewModelFactory = createViewModelFactory()
            accountVerificationManager = accountVerificationManagerProvider.get()
            permissionManager = permissionManagerProvider.get()
            sessionManager = sessionManagerProvider.get()
            settingsRepository = settingsRepositoryProvider.get()
            notificationPreferences = notificationPreferencesProvider.get()
            appPreferences = appPreferencesProvider.get()
        }
        super.onCreate(savedInstanceState)
        // It is false on a first launch, or when the key is absent from the saved bundle.
        targetOpened = savedInstanceState?.getBoolean("targetOpened", false) ?: false
        // After recreation the fragment manager restores the fragment itself, so adding it here
        // again would stack a duplicate.
        if (savedInstanceState == null) {
            showFragment(this, NotificationCenterFragment(), false)
        }

        // This runs for every user emission while lifecycleScope is active, so the checks below
        // can repeat.
        newUserRepository.observeUser().onEach { user ->
            viewModel.user = user
            this.experienceDialogEventBus().let { experienceDialogEventBus ->
                experienceDialogEventBus.fragmentManager = supportFragmentManager
                // The prompt needs all five checks: the dialog bus allows it, the resource flag is
                // on, the user is eligible, and the prompt for this user id was neither shown nor
                // dismissed.
                if (experienceDialogEventBus.canShowDialog() && resources.getBoolean(R.bool.SHOW_PUSH_NOTIFICATIONS) && user.isPushEligible() &&
                    !notificationPreferences.wasPromptShown(user.id) && !notificationPreferences.isPromptDismissed(user.id)
                ) {
                    PermissionChainBuilder(PermissionType.REGISTER_FOR_PUSH_NOTIFICATIONS).apply {
                        onComplete {
                            viewModel.refreshUser()
                        }
                        permissionManager.request(build())
                    }
                }
            }
            // The notification target from the launch intent is opened only once
            if (!targetOpened) {
                val targetType = intent.getStringExtra("targetTypeExtra")
                // A serializable extra that is not a UUID makes this cast throw.
                val targetId = intent.getSerializableExtra("targetIdExtra") as UUID?
                if (targetType != null && targetId != null) {
                    legoTracking.trackEvent("Notification.OpenNotification", mapOf("notification.type" to targetType))
                    // The match ignores case. For example, "user" opens the profile on the FRIENDS
                    // tab, "Comment" and "Tag" are only tracked, and any other type goes to
                    // openNotificationTarget.
                    when {
                        targetType.equals("User", ignoreCase = true) ->
                            showFragment(
                                this,
                                ProfileFragment.newInstance(
                                    ProfileArgs(targetId),
                                    ProfileTab.FRIENDS
                                )
                            )
                        targetType.equals("Comment", ignoreCase = true) ||
                            targetType.equals("Tag", ignoreCase = true) ->
                            Unit
                        else -> openNotificationTarget(this, targetId, targetType)
                    }
                    // This is set only when both extras are present, so an intent without them is
                    // checked again on later emissions.
                    targetOpened = true
                }
            }
        }.launchIn(lifecycleScope)

        // Marks the latest user event as handled
        viewModel.userEvents.observe(this) {
            it?.getContentIfNotHandled()
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putBoolean("targetOpened", targetOpened)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Defaults to false when the new intent lacks the extra, and then only the transition is
        // overridden.
        if (intent.getBooleanExtra("clear_backstack", false)) {
            supportFragmentManager.Z(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
        }
        overridePendingTransition(0, 0)
    }
}
