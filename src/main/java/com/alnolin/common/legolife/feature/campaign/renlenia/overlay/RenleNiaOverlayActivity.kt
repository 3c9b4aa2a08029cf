/*
 * Shows an overlay for one door of a campaign, built from intent extras (campaign id, door id,
 * door state and optional referenced content) that are passed into the view model's factory. The
 * view model sends one-shot effects, which the activity turns into an opening animation with sound
 * and haptics, a horizontal shake for a locked box, a dialog, or finishing with a result.
 * Navigation is logged under a "renlenia_<id>" prefix when the screen is created and when a door
 * opens. An accelerometer shake detector is active only between onResume and onPause.
 */
package com.alnolin.common.legolife.feature.campaign.renlenia.overlay

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.content.Intent
import android.hardware.Sensor
import android.hardware.SensorManager
import android.os.Bundle
import android.view.animation.AccelerateDecelerateInterpolator
import androidx.activity.addCallback
import androidx.activity.viewModels
import com.alnolin.common.legolife.R
import com.alnolin.common.legolife.feature.campaign.renlenia.overlay.RenleNiaOverlayViewModel.OverlayEffect
import app.databinding.RenleNiaOverlayBinding
import app.dialog.DialogFactory
import app.ui.dpToPx
import feed.ui.MissingExtraArgumentException
import util.AppUtils.Companion.ensureFragmentAdded
import emoji.markup.HapticType
import app.imageloading.ImageLoader
import app.imageloading.ImageOptions
import app.imageloading.Placeholder
import javax.inject.Inject
import javax.inject.Provider
import renlenia.overlay.RenleNiaActionClickListener
import renlenia.overlay.RenleNiaCloseClickListener
import renlenia.overlay.RenleNiaOverlayBase
import ui.decor.ShakeDetector
import app.sound.SoundEffectPlayer
import analytics.AnalyticsTracker as LegoTracking
import views.performHapticFeedback

class RenleNiaOverlayActivity : RenleNiaOverlayBase() {

