/*
 * Shows four notification switches, each mirroring a boolean key in
 * notificationPreference.sharedPreferences, and keeps those switches, the notification scheduler
 * and analytics in step. Each time the view's lifecycle resumes, the switches are refreshed: all
 * unchecked if the local activity channel is off, otherwise read from their keys. The scheduler is
 * then told whether anything is enabled, and an open event is tracked. Each toggle class flips one
 * key, updates its switch, plays a sound when turning a setting on, reschedules and logs the new
 * value. requestNotificationPermission gates an action on notification access and falls back to
 * openAppSettings, whose dialog leads to the system app-details screen.
 */
package notification.ui

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.edit
import androidx.databinding.DataBindingUtil
import app.lego.util.ButtonBindingAdapters
import app.databinding.ChildSafetyNotificationsBinding
import app.dialog.DialogFactory
import app.profile.settings.NotificationPreferences
import app.safety.AwarenessType
import app.sound.SoundEffectPlayer
import util.AppUtils
import analytics.AnalyticsTracker
import animation.ErrorRetryListener
import com.alnolin.common.legolife.feature.shared.LifecycleEventDispatcher
import dagger.hilt.android.AndroidEntryPoint
import emoji.markup.HapticType
import javax.inject.Inject
import kotlin.jvm.internal.Lambda
import androidx.core.content.ContextCompat

/**
 * Hilt fills the three lateinit fields when the fragment attaches, so they are ready by
 * onViewCreated; reading one earlier throws UninitializedPropertyAccessException.
 */
@AndroidEntryPoint
class NotificationSettingsFragment : HiltNotificationSettingsFragmentBase() {

    /**
     * Owns the sharedPreferences holding the four toggle keys, and hasAnyNotificationEnabled()
     * supplies the scheduler's second argument everywhere except when the channel is off.
     */
    @Inject
    lateinit var notificationPreference: NotificationPreferences

    /**
     * Only playTransition is used, and only when a toggle switches a setting from off to on.
     */
    @Inject
    lateinit var soundService: SoundEffectPlayer

    /**
     * Receives notification_settings_open on every resume and one notification_settings event per
     * toggle flip.
     */
    @Inject
    lateinit var legoTracking: AnalyticsTracker

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The !! makes a null binding fail here rather than on the first view access below.
        val binding = DataBindingUtil.bind<ChildSafetyNotificationsBinding>(view)!!

        binding.childSafetyReminder.setType(AwarenessType.LOCAL_NOTIFICATION_SETTINGS)
        binding.childSafetyReminder.revealBubble(0L)

        // Wire up clicks
        binding.posts.setOnClickListener(SettingsClickListener(this, binding, 0))
        // Each switch gets a distinct listener class and index pair: SettingsClickListener 0 and 1
        // for posts and friendRequests, SettingsToggleClickListener 0 and 1 for shares and
        // friendsPosts.
        binding.shares.setOnClickListener(SettingsToggleClickListener(this, binding, 0))
        binding.friendRequests.setOnClickListener(SettingsClickListener(this, binding, 1))
        binding.friendsPosts.setOnClickListener(SettingsToggleClickListener(this, binding, 1))
        binding.icon.setOnClickListener(ErrorRetryListener(17, this))

