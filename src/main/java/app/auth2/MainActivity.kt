/*
 * Base activity for the bottom-tab screens. It turns tab events from the navigation view model and
 * app-wide events from the global event manager into activity launches, upload permission
 * requests, survey callbacks and in-app review prompts. Both streams deliver ConsumableEvent
 * values, and a null event or a null content from getContentIfNotHandled stops the handler early.
 * Tab switches reorder a running activity to the front instead of stacking a new one. The
 * launchedBefore flag is set by new intents and cleared in onStop, and it decides when a repeated
 * arrival posts a survey result.
 */
package app.auth2

import android.content.Intent
import android.os.Bundle
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import app.permission.PermissionManager
import app.permission.PermissionRequest
import app.permission.SHARE_PHOTOS
import app.ui.launchThrottled
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManager
import com.google.android.play.core.review.ReviewManagerFactory
import com.google.android.play.core.tasks.OnCompleteListener
import com.google.android.play.core.tasks.Task
import com.alnolin.common.legolife.R
import com.alnolin.common.legolife.feature.feed.ContentFeedActivity
import com.alnolin.common.legolife.feature.notification.NotificationCenterActivity
import com.alnolin.common.legolife.feature.profile.ProfileActivity
import com.alnolin.common.legolife.feature.reel.ReelActivity
import com.alnolin.common.legolife.feature.scan.CodeScanActivity
import com.alnolin.common.legolife.feature.search.SearchActivity
import com.alnolin.common.legolife.feature.upload.UploadFlowActivity
import com.alnolin.common.legolife.ui.interfaces.navigation.BottomNavigationFragment
import com.alnolin.common.legolife.ui.interfaces.navigation.NavigationViewModel
import app.databinding.ActivityInjectors
import app.databinding.LottieLoadingBinding
import events.GlobalEvent
import events.GlobalEventManager
import he.SurveyTrigger
import javax.inject.Inject
import kotlinx.coroutines.launch
import survey.trigger.SurveyEventListener
import app.ui.viewmodel.ResultViewModel
import livedata.ConsumableEvent
import livedata.FunctionObserver

/**
 * Abstract, so each tab screen subclasses it and shares the observers set up in onCreate; onStop
 * is final, so subclasses cannot skip the launchedBefore reset.
 */
abstract class MainActivity : BaseAuthActivity() {

    private val navViewModel: NavigationViewModel by viewModels()
    /**
     * Exposes the private view-model delegate so callers outside the class reach the same instance
     * whose navigationEvents this activity observes.
     */
    val navigationViewModel get() = navViewModel

    @Inject
    lateinit var permissionManager: PermissionManager

    @Inject
    lateinit var globalEventManager: GlobalEventManager

    @Inject
    lateinit var surveyService: SurveyEventListener

    /**
     * Only its result is used here: onNewIntent posts a ConsumableEvent to it on a repeated
     * arrival.
     */
    private val surveyViewModel: ResultViewModel by viewModels()

    /**
     * Assigned in onCreate before setContentView; being lateinit, reading it before super.onCreate
     * has run throws.
     */
    protected lateinit var binding: LottieLoadingBinding
    /**
     * Becomes true on the first new intent that arrives with an empty fragment back stack after
     * the last onStop; the next such intent posts a survey result instead.
     */
    var launchedBefore = false

    /**
     * Guards inject so the component call runs at most once per instance, even when inject is
     * called repeatedly.
     */
    private var injectedMain = false

