/*
 * Shows the start screen with a scan button and a browser-flow button, and keeps a pending link in
 * deepLinkUri, taken from the launching intent or from the scanner's result. The feed is opened
 * from the user flow: each time it emits an authorized user, the feed starts with that link, or
 * Uri.EMPTY if there is none. The magazine campaign link, met with no current user, goes straight
 * to handleAvailableBrowser, both on first creation and after a scan. The back press opens an exit
 * dialog unless isLoading is true, and returnedWithoutSuccess clears that flag.
 */
package com.alnolin.common.legolife.ui.interfaces.startscreen

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.activity.addCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.lifecycleScope
import javax.inject.Inject
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import com.alnolin.common.legolife.R
import com.alnolin.common.legolife.feature.feed.ContentFeedActivity
import com.alnolin.common.legolife.feature.scan.CodeScanActivity
import start.AvailableBrowserCallback
import start.StartViewModel
import app.dialog.DialogFactory
import app.databinding.ButtonsLottieBinding
import fragments.ensureFragmentAdded
import app.sound.SoundEffectPlayer
import app.ui.startActivityThrottled
import app.ui.trackDeeplink

class StartScreenActivity : StartScreenActivityBase() {
    private val viewModel = StartViewModel()
    private var deepLinkUri: Uri? = null
    /**
     * Registered as a field initializer because activity result launchers must be registered
     * before the activity reaches STARTED. If the result carries the extra, deepLinkUri is
     * overwritten even when the campaign check fails, so a later login opens the feed with the
     * scanned URL. A result without the extra changes nothing.
     */
    private val scanResultLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        result.data?.getStringExtra("customScanResultUrl")?.let {
            deepLinkUri = Uri.parse(it)
            // Without a current user, the magazine campaign link is handed over to the browser
            if (userRepository.currentUser.value == null && deepLinkUri.toString() == "https://toybrand.example/go/309/campaigns/magazine-vpc") {
                soundService.playTransition()
                handleAvailableBrowser(
                    AvailableBrowserCallback(this),
                )
            }
        }
    }

    @Inject
    lateinit var soundService: SoundEffectPlayer

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(
            ButtonsLottieBinding.inflate(layoutInflater).apply {
                lifecycleOwner = this@StartScreenActivity
                setUiState(viewModel)
                mSecondaryButton.setOnClickListener { handleClickOnAboutLegoLife() }
                mPrimaryButton.setOnClickListener { handleClickOnScan() }
            }.root
        )

        // A missing extra leaves null. Its toString() is then "null", so the campaign check below
        // does not match.
        deepLinkUri = intent.getParcelableExtra("deepLinkingExtra")

        // Collection runs only while the activity is at least STARTED, so the deep link read above
        // is already set. Every emission re-runs the block.
        lifecycleScope.launchWhenStarted {
            userRepository.userFlow
                .onEach { user ->
                    val loggedIn = user?.legoIdUser?.isAuthorized ?: false
                    if (loggedIn) {
                        soundService.play(SoundEffectPlayer.Sound.FEED_INTRO, soundService.context)
                        startActivityThrottled(
                            ContentFeedActivity.IntentFactory.createDeepLinkIntent(
                                this@StartScreenActivity,
                                deepLinkUri ?: Uri.EMPTY,
                                isFromLocalNotification = false
                            )
                        )
                    }
                    // Tracking and the navigation log run on every emission, whether or not the
                    // feed was started.
                    deepLinkUri?.let { legoTracking.trackDeeplink(it.toString()) }
                    legoTracking.messageHandler.logNavigation(
                        "start_screen",
                    )
                }.launchIn(this)
        }
        // check deeplink
        if (savedInstanceState == null && userRepository.currentUser.value == null && deepLinkUri.toString() == "https://toybrand.example/go/309/campaigns/magazine-vpc") {
            soundService.playTransition()
            handleAvailableBrowser(
                AvailableBrowserCallback(this),
            )
        }

        // Back presses are swallowed without a dialog while the view model is busy. Otherwise the
        // exit dialog's confirm button finishes the activity.
        onBackPressedDispatcher.addCallback(this) {
            // A null isLoading counts as not loading, so the dialog still shows.
            if (viewModel.isLoading.value != true) {
                DialogFactory.createAppExitDialog(resources = resources)
                    .apply {
                        onBottomAction = { finish() }
                    }
                    .ensureFragmentAdded(supportFragmentManager)
            }
        }
    }

    /**
     * The scanner hands back a code's URL in "customScanResultUrl" (see scanResultLauncher).
     */
    private fun handleClickOnScan() {
        scanResultLauncher.launch(CodeScanActivity.IntentBuilder.createIntent(this, shouldUseSlideAnimation = true))
    }

    /**
     * The start button (btn_start; ClickDispatcher's action 20): a click, then the LEGO ID flow in
     * the browser, or the no-browser dialog.
     */
    private fun handleClickOnAboutLegoLife() {
        soundService.playClickSound()
        handleAvailableBrowser(AvailableBrowserCallback(this))
    }

    override fun returnedWithoutSuccess() {
        legoTracking.messageHandler.logNavigation("start_screen")
        // Resetting the flag lets the back press show the exit dialog again.
        viewModel.isLoading.value = false
    }
}