        // Get the current notification settings
        LifecycleEventDispatcher(viewOwner(), onResume = {
            val context = hostContext()
            val areNotificationsEnabled = AppUtils.isLocalActivityChannelEnabled(context)
            if (!areNotificationsEnabled) {
                // Only the switches are cleared; the stored keys keep their values, so turning the
                // channel back on restores the earlier choices at the next resume.
                binding.posts.setChecked(false)
                binding.shares.setChecked(false)
                binding.friendRequests.setChecked(false)
                binding.friendsPosts.setChecked(false)
                // With the channel off, the scheduler gets false as its second argument whatever
                // the stored keys hold.
                NotificationPreferenceListener.NotificationScheduler.schedule(true, false, hostContext())
            } else {
                // Each switch shows its stored key, and a key that was never written reads as
                // false.
                binding.posts.setChecked(
                    notificationPreference.sharedPreferences.getBoolean(
                        "notification_toggle_about_your_post_preference",
                        false
                    )
                )
                binding.shares.setChecked(
                    notificationPreference.sharedPreferences.getBoolean(
                        "notification_toggle_mention_shares_preference",
                        false
                    )
                )
                binding.friendRequests.setChecked(
                    notificationPreference.sharedPreferences.getBoolean(
                        "notification_toggle_friend_requests_preference",
                        false
                    )
                )
                binding.friendsPosts.setChecked(
                    notificationPreference.sharedPreferences.getBoolean(
                        "notification_toggle_friends_posts_preference",
                        false
                    )
                )
                // Runs after the switches are set; its second argument comes from the preferences,
                // not from the switch states.
                NotificationPreferenceListener.NotificationScheduler.schedule(
                    true,
                    notificationPreference.hasAnyNotificationEnabled(),
                    hostContext()
                )
            }
            legoTracking.trackEvent("notification_settings_open", HashMap())
        })
    }

    /**
     * Registered as a property initializer because AndroidX requires registerForActivityResult
     * before the fragment is created; the callback handles only a denial, which leads to
     * openAppSettings.
     */
    val permissionRequester = registerForActivityResult(ActivityResultContracts.RequestPermission()) {
        if (!it) {
            openAppSettings()
        }
    }

    /**
     * requireContext throws IllegalStateException when the fragment is not attached, so each
     * caller must run while it is.
     */
    private fun hostContext() = requireContext()

    private fun childManager() = childFragmentManager

    private fun viewOwner() = viewLifecycleOwner

    /**
     * Helper to request notification permission before proceeding with settings changes
     */
    fun requestNotificationPermission(action: () -> Unit) {
        // POST_NOTIFICATIONS is a runtime permission only from API 33 (TIRAMISU); on older
        // versions only the channel state is checked.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (ContextCompat.checkSelfPermission(hostContext(), Manifest.permission.POST_NOTIFICATIONS) == PackageManager.PERMISSION_GRANTED) {
                // Permission already granted
                action()
            } else {
                // Check if we should show rationale
                if (shouldShowRequestPermissionRationale(Manifest.permission.POST_NOTIFICATIONS)) {
                    // When the system reports that a rationale is due, the user goes straight to
                    // the settings dialog instead of being prompted again.
                    openAppSettings()
                } else {
                    // The outcome arrives in permissionRequester's callback, which does not call
                    // action, so after a grant the user has to tap again for the change to happen.
                    permissionRequester.launch(Manifest.permission.POST_NOTIFICATIONS, null)
                }
            }
        } else {
            // For older Android versions, just check if notifications are enabled
            val isNotificationsEnabled = AppUtils.isLocalActivityChannelEnabled(hostContext())
            if (!isNotificationsEnabled) {
                // Unlike openAppSettings, this dialog gets no onDismissAction, so dismissing it
                // does not open system settings.
                val dialog = DialogFactory.createNotificationsDisabledDialog(resources)
                AppUtils.ensureFragmentAdded(dialog, childManager())
            } else {
                action()
            }
        }
    }

    /**
     * Shows a dialog whose action opens the app's system settings so the user can enable notifications
     */
    fun openAppSettings() {
        val dialog = DialogFactory.createNotificationsDisabledDialog(resources)
        // The intent is built inside the action, so hostContext() is read at dismissal; the
        // package: URI targets this app's details page.
        dialog.onDismissAction = {
            val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
            intent.data = Uri.parse("package:${hostContext().getPackageName()}")
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            startActivity(intent)
        }
        AppUtils.ensureFragmentAdded(dialog, childManager())
    }

    /**
     * Flips the about-your-posts key. Worked case: stored false gives isEnabled false, so true is
     * written, the switch is checked and the transition sound plays. Stored true writes false and
     * unchecks the switch, with no sound. The other three toggle classes repeat these steps with
     * their own key, switch and analytics name.
     */
    inner class AboutYourPostsToggle(private val binding: ChildSafetyNotificationsBinding) :
        Lambda<Unit>(0), Function0<Unit> {
        override fun invoke() {
            ButtonBindingAdapters.performHaptic(binding.posts, HapticType.ONESHOT_SELECTION)
            // Read before the write; every later step uses this old value or its negation.
            val isEnabled =
                notificationPreference.sharedPreferences.getBoolean("notification_toggle_about_your_post_preference", false)
            // edit{} defaults to apply(), which updates the in-memory values at once, so the
            // read-back for analytics below already sees the new value.
            notificationPreference.sharedPreferences.edit {
                putBoolean("notification_toggle_about_your_post_preference", !isEnabled)
            }
            binding.posts.setChecked(!isEnabled)
            // The sound plays only when the old value was false, meaning the setting is being
            // turned on.
            if (isEnabled == false) {
                soundService.playTransition()
            }
            // Called after the write, so hasAnyNotificationEnabled() reads the preferences
            // including this change.
            NotificationPreferenceListener.NotificationScheduler.schedule(
                true,
                notificationPreference.hasAnyNotificationEnabled(),
                hostContext()
            )
            // Logs the value read back after the edit, which is the new state rather than
            // isEnabled.
            legoTracking.trackEvent(
                "notification_settings",
                HashMap<String, Any>().apply {
                    put(
                        "notification_settings_AboutYourPosts",
                        notificationPreference.sharedPreferences.getBoolean(
                            "notification_toggle_about_your_post_preference",
                            false
                        )
                    )
                }
            )
        }
    }

    /**
     * Same sequence as AboutYourPostsToggle, applied to the mention-shares key, the shares switch
     * and the notification_settings_MentionsShares property.
     */
    inner class MentionSharesToggle(private val binding: ChildSafetyNotificationsBinding) :
        Lambda<Unit>(0), Function0<Unit> {
        override fun invoke() {
            ButtonBindingAdapters.performHaptic(binding.shares, HapticType.ONESHOT_SELECTION)
            val isEnabled =
                notificationPreference.sharedPreferences.getBoolean("notification_toggle_mention_shares_preference", false)
            notificationPreference.sharedPreferences.edit {
                putBoolean("notification_toggle_mention_shares_preference", !isEnabled)
            }
            binding.shares.setChecked(!isEnabled)
            if (isEnabled == false) {
                soundService.playTransition()
            }
            NotificationPreferenceListener.NotificationScheduler.schedule(
                true,
                notificationPreference.hasAnyNotificationEnabled(),
                hostContext()
            )
            legoTracking.trackEvent(
                "notification_settings",
                HashMap<String, Any>().apply {
                    put(
                        "notification_settings_MentionsShares",
                        notificationPreference.sharedPreferences.getBoolean(
                            "notification_toggle_mention_shares_preference",
                            false
                        )
                    )
                }
            )
        }
    }

    /**
     * Same sequence as AboutYourPostsToggle, applied to the friend-requests key, the
     * friendRequests switch and the notification_settings_FriendRequest property.
     */
    inner class FriendRequestsToggle(private val binding: ChildSafetyNotificationsBinding) :
        Lambda<Unit>(0), Function0<Unit> {
        override fun invoke() {
            ButtonBindingAdapters.performHaptic(binding.friendRequests, HapticType.ONESHOT_SELECTION)
            val isEnabled =
                notificationPreference.sharedPreferences.getBoolean("notification_toggle_friend_requests_preference", false)
            notificationPreference.sharedPreferences.edit {
                putBoolean("notification_toggle_friend_requests_preference", !isEnabled)
            }
            binding.friendRequests.setChecked(!isEnabled)
            if (isEnabled == false) {
                soundService.playTransition()
            }
            NotificationPreferenceListener.NotificationScheduler.schedule(
                true,
                notificationPreference.hasAnyNotificationEnabled(),
                hostContext()
            )
            legoTracking.trackEvent(
                "notification_settings",
                HashMap<String, Any>().apply {
                    put(
                        "notification_settings_FriendRequest",
                        notificationPreference.sharedPreferences.getBoolean(
                            "notification_toggle_friend_requests_preference",
                            false
                        )
                    )
                }
            )
        }
    }

    /**
     * Same sequence as AboutYourPostsToggle, applied to the friends-posts key, the friendsPosts
     * switch and the notification_settings_FriendsPosts property.
     */
    inner class FriendsPostsToggle(private val binding: ChildSafetyNotificationsBinding) :
        Lambda<Unit>(0), Function0<Unit> {
        override fun invoke() {
            ButtonBindingAdapters.performHaptic(binding.friendsPosts, HapticType.ONESHOT_SELECTION)
            val isEnabled =
                notificationPreference.sharedPreferences.getBoolean("notification_toggle_friends_posts_preference", false)
            notificationPreference.sharedPreferences.edit {
                putBoolean("notification_toggle_friends_posts_preference", !isEnabled)
            }
            binding.friendsPosts.setChecked(!isEnabled)
            if (isEnabled == false) {
                soundService.playTransition()
            }
            NotificationPreferenceListener.NotificationScheduler.schedule(
                true,
                notificationPreference.hasAnyNotificationEnabled(),
                hostContext()
            )
            legoTracking.trackEvent(
                "notification_settings",
                HashMap<String, Any>().apply {
                    put(
                        "notification_settings_FriendsPosts",
                        notificationPreference.sharedPreferences.getBoolean(
                            "notification_toggle_friends_posts_preference",
                            false
                        )
                    )
                }
            )
        }
    }
}

// The four switches of fragment_notification_settings, as the binding titles them (bound views 2, 1, 3, 4).
private val ChildSafetyNotificationsBinding.posts get() = soundSetting
/**
 * The toggle classes and the resume refresh reach the switches only through these aliases, so
 * remapping one changes which stored key a view displays and edits.
 */
private val ChildSafetyNotificationsBinding.shares get() = marketingSetting
private val ChildSafetyNotificationsBinding.friendRequests get() = emailSetting
private val ChildSafetyNotificationsBinding.friendsPosts get() = pushSetting
