/*
 * Hosts the main content feed: on a fresh start it shows FeedFragment in
 * R.id.activity_main_content, then turns a deep-link Uri from the launching intent into a DeepLink
 * and either swaps a detail fragment into that container or starts another activity. The same
 * deep-link path runs again from onNewIntent, after setIntent, when an IntentFactory intent
 * reaches the running instance. A ShakeDetector on the accelerometer, registered in onResume and
 * removed in onPause, plays either a falling-bricks animation or a sleigh-bell sound over the
 * feed, depending on isChristmasEnabled. Back presses show an exit dialog whose confirm action
 * calls finishAffinity.
 */
package com.alnolin.common.legolife.feature.feed

import android.content.Context
import android.content.Intent
import android.hardware.Sensor
import android.hardware.SensorManager
import android.net.Uri
import android.os.Bundle
import android.view.WindowManager
import androidx.activity.addCallback
import androidx.fragment.app.FragmentManager
import album.detail2.AlbumDetailFragment
import feed.ui.ShakeAnimationListener
import app.injection.ArticleDetailFragment
import app.auth2.BaseAuthActivity
import setdetail.inspiration.SetDetailResultData as SetIdentifier
import app.challenge.detail.ChallengeDetailFragment
import com.alnolin.common.legolife.R
import com.alnolin.common.legolife.feature.detail.set.SetDetailFragment2
import com.alnolin.common.legolife.feature.notification.NotificationCenterActivity
import com.alnolin.common.legolife.feature.profile.ProfileActivity
import com.alnolin.common.legolife.feature.profile.ProfileContainerFragment
import competition.detail.CompetitionDetailFragment
import app.detail.adapter.FeedContent
import deeplink.DeepLink
import app.dialog.DialogFactory
import app.oblanex.isChristmasEnabled
import fragments.ensureFragmentAdded
import feed2.FeedFragment
import feed2.HiltFeedActivity
import app.groupdetail.GroupDetailFragment
import itemtype.itemTypeOf
import java.util.UUID
import javax.inject.Inject
import app.ui.replaceFragment
import app.ui.startActivityThrottled
import album.detail.AlbumDetailFragment as NpcPostDetailFragment
import poll.detail.PollDetailFragment
import product.detail.ProductDetailFragment
import quiz.QuizDetailFragment
import ui.decor.ShakeDetector
import app.sound.SoundEffectPlayer
import video.detail.VideoDetailFragment
import app.ui.viewmodel.Countable

class ContentFeedActivity : HiltFeedActivity(), Countable {

    /**
     * Countable is satisfied with the constant pageId, so count is always 1 for this activity.
     */
    override val count: Int
        get() = pageId

    /**
     * Used for the sleigh bells at startup and on shake in Christmas mode, and handed to
     * ShakeAnimationListener otherwise.
     */
    @Inject
    lateinit var soundService: SoundEffectPlayer

    private val pageId = 1

    /**
     * All three stay null when the sensor service is unavailable, and the null-checked calls in
     * onResume and onPause then do nothing.
     */
    private var sensorManager: SensorManager? = null
    private var sensor: Sensor? = null
    private var shakeListener: ShakeDetector? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // On recreation the fragment manager restores the fragments already added, so adding
        // FeedFragment again would stack a second copy, and the bells would replay on every
        // configuration change.
        if (savedInstanceState == null) {
            this.replaceFragment(FeedFragment(), false)
            if (appConfiguration.isChristmasEnabled()) {
                soundService.play(
                    SoundEffectPlayer.Sound.CHRISTMAS_SLEIGH_BELLS,
                    soundService.context
                )
            }
        }
        intent.getIntExtra("pageExtra", defaultPage)
        // Also limited to a fresh start: after recreation the detail fragment a link opened is
        // restored, so handling the same link again would push a duplicate.
        if (savedInstanceState == null) handleDeepLink()
        // as? yields null instead of throwing when the service is missing or has another type.
        sensorManager = getSystemService(SENSOR_SERVICE) as? SensorManager
        sensorManager?.let {
            // Accelerometer readings drive the ShakeDetector, but the detector is only attached to
            // the sensor in onResume.
            sensor = it.getDefaultSensor(Sensor.TYPE_ACCELEROMETER)
            shakeListener = ShakeDetector().apply {
                listener = object : ShakeDetector.OnShakeListener {
                    override fun onShake() {
                        // Outside Christmas mode a shake starts the brick animation, and in
                        // Christmas mode it plays the sleigh bells instead. Both reactions need
                        // FeedFragment to be the fragment in the content container, so shaking on
                        // a detail screen does nothing.
                        if (!appConfiguration.isChristmasEnabled()) {
                            val vibrationPattern = longArrayOf(
                                1200, 200, 100, 100, 200, 100,
                                50, 50, 50, 50, 50, 50, 50,
                                50, 50, 50, 50, 50, 50, 50
                            )

                            with(binding) {
                                val currentFragment = supportFragmentManager.findFragmentById(
                                    R.id.activity_main_content
                                )

                                if (currentFragment is FeedFragment) {
                                    // The window ignores touch input from this point on, set
                                    // before the bricks start falling.
                                    window.addFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
                                    brickFallingAnimationView.setAnimation(R.raw.anim_bricks_falling)
                                    // The listener receives this activity, the vibration pattern,
                                    // the sound player and the animation view itself.
                                    brickFallingAnimationView.addAnimatorListener(
                                        ShakeAnimationListener(
                                            this@ContentFeedActivity,
                                            vibrationPattern,
                                            soundService,
                                            brickFallingAnimationView
                                        )
                                    )
                                    brickFallingAnimationView.visibility = android.view.View.VISIBLE
                                    brickFallingAnimationView.playAnimation()
                                }
                            }
                        } else {
                            val currentFragment = supportFragmentManager.findFragmentById(
                                R.id.activity_main_content
                            )
                            if (currentFragment is FeedFragment) {
                                soundService.play(
                                    SoundEffectPlayer.Sound.CHRISTMAS_SLEIGH_BELLS,
                                    soundService.context
                                )
                            }
                        }
                    }
                }
            }
        }

