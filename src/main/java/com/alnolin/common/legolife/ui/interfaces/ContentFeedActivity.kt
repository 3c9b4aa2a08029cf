/*
 * Hosts the content feed tab and dispatches the links and notifications that arrive with its
 * intent. On creation it injects dependencies and adds the feed fragment. It also forwards
 * notification extras to OldNotificationCenterActivity, runs deep-link handling and sets up an
 * accelerometer shake detector that plays a falling-brick animation. The shake listener is
 * registered in onResume and removed in onPause. onNewIntent swaps in the new intent and runs
 * deep-link handling again. Back presses pop fragments first; with an empty back stack they offer
 * an exit dialog, whose style depends on a feature flag.
 */
package com.alnolin.common.legolife.ui.interfaces

import android.content.Context
import android.content.Intent
import android.hardware.Sensor
import android.hardware.SensorManager
import android.net.Uri
import android.os.Bundle
import android.view.WindowManager
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.lifecycleScope
import app.common.features.Feature
import app.common.features.toggle.FeatureFlags
import app.common.mobile.client.data.di.AppComponent
import app.common.mobile.client.data.di.locateComponent
import app.common.mobile.client.data.media.sound.SoundService
import app.common.mobile.client.data.user.AccountType
import app.common.mobile.client.feature.feed.ContentFeedFragment
import app.common.mobile.client.feature.group.GroupFragment
import app.common.mobile.client.feature.product.detail.RedesignedSetDetailFragment
import app.common.mobile.client.feature.product.detail.SetDetailFragment
import app.common.mobile.client.feature.profile.ProfileFragment
import app.common.mobile.client.feature.shake.ShakeDetector
import app.common.mobile.client.ui.animation.GenericCardAnimatorListener
import app.common.mobile.client.ui.base.BaseActivity
import app.common.mobile.client.ui.base.navigation.TabScreen
import app.common.mobile.client.ui.base.profile.ProfileTarget
import app.common.mobile.client.ui.dialog.ButtonData
import app.common.mobile.client.ui.dialog.CustomDialog
import app.common.mobile.client.ui.dialog.PopupDialog
import app.common.mobile.client.ui.dialog.style.AlertDialogType
import app.utils.android.openContentActivity
import app.utils.android.replaceFragmentInActivity
import app.utils.android.showDialog
import com.airbnb.lottie.LottieAnimationView
import com.alnolin.common.legolife.R
import com.alnolin.common.legolife.feature.profile.RedesignedProfileActivity
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import java.util.HashMap
import java.util.UUID

class ContentFeedActivity : BaseActivity(), TabScreen {

    /**
     * Fixed tab identifier this screen reports through TabScreen. NotificationCenterActivity
     * reports 4.
     */
    override val tabId = 1

    /**
     * Assigned in onCreate before super.onCreate and handed to the animation listener on each
     * shake.
     */
    lateinit var soundService: SoundService
    // Vars for shaking
    var sensorManager: SensorManager? = null
    /**
     * Stays null when the sensor service is unavailable, and getDefaultSensor returns null on
     * devices without an accelerometer.
     */
    var accelerometer: Sensor? = null
    var shakeListener: ShakeDetector? = null