    /** The tab screens without an injector of their own (profile, search, notifications) get MainActivity's members. */
    override fun inject() {
        if (!injectedMain) {
            injectedMain = true
            (generatedComponent() as ActivityInjectors).injectMainActivity(this)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Inflated before the observers are registered, so subclasses can use binding as soon as
        // super.onCreate returns.
        binding = LottieLoadingBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Registered with this activity as the lifecycle owner, so the observer is tied to this
        // screen's lifecycle.
        navViewModel.navigationEvents.observe(
            this,
            FunctionObserver { event: ConsumableEvent<BottomNavigationFragment.NavigationTabEvent>? ->
                val tab = event?.getContentIfNotHandled() ?: return@FunctionObserver
                when (tab) {
                    // Every screen tab goes through startActivityThrottled, which moves an
                    // instance already in the task forward instead of creating a duplicate.
                    BottomNavigationFragment.NavigationTabEvent.FeedTabEvent -> startActivityThrottled(
                        ContentFeedActivity::class.java
                    )

                    BottomNavigationFragment.NavigationTabEvent.ReelTabEvent -> startActivityThrottled(
                        ReelActivity::class.java
                    )

                    BottomNavigationFragment.NavigationTabEvent.SearchTabEvent -> startActivityThrottled(
                        SearchActivity::class.java
                    )

                    BottomNavigationFragment.NavigationTabEvent.ProfileTabEvent -> startActivityThrottled(
                        ProfileActivity::class.java
                    )

                    BottomNavigationFragment.NavigationTabEvent.NotificationsTabEvent -> startActivityThrottled(
                        NotificationCenterActivity::class.java
                    )

                    // Upload events go through the permission request first; only the camera
                    // variant passes true, which becomes shouldOpenCamera in the upload intent.
                    BottomNavigationFragment.NavigationTabEvent.CameraUploadEvent -> showUploadSheet(
                        this,
                        true,
                        UploadFlowActivity.StartPoint.CAMERA
                    )

                    BottomNavigationFragment.NavigationTabEvent.GalleryUploadEvent -> showUploadSheet(
                        this,
                        false,
                        UploadFlowActivity.StartPoint.GALLERY
                    )

                    BottomNavigationFragment.NavigationTabEvent.PresetBackgroundUploadEvent -> showUploadSheet(
                        this,
                        false,
                        UploadFlowActivity.StartPoint.PRESET_BACKGROUND
                    )

                    // Scanning is launched for a result through activityResultLauncher, so its
                    // callback can read the extra the scan screen returns.
                    BottomNavigationFragment.NavigationTabEvent.ScanTabEvent -> {
                        val intent =
                            CodeScanActivity.IntentBuilder.createIntent(this, shouldUseSlideAnimation = true)
                        activityResultLauncher.launchThrottled(intent, null)
                        // Replaces the default transition with a slide in from the bottom while
                        // this screen holds still.
                        this.overridePendingTransition(R.anim.slide_in_bottom, R.anim.anim_hold)

                    }
                }
            })

        // Global events are unwrapped the same way as tab events, and the event's type then picks
        // survey, review or navigation handling.
        globalEventManager.events.observe(
            this,
            FunctionObserver { event: ConsumableEvent<GlobalEvent>? ->
                val globalEvent = event?.getContentIfNotHandled() ?: return@FunctionObserver
                // Each survey trigger calls the matching listener method with this activity as the
                // host.
                if (globalEvent is GlobalEvent.SurveyTrigger) {
                    val trigger = globalEvent.value
                    when (trigger) {
                        SurveyTrigger.FirstCommentSubmitted -> surveyService.onFirstCommentSubmitted(
                            this
                        )

                        SurveyTrigger.FirstChallengeCompleted -> surveyService.onFirstChallengeCompleted(
                            this
                        )

                        SurveyTrigger.FirstVideoCompleted -> surveyService.onFirstVideoCompleted(
                            this
                        )

                        SurveyTrigger.FirstImageSubmitted -> surveyService.onFirstImageSubmitted(
                            this
                        )

                        SurveyTrigger.FirstAvatarSaved -> surveyService.onFirstAvatarSaved(this)
                        SurveyTrigger.FirstNotificationOpened -> surveyService.onFirstNotificationOpened(
                            this
                        )

                        SurveyTrigger.FirstContentLiked -> surveyService.onFirstContentLiked(this)
                    }
                }

                // A new ReviewManager is created from the application for each request;
                // ReviewListener launches the flow only when fetching the ReviewInfo succeeded.
                if (globalEvent is GlobalEvent.ReviewRequest) {
                    val reviewManager =
                        ReviewManagerFactory.create(application)
                    val request = reviewManager.requestReviewFlow()
                    request.addOnCompleteListener(ReviewListener(reviewManager, this))
                }

                if (globalEvent is GlobalEvent.NavigationRequest) {
                    // Destinations not listed fall to the else branch and do nothing.
                    when (globalEvent.value) {
                        GlobalEvent.NavigationRequest.Destination.CONTENT_FEED -> startActivityThrottled(
                            ContentFeedActivity::class.java
                        )

                        GlobalEvent.NavigationRequest.Destination.REELS -> startActivityThrottled(
                            ReelActivity::class.java
                        )

                        // SHOW_TAB_BAR and RESTORE_TAB_BAR both post true to navigationVisible,
                        // undoing the false that onPause posts.
                        GlobalEvent.NavigationRequest.Destination.SHOW_TAB_BAR -> {
                            navViewModel.navigationVisible.postValue(ConsumableEvent(true))
                        }

                        GlobalEvent.NavigationRequest.Destination.SEARCH -> startActivityThrottled(
                            SearchActivity::class.java
                        )

                        GlobalEvent.NavigationRequest.Destination.RESTORE_TAB_BAR -> {
                            navViewModel.navigationVisible.postValue(ConsumableEvent(true))
                        }

                        else -> Unit
                    }
                }
            })
    }

    /**
     * Builds an explicit intent from the application context and launches it; because the intent
     * carries no animation flag and no pending transition, switching tabs looks instant.
     */
    private fun startActivityThrottled(activityClass: Class<*>) {
        val intent = Intent(applicationContext, activityClass)
        // bring an existing instance to the front without a transition
        intent.flags = Intent.FLAG_ACTIVITY_REORDER_TO_FRONT or Intent.FLAG_ACTIVITY_NO_ANIMATION
        // javaClass is the running subclass, so only a tap on the tab for the current screen adds
        // the clear_backstack extra; for example, the search tab pressed in SearchActivity adds
        // it, while the feed tab pressed there does not.
        if (javaClass == activityClass) {
            intent.putExtra("clear_backstack", true)
        }
        startActivity(intent)
        // Suppresses the transition on this side as well, matching the no-animation flag on the
        // intent.
        overridePendingTransition(0, 0)
    }

    /**
     * Wires three callbacks into the request: on grant, UploadIntentProvider opens the upload flow
     * with the camera flag and start point; on denial and on rationale, the handlers cast the
     * activity to BaseAuthActivity and call its permission methods.
     */
    private fun showUploadSheet(
        activity: MainActivity,
        cameraPermission: Boolean,
        startPoint: UploadFlowActivity.StartPoint
    ) {
        val builder = PermissionRequest.Builder(SHARE_PHOTOS)
        builder.onGranted = UploadIntentProvider(this, activity, cameraPermission, startPoint)
        builder.onDenied = PermissionDeniedHandler(activity)
        builder.onRationale = PermissionUndecidedHandler(activity)
        // The built request is handed to permissionManager, which runs one of the three callbacks.
        permissionManager.handleAction(PermissionRequest(builder))
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Arrivals count only while no fragment is on the back stack; for example, after a stop
        // the first new intent sets launchedBefore, and the second posts a Unit event to the
        // survey view model.
        if (supportFragmentManager.backStackEntryCount == 0) {
            if (launchedBefore) {
                surveyViewModel.result.value = ConsumableEvent(Unit)
            }
            else {
                launchedBefore = true
            }
        }
    }

    /**
     * Registered as a property initializer, during construction, since registerForActivityResult
     * has to be called before the activity is started.
     */
    val activityResultLauncher =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result: ActivityResult ->
            result.data?.let {
                // Only one campaign value of the returned customScanResultUrl extra triggers
                // codeScanResult; any other value, a missing extra or a result without data does
                // nothing.
                when (it.getStringExtra("customScanResultUrl")) {
                    "https://app.example/go/309/campaigns/magazine-vpc" -> {
                        // Launched in lifecycleScope, so the coroutine is cancelled if the
                        // activity is destroyed first.
                        lifecycleScope.launch { codeScanResult(this@MainActivity) }
                    }
                }
            }
        }

    /**
     * A nested class rather than an inner one, so it receives the manager and the host activity
     * through its constructor.
     */
    class ReviewListener(
        val reviewManager: ReviewManager,
        val mainActivity: MainActivity
    ) : OnCompleteListener<ReviewInfo?> {
        override fun onComplete(task: Task<ReviewInfo?>) {
            // A failed request is ignored and no review prompt appears.
            if (task.isSuccessful) {
                val reviewInfo = task.result
                reviewManager.launchReviewFlow(
                    mainActivity,
                    reviewInfo!!
                )
            }
        }
    }

    override fun onPause() {
        // Hides the tab bar before pausing; the false value is wrapped in a ConsumableEvent like
        // the show requests.
        navViewModel.navigationVisible.postValue(ConsumableEvent(false))
        super.onPause()
    }

    /**
     * Clearing launchedBefore here restarts the onNewIntent counting after each stop.
     */
    final override fun onStop() {
        super.onStop()
        launchedBefore = false
    }
}