        // Logs an open from a local notification; onNewIntent repeats the same check for intents
        // delivered to the running instance.
        if (intent.getBooleanExtra(
                IntentFactory.ISFROMLOCALNOTIFICATION,
                false
            )
        ) {
            legoTracking.trackEvent("notification_opened", null)
        }

        // Takes over Back for this activity, showing an exit dialog instead of finishing directly.
        onBackPressedDispatcher.addCallback(this@ContentFeedActivity){
            // Adding a dialog fragment after onSaveInstanceState makes the fragment commit throw
            // IllegalStateException, so Back is ignored while state is saved.
            if (!supportFragmentManager.isStateSaved) {
                val dialog = DialogFactory.createAppExitDialog(resources)
                // Confirming the dialog calls finishAffinity on this activity.
                dialog.onBottomAction = FinishAffinityAction(this@ContentFeedActivity)
                dialog.ensureFragmentAdded(supportFragmentManager)
            }
        }
    }

    /**
     * Reads DEEPLINKINGEXTRA from the activity's current intent, so a caller must set the intent
     * it wants handled before calling. An intent without the extra does nothing.
     */
    fun handleDeepLink() {
        intent.getParcelableExtra<Uri>(IntentFactory.DEEPLINKINGEXTRA)?.let { uri ->
            val deepLink: DeepLink? = try {
                // Parsing sits inside try: a malformed UUID, a missing segment, a failed !! or a
                // path that is too short throws, becomes a null DeepLink, and the final else
                // branch then ignores it.
                when (uri.host) {
                    "content" -> {
                        // The last segment is parsed by hand as key=value pairs joined by '&'. For
                        // example, type=Article&id=<uuid> gives {type: Article, id: <uuid>}. A
                        // pair without '=' yields a one-element list, the destructuring throws,
                        // and the link becomes null. A repeated key keeps its last value.
                        val params = (uri.lastPathSegment ?: "")
                            .split("&")
                            .map { it.split("=") }
                            .associate { (key, value) -> key to value }
                        val itemId = UUID.fromString(params["id"])
                        // A missing type key or a null result from itemTypeOf makes the !! throw,
                        // which also ends in a null link.
                        DeepLink.Item(
                            params["type"]?.let { itemTypeOf(it) }!!, itemId
                        )
                    }

                    "company.example" -> {
                        // Only paths starting with this groups prefix map to a group, with the
                        // group UUID taken from the last segment. Any other path on this host
                        // gives no link.
                        if (uri.path?.startsWith("/go/309/groups/") == true) {
                            val id = UUID.fromString(uri.lastPathSegment)
                            DeepLink.Group(id)
                        } else {
                            null
                        }
                    }

                    "social.company.example" -> {
                        // The type is the second-to-last path segment and the id is the last, so a
                        // path ending in /<type>/<uuid> gives Item(type, uuid). With fewer than
                        // two segments the index is negative and throws, and the exception is
                        // caught as null.
                        val type =
                            itemTypeOf(uri.pathSegments[uri.pathSegments.size - 2])
                        if (type != null) {
                            val id = UUID.fromString(uri.lastPathSegment)
                            DeepLink.Item(type, id)
                        } else {
                            null
                        }
                    }

                    "junior.company.example" -> {
                        // Parsed the same way as the social host: type from the second-to-last
                        // segment, UUID from the last.
                        val type =
                            itemTypeOf(uri.pathSegments[uri.pathSegments.size - 2])
                        if (type != null) {
                            val id = UUID.fromString(uri.lastPathSegment)
                            DeepLink.Item(type, id)
                        } else {
                            null
                        }
                    }

                    "notifications" -> {
                        DeepLink.Notifications
                    }

                    "myprofile" -> {
                        DeepLink.MyProfile
                    }

                    "profile" -> {
                        // The UUID comes from the last path segment. An absent segment passes null
                        // to UUID.fromString, which throws and is caught.
                        val id = UUID.fromString(uri.lastPathSegment)
                        DeepLink.Profile(id)
                    }

                    "group" -> {
                        val id = UUID.fromString(uri.lastPathSegment)
                        DeepLink.Group(id)
                    }

                    "product" -> {
                        // Product ids are kept as the raw last-segment string and are not parsed
                        // as a UUID. An absent segment fails the !! and gives a null link.
                        DeepLink.Product(uri.lastPathSegment!!)
                    }

                    else -> {
                        null
                    }
                }
            } catch (e: Exception) {
                e.message
                null
            }
            // Item links replace the content container and are added to the back stack, so Back
            // returns to the previous screen. Group, Profile and Product use replaceFragment,
            // Notifications and MyProfile start another activity, and null falls through to the
            // empty else.
            when (deepLink) {
                is DeepLink.Group -> {
                    replaceFragment(
                        GroupDetailFragment.Factory.newInstance(
                            deepLink.groupId
                        )
                    )
                }
                is DeepLink.Item -> {
                    // itemType is matched against exact strings. Any other value throws
                    // IllegalArgumentException, and because this code is outside the try it is not
                    // turned into null.
                    when (deepLink.itemType) {
                        "Article" -> {
                            supportFragmentManager.beginTransaction()
                                .replace(
                                    R.id.activity_main_content,
                                    ArticleDetailFragment.ArticleArguments.newInstance(deepLink.itemId),
                                    null
                                )
                                .addToBackStack(null)
                                .commit()
                        }
                        "Challenge" -> {
                            supportFragmentManager.beginTransaction()
                                .replace(
                                    R.id.activity_main_content,
                                    ChallengeDetailFragment.newInstance(
                                        deepLink.itemId
                                    ),
                                    null
                                )
                                .addToBackStack(null)
                                .commit()
                        }
                        "NpcPost" -> {
                            supportFragmentManager.beginTransaction()
                                .replace(
                                    R.id.activity_main_content,
                                    NpcPostDetailFragment.newInstance(
                                        deepLink.itemId, null
                                    ),
                                    null
                                )
                                .addToBackStack(null)
                                .commit()
                        }
                        "Poll" -> {
                            supportFragmentManager.beginTransaction()
                                .replace(
                                    R.id.activity_main_content,
                                    PollDetailFragment.newInstance(
                                        deepLink.itemId
                                    ),
                                    null
                                )
                                .addToBackStack(null)
                                .commit()
                        }
                        "Quiz" -> {
                            supportFragmentManager.beginTransaction()
                                .replace(
                                    R.id.activity_main_content,
                                    QuizDetailFragment.Args.newInstance(
                                        deepLink.itemId
                                    ),
                                    null
                                )
                                .addToBackStack(null)
                                .commit()
                        }
                        "Album" -> {
                            supportFragmentManager.beginTransaction()
                                .replace(
                                    R.id.activity_main_content,
                                    AlbumDetailFragment.newInstance(
                                        deepLink.itemId
                                    ),
                                    null
                                )
                                .addToBackStack(null)
                                .commit()
                        }
                        "Video" -> {
                            supportFragmentManager.beginTransaction()
                                .replace(
                                    R.id.activity_main_content,
                                    VideoDetailFragment.Factory.newInstance(
                                        deepLink.itemId
                                    ),
                                    null
                                )
                                .addToBackStack(null)
                                .commit()
                        }
                        "Competition" -> {
                            supportFragmentManager.beginTransaction()
                                .replace(
                                    R.id.activity_main_content,
                                    CompetitionDetailFragment.CompetitionArgs.newInstance(deepLink.itemId),
                                    null
                                )
                                .addToBackStack(null)
                                .commit()
                        }
                        "Product" -> {
                            supportFragmentManager.beginTransaction()
                                .replace(
                                    R.id.activity_main_content,
                                    ProductDetailFragment.newInstance(deepLink.itemId),
                                    null
                                )
                                .addToBackStack(null)
                                .commit()
                        }
                        else -> {
                            throw IllegalArgumentException("${deepLink.itemType} item type is not supported")
                        }
                    }
                }
                // REORDER_TO_FRONT brings an existing NotificationCenterActivity forward instead
                // of creating another. NO_ANIMATION together with overridePendingTransition(0, 0)
                // removes the transition.
                DeepLink.Notifications -> {
                    startActivityThrottled(
                        Intent(this, NotificationCenterActivity::class.java).addFlags(
                            Intent.FLAG_ACTIVITY_NO_ANIMATION or
                                Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
                    )
                    overridePendingTransition(0, 0)
                }
                DeepLink.MyProfile -> {
                    // Same launch pattern as notifications, with the profile page extra set to 0.
                    startActivityThrottled(
                        Intent(
                            this,
                            ProfileActivity::class.java
                        ).apply {
                            with(this) {
                                putExtra("profilePageExtra", 0)
                                addFlags(
                                    Intent.FLAG_ACTIVITY_NO_ANIMATION or
                                        Intent.FLAG_ACTIVITY_REORDER_TO_FRONT
                                )
                            }
                        }
                    )
                    overridePendingTransition(0, 0)
                }
                is DeepLink.Profile -> {
                    replaceFragment(
                        ProfileContainerFragment.newInstance(
                            FeedContent.UserContent(deepLink.profileId)
                        )
                    )
                }
                is DeepLink.Product -> {
                    // Product deep links open set detail keyed by the set number string, unlike
                    // the "Product" item type, which opens ProductDetailFragment by UUID.
                    replaceFragment(
                        SetDetailFragment2.Factory.newInstance(
                            FeedContent.SetContent(
                                SetIdentifier.SetNumberData(deepLink.productId)
                            )
                        )
                    )
                }

                else -> {}
            }
        }
    }

    companion object {
        /**
         * Fallback value for pageExtra when the intent lacks it.
         */
        private const val defaultPage = 0

        /**
         * Returns the same intent as IntentFactory.createPageIntent.
         */
        fun createPageIntent(context: BaseAuthActivity, page: Int, clearBackStack: Boolean): Intent =
            IntentFactory.createPageIntent(context, page, clearBackStack)
    }

    /**
     * Runs when an intent reaches the running instance, for example one built by
     * createDeepLinkIntent with REORDER_TO_FRONT.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        if (intent.getBooleanExtra(
                IntentFactory.CLEARBACKSTACK,
                false
            )
        ) {
            // A null name with POP_BACK_STACK_INCLUSIVE pops every back-stack entry, leaving only
            // fragments added without a back-stack entry.
            supportFragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
        }
        overridePendingTransition(0, 0)
        // Has to come before handleDeepLink, which reads the activity's intent; otherwise the old
        // intent's link would be opened again.
        setIntent(intent)
        handleDeepLink()
        if (intent.getBooleanExtra(
                IntentFactory.ISFROMLOCALNOTIFICATION,
                false
            )
        ) {
            legoTracking.trackEvent("notification_opened", null)
        }
    }

    /**
     * Builds the intents this activity reads. The extra keys here must match the ones read in
     * onCreate, onNewIntent and handleDeepLink.
     */
    object IntentFactory {
        const val DEEPLINKINGEXTRA = "deepLinkingExtra"
        const val CLEARBACKSTACK = "clear_backstack"
        const val ISFROMLOCALNOTIFICATION = "isFromLocalNotification"
        fun createPageIntent(
            context: BaseAuthActivity,
            page: Int,
            clearBackStack: Boolean
        ): Intent {
            // pageExtra is read under the same key in onCreate, with defaultPage as the fallback.
            return Intent(context, ContentFeedActivity::class.java)
                .putExtra("pageExtra", page)
                .putExtra(CLEARBACKSTACK, clearBackStack)
        }

        fun createDeepLinkIntent(context: Context, deeplink: Uri, isFromLocalNotification: Boolean): Intent {
            return Intent(context, ContentFeedActivity::class.java)
                .apply {
                    with(this) {
                        // Assigning flags replaces any set earlier. REORDER_TO_FRONT lets a
                        // running instance receive the link in onNewIntent instead of a new
                        // activity being started.
                        flags =
                            Intent.FLAG_ACTIVITY_NO_ANIMATION or Intent.FLAG_ACTIVITY_REORDER_TO_FRONT
                        // The Uri is stored as a Parcelable and read back with getParcelableExtra
                        // in handleDeepLink.
                        putExtra(DEEPLINKINGEXTRA, deeplink)
                        putExtra(ISFROMLOCALNOTIFICATION, isFromLocalNotification)
                    }
                }
        }
    }

    override fun onPause() {
        // Paired with onResume, so shakes are only detected while the activity is in the
        // foreground and the sensor is not left registered after pausing.
        sensorManager?.unregisterListener(shakeListener)
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        // Samples at SENSOR_DELAY_UI. When no SensorManager was obtained, no listener is
        // registered.
        sensorManager?.registerListener(
            shakeListener, sensor,
            SensorManager.SENSOR_DELAY_UI
        )
    }
}