    override fun onCreate(savedInstanceState: Bundle?) {

        //Injection
        val component = this.locateComponent() as AppComponent
        // Every injection runs before super.onCreate, so these fields are already set when the
        // superclass's onCreate executes.
        legoTracking = component.legoTrackingProvider.get()
        newUserRepository = component.newUserRepositoryProvider.get()
        baseViewModelFactory = component.viewModelFactory()
        accountVerificationManager = component.accountVerificationManagerProvider.get()
        notificationStore = component.permissionManagerProvider.get()
        setupStore = component.setupStoreProvider.get()
        appStateStore = component.appStateStoreProvider.get()
        soundService = component.soundServiceProvider.get()
        super.onCreate(savedInstanceState)

        // After recreation the fragment manager restores the existing feed fragment, so adding one
        // only on first creation avoids a duplicate.
        if (savedInstanceState == null) {
            this.replaceFragmentInActivity(ContentFeedFragment(), false)
        }

        // A non-zero pageExtra, as set by createIntent with a non-zero pageIndex, together with
        // both target extras forwards the user to the old notification center. For example,
        // pageIndex 0 skips the block entirely.
        if (intent.getIntExtra("pageExtra", 0) != 0) {
            val targetType = intent.getStringExtra("targetTypeExtra")
            // A missing extra gives null here, and the forwarding is then skipped.
            val targetId = intent.getSerializableExtra("targetIdExtra") as UUID?
            if (targetType != null && targetId != null) {
                Intent(this, OldNotificationCenterActivity::class.java)
                        .putExtra("targetTypeExtra", targetType)
                        .putExtra("targetIdExtra", targetId)
                        .let {
                            // REORDER_TO_FRONT brings an existing instance of the notification
                            // activity forward instead of stacking a new one, and NO_ANIMATION
                            // suppresses the transition.
                            it.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION or Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
                            startActivity(it)
                        }
            }
        }

        if (savedInstanceState == null) {
            // Runs only on first creation, so a recreated activity does not dispatch the same link
            // twice. Later links arrive through onNewIntent.
            handleDeepLinking()
        }

        // The safe cast yields null instead of throwing, and with a null manager no shake
        // detection is set up at all.
        sensorManager = getSystemService(Context.SENSOR_SERVICE) as? SensorManager
        if (sensorManager != null) {
            accelerometer = sensorManager!!.getDefaultSensor(Sensor.TYPE_ACCELEROMETER)
            shakeListener = ShakeDetector()
            shakeListener?.setOnShakeListener(object : ShakeDetector.OnShakeListener {
                override fun onShake() {
                    val activity = this@ContentFeedActivity
                    val animationView: LottieAnimationView = activity.binding.brickFallingAnimationView
                    val soundService = activity.soundService
                    // These timings are passed unchanged to GenericCardAnimatorListener together
                    // with the sound service and the view.
                    val pattern = longArrayOf(
                            1200L, 200L, 100L, 100L, 200L, 100L,
                            50L, 50L, 50L, 50L, 50L, 50L, 50L,
                            50L, 50L, 50L, 50L, 50L, 50L, 50L)

                    // The bricks only fall while the feed is on screen
                    if (activity.supportFragmentManager.findFragmentById(R.id.activity_main_content) is ContentFeedFragment) {
                        // Makes the window ignore touch events from this point on.
                        activity.window.addFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)

                        // A new listener is attached on each qualifying shake, and it is given the
                        // activity, timing pattern, sound service and view.
                        animationView.addAnimatorListener(GenericCardAnimatorListener(
                                activity,
                                pattern,
                                soundService,
                                animationView
                        ))

                        // The view is made visible first, so the animation is on screen when
                        // playback starts.
                        animationView.isVisible = true
                        animationView.playAnimation()
                    }
                }

            })
        }
    }

    override fun onResume() {
        super.onResume()

        // Shakes are detected only between onResume and onPause, sampled at the SENSOR_DELAY_UI
        // rate. With a null manager the safe call skips registration.
        sensorManager?.registerListener(shakeListener, accelerometer, SensorManager.SENSOR_DELAY_UI)
    }

    override fun onPause() {
        sensorManager?.unregisterListener(shakeListener)
        super.onPause()
    }

    override fun onBackPressed() {
        // popBackStackImmediate returns true when it removed a fragment entry, and in that case
        // the press is consumed without asking to exit.
        if (supportFragmentManager.popBackStackImmediate()) {
            return
        }
        // Both branches end in finishAffinity, which finishes this activity and the activities
        // below it in the task that share its affinity.
        if (FeatureFlags.isEnabled(Feature.PopupDialogRedesign)) {
            with(resources) {
                PopupDialog
                        .Builder(
                                textLocalized = getString(R.string.appExit_warningDialogTitle),
                                textDescriptionLocalized = getString(R.string.appExit_warningDialogDescription_redesigned),
                                image = R.drawable.ic_popup_exit,
                                positiveButton = ButtonData(
                                        text = getString(R.string.appExit_warningDialogPositiveAction),
                                        textColor = R.color.button_default_text,
                                        textColorPressed = R.color.button_default_text_pressed,
                                        textColorSelected = R.color.button_default_text,
                                        textColorSelectedPressed = R.color.button_default_text_pressed
                                ),
                                negativeButton = ButtonData(
                                        text = getString(R.string.appExit_warningDialogNegativeAction),
                                        textColor = R.color.core_grey_10,
                                        textColorPressed = R.color.core_grey_20,
                                        textColorSelected = R.color.core_grey_10,
                                        textColorSelectedPressed = R.color.core_grey_20
                                )
                        ).build().apply {
                            // The callback receives no information about which button was used, so
                            // finishAffinity runs whenever it fires.
                            setViewOnVisibilityGoneListener {
                                finishAffinity()
                            }
                        }.showDialog(supportFragmentManager)
            }
        } else {
            // In this legacy dialog only the positive button exits. The close and negative
            // callbacks are empty and leave the activity running.
            CustomDialog.Builder()
                    .setType(AlertDialogType.WARNING)
                    .setTextLocalized(resources.getString(R.string.appExit_warningDialogTitle))
                    .setTextDescriptionLocalized(resources.getString(R.string.appExit_warningDialogDescription))
                    .setImageResource(R.drawable.ic_popup_error)
                    .setPositiveButtonText(resources.getString(R.string.appExit_warningDialogPositiveAction))
                    .setNegativeButtonText(resources.getString(R.string.appExit_warningDialogNegativeAction))
                    .setResPlayButtonStyle(R.drawable.btn_green_states)
                    .build().apply {
                        onVisibilityGoneListener = object : CustomDialog.OnVisibilityGoneListener {
                            override fun onClose() {
                            }

                            override fun onNegativeButtonClick() {

                            }

                            override fun onPositiveButtonClick() {
                                finishAffinity()
                            }

                        }
                    }
                    .show(supportFragmentManager)
        }
    }

    /**
     * Reads the Uri in deepLinkingExtra and dispatches on its host. Each branch catches its own
     * parse failures, so a malformed link opens nothing instead of crashing.
     */
    fun handleDeepLinking() {
        (intent.getParcelableExtra<Uri>("deepLinkingExtra"))?.let { uri ->
            uri.host?.let {
                // Malformed deep link parameters are ignored
                when (it) {
                    "content" -> {
                        try {
                            // Example: the segment
                            // "id=123e4567-e89b-12d3-a456-426614174000&type=Video" splits into two
                            // pairs. An empty segment gives [""], whose lookup of index 1 throws
                            // IndexOutOfBoundsException, and that exception is caught.
                            val keys = (uri.lastPathSegment ?: "").split("&").toTypedArray()

                            val map = HashMap<String, String>()
                            keys.forEach {s ->
                                s.split("=").toTypedArray().let {
                                    // A pair without '=' throws IndexOutOfBoundsException, and for
                                    // "a=b=c" only "b" is kept. A repeated key keeps its last
                                    // value.
                                    map[it[0]] = it[1]
                                }
                            }

                            // A missing id makes UUID.fromString throw NullPointerException, and a
                            // missing type fails the !! check. A malformed id throws
                            // IllegalArgumentException. All three are caught below.
                            openContentActivity(UUID.fromString(map["id"]), map["type"]!!)
                        } catch(e: IllegalArgumentException) {
                        } catch(e: IndexOutOfBoundsException) {
                        } catch(e: NullPointerException) {
                        }
                    }
                    "product" -> {
                        try {
                            // A null last segment opens nothing, and the raw segment string is
                            // passed on as the product id.
                            uri.lastPathSegment?.let { productId ->
                                replaceFragmentInActivity(
                                        if (FeatureFlags.isEnabled(Feature.SetDetailRedesign)) {
                                            RedesignedSetDetailFragment.newInstance(productId = productId)
                                        } else {
                                            SetDetailFragment.newInstance(productId = productId)
                                        }
                                )
                            }
                        } catch(e: IllegalArgumentException) {
                        }
                    }
                    "profile" -> {
                        try {
                            // A null segment makes UUID.fromString throw NullPointerException, and
                            // a non-UUID segment throws IllegalArgumentException. Both are
                            // swallowed, so no profile opens.
                            replaceFragmentInActivity(
                                    ProfileFragment.newInstance(ProfileTarget.User(UUID.fromString(uri.lastPathSegment)))
                            )
                        } catch(e: IllegalArgumentException) {
                        } catch(e: NullPointerException) {
                        }
                    }
                    "myprofile" -> {
                        Intent(this, RedesignedProfileActivity::class.java).let {
                            // Passes page 0 to the profile activity.
                            it.putExtra("profilePageExtra", 0)
                            it.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION or Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
                            startActivity(it)
                            // Zero resources suppress the transition animation that the activity
                            // start would otherwise play.
                            overridePendingTransition(0, 0)
                        }
                    }
                    "notifications" -> {
                        // The feature flag picks the redesigned or the old notification center,
                        // and both are launched with the same flags.
                        if (FeatureFlags.isEnabled(Feature.NotificationCenterRedesign)) {
                            Intent(this, NotificationCenterActivity::class.java)
                        } else {
                            Intent(this, OldNotificationCenterActivity::class.java)
                        }.let {
                            it.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION or Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
                            startActivity(it)
                            overridePendingTransition(0, 0)
                        }
                    }
                    "group" -> {
                        try {
                            replaceFragmentInActivity(GroupFragment.newInstance(UUID.fromString(uri.lastPathSegment)))
                        } catch(e: IllegalArgumentException) {
                        } catch(e: NullPointerException) {
                        }
                    }
                }
            }

            // This is an exact comparison of the whole URI string and runs after the host
            // dispatch, so a single link can trigger both a host branch and this check.
            if (uri.toString() == "https://brand.example/go/309/campaigns/magazine-vpc") {
                lifecycleScope.launch {
                    // first() suspends until the user flow emits once and then takes that value.
                    // Because the coroutine is tied to lifecycleScope, it is cancelled if the
                    // activity is destroyed first.
                    val user = newUserRepository.observeUser().first()

                    // presentVPC runs for every account type except the two listed here.
                    if (user.accountType != AccountType.LINKED_LEGO_LIFE_ACCOUNT && user.accountType != AccountType.ADULT_ACCOUNT) {
                        presentVPC()
                    }
                }
            }
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)

        // Set by createIntent's clearAllBefore. Popping with a null name and INCLUSIVE removes
        // every back-stack entry, which leaves the base feed fragment.
        if (intent.getBooleanExtra("clear_backstack", false)) {
            supportFragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
        }

        overridePendingTransition(0, 0)

        // handleDeepLinking reads getIntent(), so without this swap it would dispatch the extras
        // of the launching intent again. Notification extras are only read in onCreate and are not
        // handled for new intents.
        setIntent(intent)

        handleDeepLinking()
    }

    companion object {
        /**
         * The clear_backstack flag set here is read only in onNewIntent, so it has an effect only
         * when an existing instance receives the intent.
         */
        fun createIntent(context: Context, pageIndex: Int, clearAllBefore: Boolean): Intent =
            Intent(context, ContentFeedActivity::class.java)
                .putExtra("pageExtra", pageIndex)
                .putExtra("clear_backstack", clearAllBefore)

        /**
         * With REORDER_TO_FRONT, an existing instance receives this intent through onNewIntent,
         * and otherwise it arrives in onCreate. Both paths reach handleDeepLinking.
         */
        fun createDeepLinkIntent(context: Context, deepLinkUri: Uri): Intent {
            return Intent(context, ContentFeedActivity::class.java).apply {
                flags = Intent.FLAG_ACTIVITY_NO_ANIMATION or Intent.FLAG_ACTIVITY_REORDER_TO_FRONT
                putExtra("deepLinkingExtra", deepLinkUri)
            }
        }
    }
}