    private val sensorManager by lazy { getSystemService(Context.SENSOR_SERVICE) as SensorManager }
    private val accelerometer by lazy { sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER) }

    /**
     * The factory lambda runs on first access to viewModel, which happens in onCreate when binding
     * the layout. It reads the lateinit viewModelFactoryProvider, so reading viewModel before
     * injection would throw. A missing door state or campaign id also throws
     * MissingExtraArgumentException; the referenced content may be null.
     */
    val viewModel: RenleNiaOverlayViewModel by viewModels {
        val factory = viewModelFactoryProvider.get()
        IntentExtras.run { RenleNiaOverlayFactories.RenleNiaOverlayViewModelFactory(
            renleNiaId(intent), doorId(intent),
            intent.getParcelableExtra<DoorState>(RENLENIA_DOOR_STATE) ?: throw MissingExtraArgumentException(RENLENIA_DOOR_STATE),
            intent.getParcelableExtra(RENLENIA_REFERENCED_CONTENT),
            factory.repository
        ) }
    }

    @Inject lateinit var viewModelFactoryProvider: Provider<RenleNiaOverlayFactories>
    @Inject lateinit var legoTracking: LegoTracking
    @Inject lateinit var imageLoader: ImageLoader
    @Inject lateinit var soundService: SoundEffectPlayer

    /**
     * Lazy, so the same detector instance is registered in onResume and unregistered in onPause.
     */
    private val sensorListener by lazy {
        ShakeDetector().apply { listener = OpenBoxClickListener(this@RenleNiaOverlayActivity) }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = RenleNiaOverlayBinding.inflate(layoutInflater).apply {
            setContentView(root)
            overlayItem = viewModel
            lifecycleOwner = this@RenleNiaOverlayActivity
            feedItem = imageLoader
        }

        viewModel.effects.consume(this) { event ->
            val trackingPrefix = IntentExtras.run { "renlenia_${renleNiaId(intent)}" }
            when (event) {
                // ShowContentReference and ShowNoContent log the same event and differ only in
                // whether the card fades in. For example, id "abc" and door 3 log
                // "renlenia_abc:renlenia_open:3".
                OverlayEffect.ShowContentReference -> {
                    legoTracking.messageHandler.logNavigation("$trackingPrefix:renlenia_open:${IntentExtras.doorId(intent)}")
                    animateOpen(binding, true)
                    viewModel.refreshUiModel()
                }
                OverlayEffect.ShowNoContent -> {
                    legoTracking.messageHandler.logNavigation("$trackingPrefix:renlenia_open:${IntentExtras.doorId(intent)}")
                    animateOpen(binding, false)
                    viewModel.refreshUiModel()
                }
                OverlayEffect.ShowLockedBoxMessage -> {
                    // Shakes the container horizontally
                    val target = binding.renleNiaContainer
                    // Moves the container from 0 to -offset (100 ms), to +offset (200 ms), then
                    // back to 0 (100 ms). That is 400 ms in total, and it ends at rest so repeated
                    // shakes don't drift.
                    val offset = dpToPx(20)
                    AnimatorSet().apply {
                        interpolator = AccelerateDecelerateInterpolator()
                        playSequentially(
                            ObjectAnimator.ofFloat(target, "translationX", 0f, -offset)
                                .apply { duration = 100 },
                            ObjectAnimator.ofFloat(target, "translationX", -offset, offset)
                                .apply { duration = 200 },
                            ObjectAnimator.ofFloat(target, "translationX", offset, 0f)
                                .apply { duration = 100 }
                        )
                        start()
                    }

                }
                is OverlayEffect.NavigateToReferencedContent -> {
                    // A result carrying data is set only when referenced content exists. Otherwise
                    // the activity finishes without calling setResult, so the caller gets
                    // Android's default RESULT_CANCELED.
                    event.referencedContent?.let {
                        setResult(RESULT_OK, Intent().putExtra(REFERENCED_CONTENT_RESULT_EXTRA_KEY, it))
                    }
                    finish()
                }
                OverlayEffect.ShowRewardBox -> this.apply {
                    val dialog = DialogFactory.createNoConnectionDialog(resources)
                    ensureFragmentAdded(dialog, supportFragmentManager)
                }
                OverlayEffect.ShowOpenError -> this.apply {
                    val dialog = DialogFactory.createErrorDialog(resources)
                    ensureFragmentAdded(dialog, supportFragmentManager)
                }
            }
        }
        // Images load only for a non-null imageUri, so a model without one leaves the previously
        // loaded image in place.
        viewModel.uiModel.observe(this) { uiModel ->
            uiModel.imageUri?.let {
                imageLoader.loadWithDefaults(binding.contentImage, it, ImageOptions(placeholder = Placeholder.ResourcePlaceholder(R.drawable.bg_general_placeholder)))
            }
        }
        // The integer passed to each listener tells apart views that share the same listener type.
        binding.renleNiaContainer.setOnClickListener(RenleNiaActionClickListener(this, 0))
        binding.imageView.setOnClickListener(RenleNiaCloseClickListener(this, 0))
        binding.secondaryButton.setOnClickListener(RenleNiaActionClickListener(this, 1))
        binding.actionButton.setOnClickListener(RenleNiaCloseClickListener(this, 1))
        binding.cardView.setOnClickListener(RenleNiaActionClickListener(this, 2))

        // Runs on every onCreate, including recreation after a configuration change, so the entry
        // event is logged again each time. Door states other than the three checked here log
        // nothing.
        IntentExtras.run { "renlenia_${renleNiaId(intent)}".let { trackingPrefix ->
            val doorState = intent.getParcelableExtra<DoorState>(RENLENIA_DOOR_STATE) ?: throw MissingExtraArgumentException(RENLENIA_DOOR_STATE)
            if(doorState is DoorState.AvailableToOpenBox) legoTracking.messageHandler.logNavigation("$trackingPrefix:renlenia:${doorId(intent)}")
            else if(doorState is DoorState.LockedBox) legoTracking.messageHandler.logNavigation("$trackingPrefix:renlenia_locked:${doorId(intent)}")
            else if(doorState is DoorState.OpenedBox) legoTracking.messageHandler.logNavigation("$trackingPrefix:renlenia_opened:${doorId(intent)}")
        } }

        // Back always reports RESULT_OK with no data, unlike the referenced-content path, which
        // attaches the content.
        onBackPressedDispatcher.addCallback(this) {
            setResult(RESULT_OK)
            finish()
        }
    }

    override fun onResume() {
        super.onResume()
        // SENSOR_DELAY_UI limits how often the shake detector receives samples while the screen is
        // in the foreground.
        sensorManager.registerListener(sensorListener, accelerometer, SensorManager.SENSOR_DELAY_UI)
    }

    override fun onPause() {
        // Unregistering before super.onPause stops shake callbacks once the activity leaves the
        // foreground.
        sensorManager.unregisterListener(sensorListener)
        super.onPause()
    }

    /**
     * Plays the feedback and the animation view first, then scales the container together on both
     * axes. Each ObjectAnimator has a single target value, so it animates from the container's
     * current scale to 0.8 over 300 ms. When withAlphaHide is true, the card fades to full opacity
     * in parallel.
     */
    private fun animateOpen(binding: RenleNiaOverlayBinding, withAlphaHide: Boolean) {
        binding.renleNiaContainer.performHapticFeedback(HapticType.ONESHOT_HEAVY)
        soundService.play(SoundEffectPlayer.Sound.FIREWORKS, soundService.context)
        binding.animationView.playAnimation()
        if(withAlphaHide) binding.cardView.animate().alpha(1f).setDuration(300).start()
        AnimatorSet().apply {
            playTogether(
                ObjectAnimator.ofFloat(binding.renleNiaContainer, "scaleX", 0.8f).apply { duration = 300 },
                ObjectAnimator.ofFloat(binding.renleNiaContainer, "scaleY", 0.8f).apply { duration = 300 })
            interpolator = AccelerateDecelerateInterpolator()
            start()
        }
    }

    /**
     * Holds the intent keys shared by this activity's callers and its readers. Only the result,
     * referenced-content and door-state keys are public.
     */
    companion object IntentExtras {
        private const val RENLENIA_ID = "renleNiaId"
        private const val RENLENIA_DOOR_ID = "renleNiaDoorId"
        const val REFERENCED_CONTENT_RESULT_EXTRA_KEY = "referencedContentResult"
        const val RENLENIA_REFERENCED_CONTENT = "renleNiaReferencedContent"
        const val RENLENIA_DOOR_STATE = "renleNiaDoorState"

        fun renleNiaId(intent: Intent) = intent.getStringExtra(RENLENIA_ID) ?: throw MissingExtraArgumentException(RENLENIA_ID)
        /**
         * -1 is the missing-value marker, so a door id that really is -1 is rejected as missing.
         * For example, an intent without the door id extra throws instead of returning -1.
         */
        fun doorId(intent: Intent) = intent.getIntExtra(RENLENIA_DOOR_ID, -1)
            .takeIf { it != -1 } ?: throw MissingExtraArgumentException(RENLENIA_DOOR_ID)
    }
}
